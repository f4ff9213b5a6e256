/*
 * Inner content of a picture summary, which holds only an id that is empty by default.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

data class PictureSocialSummaryContentDTO(
    var id: String = "",
)
