/*
 * OpenID client ID, plus login and logout redirect URIs that share one value.
 */
package com.garnorex.roads.start.login

object OpenIDConfig {

    const val CLIENT_ID = "YOUR_CLIENT_ID"
    const val LOGIN_REDIRECT_URI = "porsche-roads://auth"
    const val LOGOUT_REDIRECT_URI =  "porsche-roads://auth"
}
