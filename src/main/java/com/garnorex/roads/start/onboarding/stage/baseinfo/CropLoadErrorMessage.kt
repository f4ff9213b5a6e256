/*
 * Supplies a fixed log message for a failed image load as a lambda.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

internal object CropLoadErrorMessage : () -> String {
    override fun invoke(): String = "Error loading profile picture."
}
