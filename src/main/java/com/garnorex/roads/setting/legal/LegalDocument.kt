/*
 * Describes one legal document; its checksum is matched against accepted statement file ids.
 */
package com.garnorex.roads.setting.legal

data class LegalDocument(
    var checksum: String = "",
    var version: Int = 0,
    var timestamp: Long = 0,
    var variant: Int = 0,
    var regionCodes: Array<String> = arrayOf(),
    var languages: Array<String> = arrayOf(),
)
