// Stand-in for Mapbox Common's com.mapbox.common.location.compat.permissions.PermissionsManager
// (not served): reads Android's own permission state for fine or coarse location.
package com.mapbox.common.location.compat.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionsManager {

    @JvmStatic
    fun areLocationPermissionsGranted(context: Context?): Boolean =
        context != null && listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
