/*
 * Wraps ThreadModal for creating a thread, passing no existing post data and create-specific title
 * strings. The confirm handler turns the entered title, text and chosen category into a
 * createThread call on the view model. onComplete then receives the id of the category the thread
 * went into.
 */
package com.garnorex.roads.groups.modal

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.garnorex.roads.R
import com.garnorex.roads.groups.viewmodel.ThreadModalViewModel

@Composable
fun CreateThreadModal(
    groupId: String,
    categoryId: String,
    viewModel: ThreadModalViewModel,
    onComplete: (String) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
) {
    // The context is read during composition because the confirm lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    val title = stringResource(R.string.Group_Thread_Create_Title)
    val buttonTitle = stringResource(R.string.General_Create)
    ThreadModal(
        viewModel = viewModel,
        categoryId = categoryId,
        postData = null,
        title = title,
        confirmTitle = buttonTitle,
        onConfirm = create@ { t, d, category ->
            category ?: return@create
            category.id?.let { categoryId ->
                viewModel.createThread(
                    context = context,
                    groupId = groupId,
                    categoryId = categoryId,
                    title = t,
                    text = d,
                    onComplete = { onComplete(categoryId) }
                )
            }
        },
        onDismiss = { onDismiss() },
        sheetState = sheetState,
    )
}
