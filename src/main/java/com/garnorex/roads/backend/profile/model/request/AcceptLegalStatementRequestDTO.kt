/*
 * Carries the file id of one legal statement that the user accepts.
 */
package com.garnorex.roads.backend.profile.model.request

import com.fasterxml.jackson.annotation.JsonProperty

class AcceptLegalStatementRequestDTO(
    @JsonProperty("legalStatementFileId")
    var legalStatementFileId: String
)
