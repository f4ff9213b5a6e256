package com.garnorex.roads.groups.modal

import android.os.Handler
import android.os.Looper
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.groups.model.GroupPostData
import com.garnorex.roads.groups.viewmodel.GroupThreadDetailViewModel

/**
 * Displays the edit thread modal for a group post.
 *
 * @param groupId The ID of the group.
 * @param postId The unique identifier of the post.
 * @param postData The post data.
 * @param viewModel The view model for editing the thread.
 * @param onDismiss Function to call when dismissing the modal.
 * @param sheetState The state of the bottom sheet.
 */
@Composable
fun EditThreadModal(
    groupId: String?,
    postId: String?,
    postData: GroupPostData?,
    viewModel: GroupThreadDetailViewModel,
    onDismiss: () -> Unit,
    sheetState: SheetState,
) {
    // Read here because the confirm callback runs outside composition, where LocalContext cannot
    // be accessed.
    val context = LocalContext.current
    // Keyed on Unit, so categories load once when the modal enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // With no group ID, categories are not requested at all.
        groupId?.let { viewModel.loadGroupPostCategories(it) }
    }
    ThreadModal(
        viewModel = viewModel,
        categoryId = postData?.categoryId,
        postData = postData,
        title = stringResource(R.string.General_Edit),
        confirmTitle = stringResource(R.string.General_Edit),
        onConfirm = { title, content, category ->
            viewModel.updateThread(
                context = context,
                groupId = groupId.orEmpty(),
                postId = postId.orEmpty(),
                categoryId = category?.id.orEmpty(),
                title = title,
                text = content
            ) {
                // Reload the post after a short delay so the update is visible
                Handler(Looper.getMainLooper()).postDelayed({
                    // A null post ID becomes an empty string here, as it does in the update call.
                    viewModel.loadPost(postId.orEmpty())
                }, 1500)
            }
        },
        onDismiss = { onDismiss() },
        sheetState = sheetState
    )
}
