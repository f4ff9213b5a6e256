/*
 * Collects the first onboarding stage's input in Compose state and hands it to BaseInfoViewModel,
 * whose uiState decides what the screen shows and allows. Handle edits pass through
 * HandleChangeForwarder to the view model's availability check. The submit button sends all values
 * together with a SubmitResultHandler built from onBaseInfoSubmit and the display-name holder. The
 * cancel button starts a logout, and the view model judges its activity result before onLogout
 * runs. A picked photo goes through the image cropper before it replaces the placeholder and goes
 * out with the submission.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garnorex.roads.R
import com.garnorex.roads.common.image.RoadsImageCropperDialog
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCheckBox
import com.garnorex.roads.common.ui.button.WhiteButton
import com.garnorex.roads.common.ui.image.ProfileImage
import com.garnorex.roads.common.ui.text.OnboardingInputField
import com.garnorex.roads.setting.legal.LegalDocumentVariant
import com.garnorex.roads.setting.legal.LegalManager
import com.mr0xf00.easycrop.rememberImageCropper
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.launch

/**
 * First onboarding stage: profile photo, display name, handle (checked for availability while
 * typing), newsletter with e-mail, and the legal acceptance. Submitting creates the profile and
 * hands the display name to [onBaseInfoSubmit]. Cancel ends the session and calls [onLogout].
 */
