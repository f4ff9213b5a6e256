/*
 * Pairs a statement file id with its acceptance date; the date defaults to the moment of
 * construction.
 */
package com.garnorex.roads.backend.api.appv2.accounts.legal.model.response

import java.util.Date

data class LegalStatementAcceptanceDTO(
    var acceptedDate: Date = Date(),
    var statementFileId: String = ""
)
