/*
 * Passes a clicked group straight through to the wrapped callback, adding no behavior of its own.
 */
package com.garnorex.roads.groups

import com.garnorex.roads.backend.groups.model.response.GroupDTO

internal class MyGroupClickForwarder(
    private val onMyGroupClicked: (GroupDTO) -> Unit
) : (GroupDTO) -> Unit {
    override fun invoke(clickedGroup: GroupDTO) {
        onMyGroupClicked.invoke(clickedGroup)
    }
}
