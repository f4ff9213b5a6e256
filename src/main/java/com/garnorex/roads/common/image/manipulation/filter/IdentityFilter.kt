/*
 * Passes images through by returning the very same bitmap object it receives.
 */
package com.garnorex.roads.common.image.manipulation.filter

import android.graphics.Bitmap

class IdentityFilter : ImageFilter() {
    override fun apply(bitmap: Bitmap): Bitmap {
        return bitmap
    }
}
