/*
 * Click handler that reports the current user's public profile id.
 */
package com.garnorex.roads.dashboard

import androidx.compose.runtime.State
import com.garnorex.roads.backend.account.model.AccountDTO

class ProfileClick(
    private val user: State<AccountDTO?>,
    private val onProfileClicked: (userId: String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The user state is read at click time, and nothing is called while any link in this chain
        // is null.
        user.value?.primaryProfile?.publicProfile?.let { profile ->
            onProfileClicked(profile.id)
        }
    }
}
