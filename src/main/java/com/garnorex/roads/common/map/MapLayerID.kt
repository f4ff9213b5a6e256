/*
 * Layer IDs used to add, find and order layers in the map style.
 */
package com.garnorex.roads.common.map

object MapLayerID {
    const val ANNOTATION_LAYER = "ANNOTATION_LAYER"
    const val POINT_LAYER = "pointlayer"
    const val LINE_LAYER = "linelayer"
    const val CIRCLE_LAYER = "circlelayer"
    const val SYMBOL_LAYER = "symbollayer"
    const val CIRCLE_CUTOUT_LAYER = "circlecutoutlayer"
}
