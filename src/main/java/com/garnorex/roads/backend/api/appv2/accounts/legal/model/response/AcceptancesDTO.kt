/*
 * Groups legal-statement and maintenance acceptances; both lists are non-null and default to
 * empty.
 */
package com.garnorex.roads.backend.api.appv2.accounts.legal.model.response

data class AcceptancesDTO(
    var legalStatements: List<LegalStatementAcceptanceDTO> = listOf(),
    var maintenances: List<MaintenanceAcceptanceDTO> = listOf()
)
