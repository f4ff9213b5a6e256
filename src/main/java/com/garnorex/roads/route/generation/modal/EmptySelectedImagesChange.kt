/*
 * Singleton handler for selected-image list changes that ignores every list it receives.
 */
package com.garnorex.roads.route.generation.modal

import com.garnorex.roads.common.image.selection.SelectedImageData

object EmptySelectedImagesChange : (List<SelectedImageData>) -> Unit {
    override fun invoke(it: List<SelectedImageData>) {
    }
}
