// Stand-in for easycrop's generated resource class com.mr0xf00.easycrop.R (io.github.mr0xf00:easycrop):
// aapt packages the library's toolbar icons with the app's resources, so its drawable ids are the
// app's.
package com.mr0xf00.easycrop

object R {
    object drawable {
        @JvmField val restore: Int = com.garnorex.roads.R.drawable.restore
        @JvmField val rot_left: Int = com.garnorex.roads.R.drawable.rot_left
        @JvmField val rot_right: Int = com.garnorex.roads.R.drawable.rot_right
        @JvmField val flip_hor: Int = com.garnorex.roads.R.drawable.flip_hor
        @JvmField val flip_ver: Int = com.garnorex.roads.R.drawable.flip_ver
    }
}
