/*
 * Reacts to a chosen thread category by reloading the group after a 1.5 second delay on the main
 * looper, then asking for that category's posts. Without a group id nothing is reloaded and only
 * an error is logged.
 */
package com.garnorex.roads.groups

import android.os.Handler
import android.os.Looper
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.groups.viewmodel.GroupThreadsViewModel

internal class ThreadCategorySelectedAction(private val groupId: String?, private val groupThreadsViewModel: GroupThreadsViewModel) : (String) -> Unit {
    override fun invoke(newThreadCategoryId: String) {
        if (groupId != null) {
            // Reload on the main thread after a delay of 1.5 seconds
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    reloadPosts(
                        groupThreadsViewModel,
                        groupId,
                        newThreadCategoryId
                    )
                }, 1500
            )
        } else {
            L.e { "Go groupId present when trying to reload after thread creation" }
        }
    }

    private fun reloadPosts(
        groupThreadsViewModel: GroupThreadsViewModel,
        groupId: String,
        newThreadCategoryId: String,
    ) {
        // The category query is passed to load as its trailing lambda, so load decides when and
        // whether it runs.
        groupThreadsViewModel.load(groupId) {
            groupThreadsViewModel.loadGroupPostsByCategory(
                groupId,
                newThreadCategoryId
            )
        }
    }
}
