/*
 * Pairs a count with per-type receivers, and its defaults build a zero-count, empty result.
 */
package com.garnorex.roads.backend.api.appv2.shares.model.response

data class ShareReceiversDTO(
    var count: Int = 0,
    var perType: ShareReceiversPerTypeDTO = ShareReceiversPerTypeDTO()
)
