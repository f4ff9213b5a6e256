/*
 * Turns the fused provider's last known position into a Mapbox location for coroutine callers, and
 * offers a dialog that leads to the system location settings when no position is available. The
 * callback-based lookup is wrapped so the caller suspends until one of the listeners resumes it.
 */
package com.garnorex.roads.common.util

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.google.android.gms.location.LocationServices
import com.mapbox.common.location.Location
import com.mapbox.common.location.compat.permissions.PermissionsManager
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object LocationUtil {

    /**
     * get the last known location
     *
     * @param context the current context
     */
    suspend fun getLastKnownLocation(context: Context): Location? {

        // Every branch resumes the continuation exactly once, which suspendCoroutine requires.
        return suspendCoroutine { continuation ->
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)

            // Without location permission the provider is never queried and the result is null.
            if (PermissionsManager.areLocationPermissionsGranted(context)) {
                fusedLocationProviderClient.lastLocation
                    .addOnSuccessListener { location ->
                        val mapboxLocation = location?.let {
                            Location.Builder()
                                .longitude(location.longitude)
                                .latitude(location.latitude)
                                .build()
                        }
                        continuation.resume(mapboxLocation)
                    }
                    .addOnFailureListener {
                        // A failure is reported as null, the same as a missing location, so
                        // callers cannot tell the two apart.
                        continuation.resume(null)
                    }
            } else {
                continuation.resume(null)
            }
        }
    }

    /**
     * Handles the case where no location was found
     */
    fun handleNoLocation(context: Context) {
        try {
            val title = context.getString(R.string.LocationPermission_Error_NoLocation_Title)
            val message = context.getString(R.string.LocationPermission_Error_NoLocation_Text)
            // The lambda opens the system location source settings screen.
            DialogUtil.showAlert(context, title, message) {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        } catch (exception: Exception) {
            L.e(exception) { "Error handling no location." }
        }
    }
}
