/*
 * Maps each greeting period to its localized salutation string resource. The when covers every
 * GreetingMoment value, so adding a new period requires a branch here.
 */
package com.garnorex.roads.dashboard.greeting

import com.garnorex.roads.R
import com.garnorex.roads.dashboard.greeting.GreetingMoment.DAY_TIME
import com.garnorex.roads.dashboard.greeting.GreetingMoment.EVENING
import com.garnorex.roads.dashboard.greeting.GreetingMoment.MORNING

internal object GreetingSalutation {

    fun getStringIdFor(
        moment: GreetingMoment
    ): Int = when (moment) {
        MORNING -> R.string.Dashboard_Welcome_Greeting_Morning
        DAY_TIME -> R.string.Dashboard_Welcome_Greeting_Daytime
        EVENING -> R.string.Dashboard_Welcome_Greeting_Evening
    }

}
