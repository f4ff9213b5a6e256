/*
 * init must run before start, stop or isInternetAvailable, because they use the lateinit manager
 * and would throw otherwise. Every update goes through postValue, so callback threads may report
 * and observers receive the value later on the main thread. Several posts before delivery collapse
 * to the last one.
 */
package com.garnorex.roads.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Watches the device connectivity through the system connectivity service. init runs once at app
 * start; start and stop register and drop the callback that keeps hasNetwork current while an
 * activity is in front.
 */
object NetworkUtil {

    private lateinit var connectivityManager: ConnectivityManager

    private val _hasNetwork = MutableLiveData<Boolean>()
    val hasNetwork: LiveData<Boolean> = _hasNetwork

    private var registered = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // onAvailable reports true at once, and the capability check that usually follows can
            // turn it back to false.
            _hasNetwork.postValue(true)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            _hasNetwork.postValue(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        }

        override fun onLost(network: Network) {
            _hasNetwork.postValue(false)
        }
    }

    fun init(context: Context) {
        connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        _hasNetwork.postValue(isInternetAvailable())
    }

    fun start() {
        // The registered flag makes repeated start and stop calls no-ops, since registering the
        // same callback twice throws.
        if (registered) return
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        registered = true
        // Changes that happened while stopped were never seen, so the current state is read again
        // after registering.
        _hasNetwork.postValue(isInternetAvailable())
    }

    fun stop() {
        if (!registered) return
        connectivityManager.unregisterNetworkCallback(networkCallback)
        registered = false
    }

    fun isInternetAvailable(): Boolean {
        // Having no active network, or no capabilities for it, counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
