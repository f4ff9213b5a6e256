/*
 * Pairs creation and modification summaries under explicit JSON names.
 */
package com.garnorex.roads.backend.api.appv2.common.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.api.appv2.common.model.response.ModificationSummaryDTO
import com.garnorex.roads.backend.common.model.response.CreationSummaryDTO

data class MetaInfoDTO(
    @JsonProperty("creation") var creation: CreationSummaryDTO,
    @JsonProperty("modification") var modification: ModificationSummaryDTO,
)
