/*
 * Holds fixed composable lambdas as single shared instances, so each is created once and reused.
 * One is a Glide failure slot that draws the launcher icon cropped to fill its box, and the other
 * is a preview sample for the link content.
 */
package com.garnorex.roads.common.comment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R
import com.skydoves.landscapist.glide.GlideImageState

internal object ComposableSingletonsLinkPreviewItem {
    // Fallback image shown when the preview image fails to load
    @JvmField
    internal val lambda1: @Composable BoxScope.(GlideImageState.Failure) -> Unit = { _ ->
        Image(
            painterResource(R.mipmap.ic_launcher),
            "",
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }

    /**
     * Preview sample that renders link content with a fixed url and title, and an image path
     * served through a backend proxy endpoint.
     */
    @JvmField
    internal val lambda2: @Composable () -> Unit = {
        LinkPreviewItemContent(
            url = "https://open.spotify.com/playlist/7lBRbaYAA5rGEEukOTPOfe?si=whVmADv6RIK2XO7-oSpT_Q",
            title = "ROADS Knight's Top 10",
            imagePath = "https://dev-backend.example/api/v1/resources/url/proxy?url=aHR0cHM6Ly9pbWFnZS1jZG4tYWsuc3BvdGlmeWNkbi5jb20vaW1hZ2UvYWI2NzcwNmMwMDAwZGE4NGZhOGI0MGY2ZjYyYjgyOWM5NTg3MDViZQ==",
        )
    }
}
