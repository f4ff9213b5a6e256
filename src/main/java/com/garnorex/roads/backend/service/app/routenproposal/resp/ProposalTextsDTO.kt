/*
 * Groups a proposal's title and description as mutable TranslatedTextDTO fields, each given a new
 * empty instance by default.
 */
package com.garnorex.roads.backend.service.app.routenproposal.resp

import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

data class ProposalTextsDTO(
    var title: TranslatedTextDTO = TranslatedTextDTO(),
    var description: TranslatedTextDTO = TranslatedTextDTO(),
)
