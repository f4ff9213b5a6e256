/*
 * Renders the legal block of the settings list as a titled section of buttons. Most buttons pass a
 * LegalDocumentVariant to onLegalClicked, so the caller decides how each document is shown. The
 * California notice is the exception: it opens a fixed web address through the UriHandler. It
 * appears only when showCaliforniaPrivacyPolicy is true. The buttons run in this order: terms,
 * privacy, optional California notice, imprint, community rules.
 */
package com.garnorex.roads.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource

import com.garnorex.roads.R
import com.garnorex.roads.common.ui.RoadsSection
import com.garnorex.roads.common.ui.RoadsSectionButton
import com.garnorex.roads.setting.legal.LegalDocumentVariant

internal class SettingsScreenLegalItem(
    private val onLegalClicked: (LegalDocumentVariant) -> Unit,
    private val showCaliforniaPrivacyPolicy: Boolean,
    private val uriHandler: UriHandler,
) {
    /**
     * Must run in a composable context because stringResource and the section components are
     * composables. The flag is a constructor value, so changing it means building a new instance.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        RoadsSection(
            title = stringResource(R.string.Settings_App_Legal_Title),
            content = {
                RoadsSectionButton(
                    label = stringResource(R.string.Legal_Document_TermsConditions),
                    onClick = { onLegalClicked(LegalDocumentVariant.TERMS_AND_CONDITIONS) },
                )
                RoadsSectionButton(
                    label = stringResource(R.string.Legal_Document_PrivacyPolicy),
                    onClick = { onLegalClicked(LegalDocumentVariant.PRIVACY_POLICY) },
                )
                // The California notice is opened as an external link instead of a legal document
                if (showCaliforniaPrivacyPolicy) {
                    // This button sits between the privacy policy and imprint buttons. With the
                    // flag false, the section shows four buttons instead of five.
                    RoadsSectionButton(
                        label = stringResource(R.string.Legal_Document_PrivacyPolicyCalifornia),
                        onClick = {
                            uriHandler.openUri("https://www.app.example/en/privacy-notice-us?california#california-privacy")
                        },
                    )
                }
                RoadsSectionButton(
                    label = stringResource(R.string.Legal_Document_Imprint),
                    onClick = { onLegalClicked(LegalDocumentVariant.IMPRINT) },
                )
                RoadsSectionButton(
                    label = stringResource(R.string.Legal_Document_CommunityRules),
                    onClick = { onLegalClicked(LegalDocumentVariant.COMMUNITY_RULES) },
                )
            },
        )
    }
}
