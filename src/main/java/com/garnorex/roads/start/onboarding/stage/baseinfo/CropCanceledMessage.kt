/*
 * Supplies a fixed log message for a cancelled crop as a lambda.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

internal object CropCanceledMessage : () -> String {
    override fun invoke(): String = "User canceled profile picture cropping."
}
