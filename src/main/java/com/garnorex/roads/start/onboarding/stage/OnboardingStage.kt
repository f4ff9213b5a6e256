/*
 * Orders the onboarding stages by index. Progress defaults to 0f; only MORE_INFO_INTRO through
 * LOCATION set it, from 0.2f up to 1.0f.
 */
package com.garnorex.roads.start.onboarding.stage

enum class OnboardingStage(
    val index: Int,
    val progress: Float = 0f,
) {
    BASE_INFO(0),
    GREETING(1),
    MORE_INFO_INTRO(2, 0.2f),
    BRANDS(3,0.4f),
    DRIVING_PREF_INTRO(4, 0.6f),
    DRIVING_PREF(5, 0.8f),
    LOCATION(6, 1.0f),
    PRE_FINISHED(7),
    FINISHED(8),
}
