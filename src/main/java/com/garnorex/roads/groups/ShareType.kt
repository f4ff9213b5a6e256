/*
 * Lists the sharing modes, each paired with its string value.
 */
package com.garnorex.roads.groups

enum class ShareType(val value: String) {
    LINK("link"),
    QR_CODE("qrCode")
}
