/*
 * Adapts a publish-status callback into a no-argument action that always requests the published
 * state, true.
 */
package com.garnorex.roads.route.detail

internal class PublishStatusTrueAction(
    private val onChangePublishStatusClick: (isPublished: Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onChangePublishStatusClick(true)
    }
}
