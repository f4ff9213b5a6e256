/*
 * Handler taking a source string and an image-id flag; its body does nothing.
 */
package com.garnorex.roads.profile.car

class CarDetailHeaderOnChange : (String, Boolean) -> Unit {

    override fun invoke(source: String, isImageId: Boolean) {

    }
}
