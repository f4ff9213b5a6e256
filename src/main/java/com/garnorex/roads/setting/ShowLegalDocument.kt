package com.garnorex.roads.setting

import android.content.Context

import androidx.compose.runtime.MutableState

import com.garnorex.roads.setting.legal.LegalDocumentVariant
import com.garnorex.roads.setting.legal.LegalManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Shows the legal document off the main thread while the idle loader is visible.
internal suspend fun showLegalDocument(
    context: Context,
    variant: LegalDocumentVariant,
    showIdleLoader: MutableState<Boolean>,
) {
    // Both flag writes run inside the IO block, so the loader stays up for the whole show call and
    // the caller resumes only after it is cleared.
    withContext(Dispatchers.IO) {
        showIdleLoader.value = true
        LegalManager.show(context, variant)
        showIdleLoader.value = false
    }
}
