package com.garnorex.roads.dashboard

import kotlin.random.Random

/**
 * Drawn once per process; one true among five entries gives 20%.
 */
object AppSession {

    /**
     * Whether or not to show the dashboard's action recommendation. This should randomly be
     * true 20% of the time, and should never change after initial property setting.
     */
    val showDashboardActionRecommendation: Boolean = listOf(
        true,
        false,
        false,
        false,
        false
    )[Random.nextInt(0, 5)]
}
