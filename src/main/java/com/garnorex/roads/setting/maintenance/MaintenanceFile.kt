/*
 * Holds parsed maintenance data: a version, legal documents and messages, all empty by default.
 */
package com.garnorex.roads.setting.maintenance

import com.garnorex.roads.setting.legal.LegalDocument

data class MaintenanceFile(
   var version: Int = 0,
   var legalDocuments: Array<LegalDocument> = emptyArray(),
   var messages: Array<Message> = emptyArray()
)
