/*
 * Login providers, each mapped to a fixed lowercase string value.
 */
package com.garnorex.roads.start.login

enum class LoginType(val value: String) {
    PORSCHE("oidc"),
    COMPANY("keycloak"),
    GOOGLE("google")
}
