/*
 * Login screen stages, each with a numeric index from zero to three.
 */
package com.garnorex.roads.start.login

enum class LoginScene(var index: Int) {
    SPLASH_SCREEN(0),
    LOGO_ONLY(1),
    PRE_LOGIN(2),
    LOGIN(3),
}
