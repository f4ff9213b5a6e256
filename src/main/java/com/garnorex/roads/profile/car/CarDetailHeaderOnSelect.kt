/*
 * Selection handler taking an image id; its body does nothing.
 */
package com.garnorex.roads.profile.car

class CarDetailHeaderOnSelect : (String) -> Unit {

    override fun invoke(imageId: String) {

    }
}
