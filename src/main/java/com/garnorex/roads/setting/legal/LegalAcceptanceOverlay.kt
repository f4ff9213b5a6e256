/*
 * Shows a blocking overlay that asks the user to accept the legal documents that the view model
 * reports as missing, and re-checks for such documents on a timer. The composable observes four
 * LiveData values from a Hilt-provided view model. It keeps one switch state per document, keyed
 * by checksum, and enables the confirm button only when every switch is on. A LaunchedEffect keyed
 * on a counter calls check, waits, then bumps the counter, which relaunches the effect and forms a
 * repeating loop while the composable stays in composition. Confirming hands every checksum to
 * accept; whether the overlay then hides depends on isVisible.
 */
package com.garnorex.roads.setting.legal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.RoadsButton
import com.garnorex.roads.common.ui.button.RoadsSwitch
import com.garnorex.roads.common.ui.overlay.RoadsOverlay
import com.garnorex.roads.start.onboarding.stage.baseinfo.LinkText
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay

@Composable
fun LegalAcceptanceOverlay() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val viewModel = hiltViewModel<LegalAcceptanceViewModel>()

    // Until the LiveData values emit, the overlay is hidden and not loading, treats the user as
    // first-time, and has no documents.
    val visible = viewModel.isVisible.observeAsState(false)
    val isLoading = viewModel.isLoading.observeAsState(false)
    val firstTime = viewModel.firstTime.observeAsState(true)
    val missingAcceptances = viewModel.missingAcceptances.observeAsState(listOf())
    // This is used only as the LaunchedEffect key; changing it cancels the running effect and
    // starts a new one.
    val repeats = remember { mutableLongStateOf(0) }
    // Keyed on the list's string form, so any change to the missing documents rebuilds the map
    // with every checksum set to false, which resets all switches. Duplicate checksums collapse
    // into one entry, and an empty list gives an empty map.
    val accepted = remember(missingAcceptances.value.toString()) {
        mutableStateMapOf<String, Boolean>().apply {
            missingAcceptances.value.forEach { put(it.checksum, false) }
        }
    }
    // A specific document name is used only when exactly one document is missing. For example, a
    // single entry whose variant matches PRIVACY_POLICY gives the privacy-policy name, while two
    // entries, or one unmatched variant, fall back to the general name.
    val nameId = remember(missingAcceptances.value.toString()) {
        if (missingAcceptances.value.count() == 1) {
            when (LegalDocumentVariant.entries.find { it.value == missingAcceptances.value[0].variant }) {
                LegalDocumentVariant.TERMS_AND_CONDITIONS -> R.string.Legal_Document_TermsConditions
                LegalDocumentVariant.PRIVACY_POLICY -> R.string.Legal_Document_PrivacyPolicy
                LegalDocumentVariant.IMPRINT -> R.string.Legal_Document_Imprint
                LegalDocumentVariant.COMMUNITY_RULES -> R.string.Legal_Document_CommunityRules
                null -> R.string.Legal_Document_General
            }
        } else {
            R.string.Legal_Document_General
        }
    }
    // Off again whenever the switches are reset; otherwise only the switch callback recomputes
    // this flag, as true when every entry in accepted is true.
    var isButtonEnabled by remember(missingAcceptances.value.toString()) { mutableStateOf(false) }

    // Check every 15 minutes is there are invalid or new legal documents
    LaunchedEffect(repeats.longValue) {
        // Runs once right away, then once more after each 15-minute delay, because each relaunch
        // starts again here.
        viewModel.check(context)
        delay(15.minutes)
        // Bumping the key ends this coroutine and relaunches the effect. Leaving composition
        // cancels it, including during the delay.
        repeats.longValue += 1
    }

    // Back presses are ignored inside, so the overlay stays up until isVisible turns false.
    if (visible.value) {
        // No function should be called upon back press
        RoadsOverlay(onBack = {}) {
            // First-time users get the generic title; otherwise the document name from nameId is
            // filled into the update string. The value is recomputed only when either key changes.
            val title = remember(firstTime.value, nameId) {
                if (firstTime.value) context.getString(R.string.Legal_Title)
                else context.getString(R.string.Legal_Title_Update, context.getString(nameId))
            }
            val subtitle = remember(firstTime.value, nameId) {
                if (firstTime.value) context.getString(R.string.Legal_Subtitle)
                else context.getString(R.string.Legal_Subtitle_Update, context.getString(nameId))
            }
            Column(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier,
                    text = title,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.largeTitle,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    modifier = Modifier,
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.body,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(50.dp))
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
                    // The pattern is non-greedy, so each <a>…</a> pair in a description matches on
                    // its own. A greedy pattern would make one match that runs from the first
                    // opening tag to the last closing tag.
                    val linkRegex = remember { Regex("<a>(.*?)</a>") }
                    missingAcceptances.value.forEach { acceptance ->
                        val variant = LegalDocumentVariant.entries.find { it.value == acceptance.variant }
                        if (variant != null) {
                            // Only these two variants have description text; any other matched
                            // variant shows its switch beside an empty description.
                            val description = when (variant) {
                                LegalDocumentVariant.TERMS_AND_CONDITIONS -> stringResource(id = R.string.Legal_TermsConditions_Description)
                                LegalDocumentVariant.PRIVACY_POLICY -> stringResource(id = R.string.Legal_PrivacyPolicy_Description)
                                else -> ""
                            }
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                // A missing key reads as off. The callback stores the new value,
                                // then recomputes the button flag over every entry in accepted,
                                // not just this one.
                                RoadsSwitch(checked = accepted[acceptance.checksum] ?: false, onCheckedChange = {
                                    accepted[acceptance.checksum] = it
                                    isButtonEnabled = accepted.all { accept -> accept.value }
                                })
                                Spacer(Modifier.width(5.dp))
                                LinkText(
                                    text = description,
                                    color = MaterialTheme.colorScheme.onBackground,
                                    style = RoadsByPorscheTheme.typography.caption1,
                                    linkRegex = linkRegex
                                ) {
                                    // The lambda given to LinkText opens this row's document
                                    // variant through LegalManager, using the composable's
                                    // coroutine scope and context.
                                    LegalManager.show(scope, context, variant)
                                }
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.size(20.dp))
                // The button is active only while isButtonEnabled holds, and its spinner follows
                // isLoading. onClick sends all keys of accepted, so every checksum is sent,
                // whatever its switch value.
                RoadsButton(
                    modifier = Modifier.height(60.dp),
                    title = stringResource(R.string.Legal_Confirm),
                    active = isButtonEnabled,
                    isLoading = isLoading.value,
                    onClick = {
                        viewModel.accept(context, accepted.keys.toList())
                    },
                )
            }
        }
    }
}
