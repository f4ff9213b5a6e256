/*
 * Checks the offline banner by signing a user in, telling every registered network callback that
 * the active network was lost and waiting for the banner, then reporting internet capability for
 * that same network and waiting for the banner to go.
 */
package com.garnorex.roads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J86: the offline banner shows when the network goes and hides when it comes back. */
class J86OfflineIndicatorTest : RoadsAppHarness() {
    @Test
    fun bannerFollowsConnectivity() {
        launchSignedIn("j86-user")
        val offline = app.getString(R.string.General_Error_Internet)
        assert(!shows(offline))

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork!!
        // toList iterates over a copy, so callbacks that register or unregister in response do not
        // change the collection being walked.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(network) }
        waitForText(offline)

        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The same network returns only through a capabilities change carrying the internet
        // capability, not as a new network.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(network, capabilities) }
        waitUntil("the banner to hide") { !shows(offline) }
    }
}
