/*
 * Exports a route to the target URI while an idle loading dialog stays on screen.
 */
package com.garnorex.roads.route.detail

import android.content.Context
import android.net.Uri

import com.garnorex.roads.backend.route.model.response.RouteResponseDTO
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.common.util.RouteUtil

internal suspend fun shareAsGpx(
    context: Context,
    shareRoute: RouteResponseDTO,
    targetUri: Uri
) {
    val dialog = DialogUtil.showIdleLoader(context)
    dialog.show()
    try {
        RouteUtil.export(
            context,
            shareRoute,
            targetUri
        )
    } finally {
        // Runs in finally so the dialog closes even when export throws; the exception still
        // propagates.
        dialog.dismiss()
    }
}
