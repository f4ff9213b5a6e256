/*
 * Shows a bottom-sheet form for creating or editing a group thread, which collects a category, a
 * title, a description and one image. The title, description, category and validation errors are
 * local state kept with rememberSaveable. The category list, the selected images and the upload
 * status come from the view model. When postData is given, a one-time effect loads the post's
 * existing pictures into the view model, and a second effect picks a category whenever the
 * category list changes. The confirm label validates the form, passes the title, text and category
 * to onConfirm, and then closes the sheet; the images are not passed and stay in the view model.
 */
package com.garnorex.roads.groups.modal

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.response.BackendImageId
import com.garnorex.roads.backend.groups.model.response.GroupPostCategoryDTO
import com.garnorex.roads.common.image.selection.ImageSelector
import com.garnorex.roads.common.image.selection.SelectedImageData
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.modal.RoadsModalSection
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.FormInput
import com.garnorex.roads.common.ui.RoadsDropdownMenu
import com.garnorex.roads.common.ui.text.RoadsInputField
import com.garnorex.roads.common.util.ImageUtil
import com.garnorex.roads.groups.model.GroupPostData
import com.garnorex.roads.groups.viewmodel.ThreadModalViewModel

@Composable
fun ThreadModal(
    viewModel: ThreadModalViewModel,
    categoryId: String?,
    postData: GroupPostData?,
    title: String,
    confirmTitle: String,
    onConfirm: (title: String, text: String, category: GroupPostCategoryDTO?) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
) {
    val context = LocalContext.current

    // This field is seeded from postData only on first composition. rememberSaveable keeps the
    // stored value afterwards, so a later change to postData does not reset the field.
    var threadTitle by rememberSaveable { mutableStateOf(postData?.title ?: "") }
    var threadDescription by rememberSaveable { mutableStateOf(postData?.text ?: "") }
    val groupPostCategories by viewModel.groupPostCategories.observeAsState()
    // This starts as null and is filled by the category effect below once the categories arrive.
    var selectedCategory by rememberSaveable { mutableStateOf<GroupPostCategoryDTO?>(null) }
    val selectedImages by viewModel.selectedImages.observeAsState(emptyList())
    val uiState by viewModel.sheetUiState.collectAsState()
    // Each input reads only its own FormInput key. A missing key means that field shows no error.
    var errors by rememberSaveable { mutableStateOf<Map<FormInput, String>>(emptyMap()) }

    // Each call builds a new map and replaces the previous errors, so a field that was corrected
    // loses its error on the next confirm. The lambda returns true only when nothing failed. Only
    // the title and the category are checked.
    val checkInput: () -> Boolean = {
        val errorMap = mutableMapOf<FormInput, String>()

        if (threadTitle.isEmpty()) {
            // Only an empty title fails, because isEmpty checks length: "" fails, but a single
            // space passes. The message is the minimum-characters string with the argument 1.
            errorMap[FormInput.TITLE] =
                context.getString(R.string.General_Error_Characters_Minimum, 1)
        }
        if (selectedCategory == null) {
            // A missing category reuses the same minimum-characters message with the argument 1.
            errorMap[FormInput.CATEGORY] =
                context.getString(R.string.General_Error_Characters_Minimum, 1)
        }
        errors = errorMap
        errorMap.isEmpty()
    }

    // Load existing images when editing
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once each time the modal enters composition.
        // Each picture id becomes a Uri built from ImageUtil.toResourceUrl and is wrapped as
        // SelectedImageData with 0f and false.
        if (postData != null) {
            viewModel.selectImages(postData.pictureIds.map { path ->
                SelectedImageData(Uri.parse(ImageUtil.toResourceUrl(path)), 0f, false)
            })
        }
    }

