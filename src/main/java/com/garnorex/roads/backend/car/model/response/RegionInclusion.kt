package com.garnorex.roads.backend.car.model.response

/**
 * Whether car brands of the given region are listed (INCLUDE) or left out (EXCLUDE). Sent as the
 * constant name.
 */
enum class RegionInclusion {
    INCLUDE,
    EXCLUDE,
}
