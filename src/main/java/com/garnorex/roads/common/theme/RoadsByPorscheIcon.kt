package com.garnorex.roads.common.theme

import androidx.annotation.DrawableRes
import com.garnorex.roads.R

/**
 * Drawable ids of the icons the theme names.
 */
object RoadsByPorscheIcon {
    @DrawableRes
    val IconPlus = R.drawable.ic_add_30

    @DrawableRes
    val IconNavInvite = R.drawable.ic_invite_2_20
}
