/*
 * Defines the preset filter lists as top-level values, and the JvmName annotation fixes the JVM
 * class holding them as DefaultFilterKt. Each entry pairs a label string resource with a filter
 * instance. Because ImageFilter draws a random UUID when constructed, every preset keeps one id
 * for the life of the process but gets a new one on each run.
 */
@file:JvmName("DefaultFilterKt")

package com.garnorex.roads.common.image.manipulation.filter

import com.garnorex.roads.R
import com.garnorex.roads.common.image.selection.ImageFilterContainer

/**
 * Holds a single entry whose filter hands the bitmap back unchanged.
 */
val originalFilter: List<ImageFilterContainer> = listOf(
    ImageFilterContainer(R.string.ImageFilter_Original_Title, IdentityFilter()),
)

/**
 * The polynomial presets pass their coefficient arrays in alpha, red, green, blue order, matching
 * the ColorPolynomialFilter constructor; in the Milky entry an opaque pixel maps to alpha 0.860294
 * * 255 = 219.4, stored as 219.
 */
val defaultFilter: List<ImageFilterContainer> = listOf(
    ImageFilterContainer(R.string.ImageFilter_Dramatic_Title, ColorControlFilter(0.8323125f, -0.05150252f, 0.9321824f)),
    ImageFilterContainer(
        R.string.ImageFilter_Milky_Title,
        ColorPolynomialFilter(
            floatArrayOf(0.0f, 0.860294f, 0.0f, 0.0f),
            floatArrayOf(0.0166798f, 1.0f, 0.0f, 0.0f),
            floatArrayOf(0.0293506f, 1.0f, 0.0f, 0.0f),
            floatArrayOf(0.0612198f, 1.0f, 0.0f, 0.0f),
        ),
    ),
    ImageFilterContainer(
        R.string.ImageFilter_Vintage_Title,
        ColorClampFilter(
            floatArrayOf(0.0F, 0.0449913F, 0.0362866F, 0.0328977F),
            floatArrayOf(1.0F, 0.607916F, 0.49086F, 0.234972F),
        ),
    ),
    ImageFilterContainer(R.string.ImageFilter_BW_Title, AdvancedMonochromeFilter(0.3014397f, 0.5015314f, 0.1970289f)),
    ImageFilterContainer(R.string.ImageFilter_Dreamcore_Title, ColorControlFilter(1.60829f, 0.1138147f, 1.2065f)),
    ImageFilterContainer(
        R.string.ImageFilter_Lomo_Title,
        ColorPolynomialFilter(
            floatArrayOf(0.0f, 1.0f, 0.163384f, 0.0875883f),
            floatArrayOf(0.0419983f, 0.860344f, 0.0f, 0.0f),
            floatArrayOf(0.0206632f, 0.920938f, 0.419024f, 0.0f),
            floatArrayOf(0.0231267f, 1.0f, 0.0294686f, 0.0f),
        ),
    ),
)

/**
 * Eight presets that differ only in the three integer arguments passed to ColorMultiplyFilter,
 * each labelled by its own string resource.
 */
val porsche75YearsFilter = listOf(
    ImageFilterContainer(labelId = R.string.ImageFilter_75years_irishgreen, filter = ColorMultiplyFilter(67, 103, 73)),
    ImageFilterContainer(labelId = R.string.ImageFilter_75years_lavaorange, filter = ColorMultiplyFilter(191, 39, 10)),
    ImageFilterContainer(labelId = R.string.ImageFilter_75years_speedyyellow, filter = ColorMultiplyFilter(217, 165, 0)),
    ImageFilterContainer(labelId = R.string.ImageFilter_75years_guardsred, filter = ColorMultiplyFilter(170, 0, 0)),
    ImageFilterContainer(labelId = R.string.ImageFilter_75years_modegray, filter = ColorMultiplyFilter(135, 137, 134)),
    ImageFilterContainer(labelId = R.string.ImageFilter_75years_riverblue, filter = ColorMultiplyFilter(0, 127, 186)),
    ImageFilterContainer(labelId = R.string.ImageFilter_75years_rubystar, filter = ColorMultiplyFilter(123, 5, 69)),
    ImageFilterContainer(labelId = R.string.ImageFilter_75years_Mintgreen, filter = ColorMultiplyFilter(110, 206, 178)),
)
