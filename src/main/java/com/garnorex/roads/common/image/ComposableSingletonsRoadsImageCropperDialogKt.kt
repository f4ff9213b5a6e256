/*
 * Keeps eight composable lambdas in one object, so each is created once and the same instance is
 * reused wherever it is referenced. One draws nothing. The other seven each draw one icon with a
 * null content description: two from the Material icon set and five from drawables in the easycrop
 * library's resources.
 */
package com.garnorex.roads.common.image

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

// Shared composable content for the image cropper dialog's toolbar and action buttons
internal object ComposableSingletonsRoadsImageCropperDialogKt {
    /**
     * Empty body, so using this as a slot emits no UI.
     */
    val `lambda-1`: @Composable () -> Unit = {
    }

    /**
     * The auto-mirrored arrow flips direction in right-to-left layouts.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
    }

    val `lambda-3`: @Composable () -> Unit = {
        Icon(painterResource(com.mr0xf00.easycrop.R.drawable.restore), null)
    }

    val `lambda-4`: @Composable () -> Unit = {
        Icon(Icons.Default.Done, null)
    }

    val `lambda-5`: @Composable () -> Unit = {
        Icon(painterResource(com.mr0xf00.easycrop.R.drawable.rot_left), null)
    }

    val `lambda-6`: @Composable () -> Unit = {
        Icon(painterResource(com.mr0xf00.easycrop.R.drawable.rot_right), null)
    }

    val `lambda-7`: @Composable () -> Unit = {
        Icon(painterResource(com.mr0xf00.easycrop.R.drawable.flip_hor), null)
    }

    val `lambda-8`: @Composable () -> Unit = {
        Icon(painterResource(com.mr0xf00.easycrop.R.drawable.flip_ver), null)
    }
}
