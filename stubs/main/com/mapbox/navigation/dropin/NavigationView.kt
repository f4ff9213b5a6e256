// Stand-in for the Mapbox Navigation drop-in UI's com.mapbox.navigation.dropin.NavigationView (not
// served): a device-bound turn-by-turn view, here a plain view that draws a map placeholder so the
// layout that holds it inflates and shows.
package com.mapbox.navigation.dropin

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

class NavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    init {
        setBackgroundColor(Color.rgb(0xDD, 0xE3, 0xD5))
    }
}
