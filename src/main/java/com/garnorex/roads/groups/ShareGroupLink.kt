/*
 * Shares the current group through a link, using the given string as the subject.
 */
package com.garnorex.roads.groups

import android.content.Context
import androidx.compose.runtime.State
import com.garnorex.roads.common.util.ShareUtil
import com.garnorex.roads.groups.model.GroupData

internal class ShareGroupLink(
    private val context: Context,
    private val shareLinkString: String,
    private val groupState: State<GroupData?>,
) : () -> Unit {
    /**
     * The group is read from state when invoked, not at construction, so the latest value,
     * possibly null, is shared.
     */
    override fun invoke() {
        ShareUtil.shareGroupViaLink(
            context = context,
            subject = shareLinkString,
            group = groupState.value,
        )
    }
}
