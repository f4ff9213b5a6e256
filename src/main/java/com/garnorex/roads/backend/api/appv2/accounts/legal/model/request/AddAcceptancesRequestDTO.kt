/*
 * Request body that wraps a list of legal-statement acceptances; the list defaults to null rather
 * than empty.
 */
package com.garnorex.roads.backend.api.appv2.accounts.legal.model.request

import com.garnorex.roads.backend.profile.model.request.AcceptLegalStatementRequestDTO

data class AddAcceptancesRequestDTO(
    var legalStatements: List<AcceptLegalStatementRequestDTO>? = null
)
