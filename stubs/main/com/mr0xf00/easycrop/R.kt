// Stand-in for easycrop's generated resource class com.mr0xf00.easycrop.R (io.github.mr0xf00:easycrop):
// the library's own toolbar icons are not packaged, so its drawable ids point at Android's own
// framework icons.
package com.mr0xf00.easycrop

object R {
    object drawable {
        @JvmField val restore: Int = android.R.drawable.ic_menu_revert
        @JvmField val rot_left: Int = android.R.drawable.ic_menu_rotate
        @JvmField val rot_right: Int = android.R.drawable.ic_menu_rotate
        @JvmField val flip_hor: Int = android.R.drawable.ic_menu_always_landscape_portrait
        @JvmField val flip_ver: Int = android.R.drawable.ic_menu_always_landscape_portrait
    }
}
