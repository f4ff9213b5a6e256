/*
 * Fits onDismissRequest to a (Throwable?) -> Unit signature; the throwable, null or not, is
 * ignored.
 */
package com.garnorex.roads.profile

class ProfileEditModalDismissOnError(
    private val onDismissRequest: () -> Unit
): (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        onDismissRequest()
    }
}
