/*
 * Pairs an upload URI with an id drawn from a shared counter, starting at 0.
 */
package com.garnorex.roads.profile.car

data class UploadQueueItem(
    val id: Int = COUNT++,
    val uri: String,
) {
    companion object {
        var COUNT = 0;
    }
}
