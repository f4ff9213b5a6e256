package com.garnorex.roads.route.preview3d

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Route3DPreviewActivity : ComponentActivity() {
    companion object {
        const val EXTRA_ROUTE_ID = "Route3DPreviewActivity.extraRouteId"
    }

    private var routeId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is null when the launching intent has no EXTRA_ROUTE_ID, and the screen receives it
        // unchanged.
        routeId = intent.getStringExtra(EXTRA_ROUTE_ID)

        setContent {
            RoadsByPorscheTheme {
                // The second argument ends this activity when the screen calls it.
                Route3DPreviewScreen(
                    routeId,
                    { finish() },
                )
            }
        }
    }
}
