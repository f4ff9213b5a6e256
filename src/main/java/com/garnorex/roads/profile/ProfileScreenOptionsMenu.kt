/*
 * Five fixed choices for the profile screen options menu.
 */
package com.garnorex.roads.profile

enum class ProfileScreenOptionsMenu {
    SHARE_LINK,
    QR_CODE,
    REPORT,
    MY_ENTOURAGE,
    MY_ROUTES
}