// Automatically set the selected category when options are available
    LaunchedEffect(groupPostCategories) {
        // This reruns on every new category list and overwrites the current choice. With
        // categories [a, b] and categoryId "b", b is chosen. With a categoryId that matches
        // nothing, the result is null. While the list is still null, the result is also null.
        selectedCategory = if (!categoryId.isNullOrEmpty()) {
            groupPostCategories?.firstOrNull { it.id == categoryId }
        } else {
            // With a null or empty categoryId, the first category is chosen. An empty list gives
            // null, which checkInput then reports as a category error.
            groupPostCategories?.firstOrNull()
        }
    }

    RoadsModalBottomSheet(
        title = title,
        rightLabel = confirmTitle,
        onDismissRequest = onDismiss,
        onRightLabelClick = {
            if (checkInput()) {
                // onConfirm runs before onDismiss, and both run only after validation passes. On
                // failure the sheet stays open and shows the new errors.
                onConfirm(
                    threadTitle,
                    threadDescription,
                    selectedCategory,
                )
                onDismiss()
            }
        },
        sheetState = sheetState,
    ) {
        // This uses plain remember, not rememberSaveable, so the dropdown comes back closed after
        // recreation.
        var showCategoryDropdown by remember {
            mutableStateOf(false)
        }
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // 1. Category Section
            RoadsModalSection(
                title = stringResource(R.string.Group_Thread_Create_Category_Title),
                description = stringResource(R.string.Group_Thread_Create_Category_Text),
            ) {

                Box(modifier = Modifier) {
                    val interactionSource = remember { MutableInteractionSource() }
                    // The whole bordered row opens the dropdown, and the null indication means
                    // tapping shows no visual feedback.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .border(
                                1.dp,
                                MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f),
                                RoundedCornerShape(10.dp)
                            )
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null, // Disables ripple effect
                            ) {
                                showCategoryDropdown = true
                            },
                        horizontalArrangement = Arrangement.spacedBy(7.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An icon is drawn only when some BackendImageId entry's value equals the
                        // category title's imageId. With no match or no category, the text starts
                        // at the row edge.
                        BackendImageId.entries
                            .find { it.value == selectedCategory?.title?.imageId }
                            ?.let {
                                Icon(
                                    painter = painterResource(id = it.imageId),
                                    contentDescription = "",
                                    tint = MaterialTheme.colorScheme.onBackground,
                                    modifier = Modifier.padding(start = 20.dp)
                                )
                            }
                        // weight(1f) lets the text take the remaining width, which pushes the
                        // chevron to the end of the row.
                        Text(
                            text = selectedCategory?.title?.text?.text
                                ?: "",
                            style = RoadsByPorscheTheme.typography.body,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 5.dp)
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_chevron_down),
                            contentDescription = "",
                            tint = MaterialTheme.colorScheme.onBackground,
                            modifier = Modifier
                                .padding(end = 20.dp)
                        )
                    }
                    // An empty selectedItems means the menu is not told about the current choice.
                    // Only the first element of the reported list is used, and an empty list
                    // leaves the previous category in place.
                    RoadsDropdownMenu(
                        items = groupPostCategories ?: emptyList(),
                        onLabel = { category ->
                            category.title.text.text ?: ""
                        },
                        selectedItems = emptyList(),
                        onSelectionChange = { list ->
                            if (list.isNotEmpty())
                                selectedCategory = list[0]
                        },
                        expanded = showCategoryDropdown,
                        onDismissRequest = { showCategoryDropdown = false },
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            RoadsModalSection(
                title = stringResource(R.string.Group_Thread_Create_Name_Title),
                description = stringResource(R.string.Group_Thread_Create_Name_Text),
            ) {
                // Both text inputs and the image picker are disabled while uiState reports an
                // upload in progress.
                RoadsInputField(
                    value = threadTitle,
                    onValueChange = { threadTitle = it },
                    hintText = stringResource(R.string.Group_Thread_Create_Name_Placeholder),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.isUploading,
                    errorText = errors[FormInput.TITLE]
                )
            }

            Spacer(modifier = Modifier.height(20.dp))


            RoadsModalSection(
                title = stringResource(R.string.Group_Thread_Create_Text_Title),
                description = stringResource(R.string.Group_Thread_Create_Text_Text),
            ) {
                // The description field has a fixed height of 100dp. Its error slot reads the
                // DESCRIPTION key, which checkInput never fills.
                RoadsInputField(
                    value = threadDescription,
                    onValueChange = { threadDescription = it },
                    hintText = stringResource(R.string.Group_Thread_Create_Text_Placeholder),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp),
                    enabled = !uiState.isUploading,
                    errorText = errors[FormInput.DESCRIPTION]
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            RoadsModalSection(
                title = stringResource(R.string.Group_Thread_Create_Image_Title),
                description = stringResource(R.string.Group_Thread_Create_Image_Subtitle),
            ) {
                // Only one image can be picked. Each change replaces the view model's selection
                // with the new list, which also replaces any pictures loaded from postData.
                ImageSelector(
                    enabled = !uiState.isUploading,
                    multiSelect = false,
                    maxImages = 1,
                    selectedImages = selectedImages,
                ) { newImages ->
                    viewModel.selectImages(newImages)
                }
            }

            // This adds 140dp of empty space after the image section, inside the scrolling column.
            Spacer(modifier = Modifier.height(140.dp))

        }
    }
}
