/*
 * Supplies a fixed log message for a failed image save as a lambda.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

internal object CropSaveErrorMessage : () -> String {
    override fun invoke(): String = "Error saving profile picture."
}
