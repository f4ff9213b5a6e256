/*
 * Loads one route from the repository and publishes its encoded polyline, its summary properties
 * and its elevation chart points as read-only LiveData, each null until a load supplies it.
 */
package com.garnorex.roads.route.preview3d

import android.graphics.PointF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnorex.roads.backend.route.RouteRepository
import com.garnorex.roads.backend.routing.model.response.RoutePropertiesDTO
import javax.inject.Inject
import kotlinx.coroutines.launch

class Route3DPreviewViewModel @Inject constructor(val routeRepository: RouteRepository) : ViewModel() {

    /**
     * Only loadRoute writes these private backing fields; observers get the LiveData views.
     */
    private val _polyline: MutableLiveData<String?> = MutableLiveData(null)
    val polyline: LiveData<String?> = _polyline

    private val _chartData: MutableLiveData<List<PointF>?> = MutableLiveData(null)
    val chartData: LiveData<List<PointF>?> = _chartData

    private val _routeProperties: MutableLiveData<RoutePropertiesDTO?> = MutableLiveData(null)
    val routeProperties: LiveData<RoutePropertiesDTO?> = _routeProperties

    fun loadRoute(routeId: String) {
        // viewModelScope runs on the main dispatcher, which assigning LiveData.value needs, and
        // cancels the load when the view model is cleared.
        viewModelScope.launch {
            // A null route leaves every stream unchanged; each elevation sample maps meter to x
            // and height to y, so meter 1200 and height 350 give PointF(1200f, 350f).
            routeRepository.getRoute(routeId)?.let {
                _polyline.value = it.geometryPolyline
                _routeProperties.value = it.summary

                // Chart data is only updated when the route carries elevation sampling points
                it.elevation?.samplingPoints?.map { item ->
                    PointF(item.meter.toFloat(), item.height.toFloat())
                }?.let { points ->
                    _chartData.value = points
                }
            }
        }
    }

}
