/*
 * Loads car brands into observable state and sends car create or edit requests to the car
 * repository, reporting each outcome through a callback. All three calls run in viewModelScope, so
 * pending work is cancelled when the ViewModel is cleared.
 */
package com.garnorex.roads.profile.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO
import com.garnorex.roads.backend.car.CarRepository
import com.garnorex.roads.backend.car.model.response.CarResponseDTO
import com.garnorex.roads.backend.gateway.clean.social.api.car.request.CarRequestDTO
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreateCarViewModel @Inject constructor(
    private val carRepository: CarRepository
) : ViewModel() {

    private val _brands = MutableLiveData<List<CarBrandDTO>>()
    val brands: LiveData<List<CarBrandDTO>> = _brands

    fun loadBrands() {
        viewModelScope.launch {
            // This runs on the main dispatcher, so assigning value directly is allowed, and
            // observers of brands receive the new list.
            _brands.value = carRepository.getAllCarBrands()
        }
    }

    fun saveCar(request: CarRequestDTO, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result: CarResponseDTO? = carRepository.saveCar(request)
            // Success means only that the repository returned a response; a null result yields
            // false.
            onComplete(result != null)
        }
    }

    fun editCar(request: CarRequestDTO, carId: String, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result: CarResponseDTO? = carRepository.editCar(request, carId)
            onComplete(result != null)
        }
    }
}
