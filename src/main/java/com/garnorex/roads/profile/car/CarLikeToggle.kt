/*
 * Turns a Boolean like toggle into addLike for true or removeLike for false; a null carId does
 * nothing.
 */
package com.garnorex.roads.profile.car

class CarLikeToggle(private val carId: String?, private val viewModel: CarDetailViewModel) :
    (Boolean) -> Unit {
    override fun invoke(liked: Boolean) {
        carId?.let { carId ->
            if (liked) {
                viewModel.addLike(carId)
            } else {
                viewModel.removeLike(carId)
            }
        }
    }
}
