/*
 * Passes a searched group unchanged to the wrapped click callback, adding no behavior of its own.
 */
package com.garnorex.roads.groups

import com.garnorex.roads.groups.model.GroupData

internal class SearchedGroupClickForwarder(
    private val onSearchedGroupClicked: (GroupData) -> Unit
) : (GroupData) -> Unit {
    override fun invoke(searchedGroup: GroupData) {
        onSearchedGroupClicked.invoke(searchedGroup)
    }
}
