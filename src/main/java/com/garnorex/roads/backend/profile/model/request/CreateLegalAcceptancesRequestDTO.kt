/*
 * Wraps the list of accepted legal statements, read from the JSON key "statements".
 */
package com.garnorex.roads.backend.profile.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateLegalAcceptancesRequestDTO(
    @JsonProperty("statements")
    var statements: List<AcceptLegalStatementRequestDTO>
)