@Composable
fun BaseInfoStage(
    padding: PaddingValues,
    onBaseInfoSubmit: (name: String) -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // hiltViewModel ties the view model to the current ViewModelStoreOwner, so its uiState and any
    // running handle check or submission outlive recomposition.
    val viewModel = hiltViewModel<BaseInfoViewModel>()
    // collectAsState recomposes the stage on each new uiState. That state drives the handle error,
    // the loading indicators and whether both buttons are enabled.
    val uiState by viewModel.uiState.collectAsState()

    // The holder itself, not just its value, is handed to SubmitResultHandler at submit time, so
    // it stays a state object rather than a delegated var.
    val displayName = rememberSaveable { mutableStateOf("") }
    // rememberSaveable keeps these text and checkbox values across configuration changes and
    // process recreation.
    var handle by rememberSaveable { mutableStateOf("") }
    var newsletterChecked by rememberSaveable { mutableStateOf(false) }
    var email by rememberSaveable { mutableStateOf("") }
    var termsAccepted by rememberSaveable { mutableStateOf(false) }
    var privacyAccepted by rememberSaveable { mutableStateOf(false) }
    // Uri.EMPTY stands for "no photo chosen".
    val selectedImageUri = remember { mutableStateOf(Uri.EMPTY) }

    val imageCropper = rememberImageCropper()
    // A null uri means the picker closed without a choice, and it is ignored. Otherwise cropping
    // runs in the composition's coroutine scope, with selectedImageUri as its target.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { scope.launch { imageCropper.cropAndSaveSelectedImage(it, context, selectedImageUri) } }
    }
    // The end-session result decides whether the user is really logged out.
    val logoutResultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (viewModel.processLogoutResult(it)) onLogout()
    }
    // Every edit updates handle, but the view model's availability check runs only when the
    // forwarder reports check as true.
    val onHandleChange = HandleChangeForwarder { value, check ->
        handle = value
        if (check) viewModel.checkHandle(value)
    }

    // handleTaken must be exactly false, so a null result (no check yet) keeps the button off just
    // as true does. Example: name "Ann", handle "ann", a finished check returning false, both
    // legal boxes ticked and the newsletter off gives true. Ticking the newsletter while the
    // e-mail is still empty turns it false.
    val canSubmit = displayName.value.isNotBlank() && handle.isNotBlank() && uiState.handleTaken == false &&
        !uiState.isCheckingHandle && termsAccepted && privacyAccepted && (!newsletterChecked || email.isNotBlank())

    // The crop dialog is shown for as long as the cropper holds a crop state.
    imageCropper.cropState?.let { RoadsImageCropperDialog(state = it) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Disabled while a logout is in progress, so the end-session flow cannot be started
            // twice.
            TextButton(
                onClick = { viewModel.startLogout(context, LogoutIntentLauncher(logoutResultLauncher)) },
                enabled = !uiState.isLoggingOut,
                modifier = Modifier.height(40.dp)
            ) {
                ComposableSingletonsBaseInfoStageKt.lambda_1(uiState.isLoggingOut)
            }
        }
        Text(
            text = stringResource(R.string.Onboarding_V2_Profile_Title),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            style = RoadsByPorscheTheme.typography.title1Regular
        )
        // The chosen photo replaces the placeholder; a tap opens the photo picker.
        val imageModifier = Modifier
            .size(100.dp)
            .clip(CircleShape)
            .clickable {
                imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        // Uri.EMPTY means no photo has been chosen yet, so the placeholder profile image is shown
        // instead.
        if (selectedImageUri.value != Uri.EMPTY) {
            GlideImage(imageModel = { selectedImageUri.value }, modifier = imageModifier)
        } else {
            ProfileImage(pictureId = null, maxWidth = 100.dp, modifier = imageModifier)
        }
        OnboardingInputField(
            value = displayName.value,
            modifier = Modifier.fillMaxWidth(),
            hintText = stringResource(R.string.Onboarding_V2_Profile_DisplayName_Placeholder),
            onValueChange = { displayName.value = it },
        )
        // The error line appears only when handleTaken is true; null and false both show none. The
        // trailing check icon appears only for a non-blank handle that has been confirmed free.
        OnboardingInputField(
            value = handle,
            modifier = Modifier.fillMaxWidth(),
            hintText = stringResource(R.string.Onboarding_V2_Profile_Handle_Placeholder),
            errorText = if (uiState.handleTaken == true) stringResource(R.string.Onboarding_V2_Profile_Handle_Taken) else null,
            onValueChange = onHandleChange,
            isLoading = uiState.isCheckingHandle,
            trailingIcon = {
                AnimatedVisibility(
                    visible = handle.isNotBlank() && uiState.handleTaken == false,
                    content = ComposableSingletonsBaseInfoStageKt.lambda_2
                )
            },
        )
        OnboardingCheckBox(
            checked = newsletterChecked,
            label = stringResource(R.string.Onboarding_V2_Profile_Newsletter_Text),
            onCheckedChange = { newsletterChecked = it },
        )
        // The e-mail field is shown only while the newsletter box is ticked. Unticking keeps the
        // typed text in state, but submit then sends null in its place.
        if (newsletterChecked) {
            OnboardingInputField(
                value = email,
                modifier = Modifier.fillMaxWidth(),
                hintText = stringResource(R.string.Diagnostics_Form_Email_Placeholder),
                onValueChange = { email = it },
            )
        }
        // Both documents must be accepted, as in the legal overlay; a link opens its document.
        OnboardingCheckBox(
            checked = termsAccepted,
            label = stringResource(R.string.Legal_TermsConditions_Description),
            onCheckedChange = { termsAccepted = it },
            onLabelClick = { LegalManager.show(scope, context, LegalDocumentVariant.TERMS_AND_CONDITIONS) }
        )
        OnboardingCheckBox(
            checked = privacyAccepted,
            label = stringResource(R.string.Legal_PrivacyPolicy_Description),
            onCheckedChange = { privacyAccepted = it },
            onLabelClick = { LegalManager.show(scope, context, LegalDocumentVariant.PRIVACY_POLICY) }
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Unused optional values are sent as null: the e-mail unless the newsletter box is ticked,
        // and the image while it is still Uri.EMPTY. The button stays inactive while a submission
        // is running.
        WhiteButton(
            title = stringResource(R.string.Onboarding_V2_CarBrands_Button_Title),
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                viewModel.submitInfo(
                    context,
                    displayName.value,
                    handle,
                    newsletterChecked,
                    email.takeIf { newsletterChecked },
                    selectedImageUri.value.takeIf { it != Uri.EMPTY },
                    SubmitResultHandler(onBaseInfoSubmit, context, BaseInfoStageNoOp, displayName)
                )
            },
            active = canSubmit && !uiState.isSubmitting,
            isLoading = uiState.isSubmitting,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * A checkbox with a label whose `<a>` parts are links; [onLabelClick] gets the link index.
 */
@Composable
private fun OnboardingCheckBox(
    checked: Boolean,
    label: String,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit = OnboardingCheckBoxNoOp,
    onLabelClick: (Int) -> Unit = OnboardingCheckBoxLabelIndexNoOp,
) {
    // The checkbox and the label both toggle the same state; tapping the label calls
    // onCheckedChange with the opposite of checked.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        RoadsCheckBox(checked = checked, enabled = true, onCheckedChange = onCheckedChange)
        Spacer(modifier = Modifier.width(10.dp))
        // Link taps go to onLabelClick with the link index. The terms and privacy boxes ignore
        // that index, and each opens its one document.
        LinkText(
            text = label,
            modifier = Modifier.clickable { onCheckedChange(!checked) },
            color = Color.White,
            style = RoadsByPorscheTheme.typography.caption1,
            onClick = onLabelClick
        )
    }
}
