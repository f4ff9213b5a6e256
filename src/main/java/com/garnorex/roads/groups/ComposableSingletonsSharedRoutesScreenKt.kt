/*
 * Keeps one shared composable lambda, created once in an object, that renders
 * SharedRoutesScreenEmpty.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.Composable

object ComposableSingletonsSharedRoutesScreenKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        SharedRoutesScreenEmpty()
    }
}
