/*
 * Gives each kind of legal document its integer code.
 */
package com.garnorex.roads.setting.legal

enum class LegalDocumentVariant(val value: Int) {
    TERMS_AND_CONDITIONS(0),
    PRIVACY_POLICY(1),
    IMPRINT(2),
    COMMUNITY_RULES(3)
}
