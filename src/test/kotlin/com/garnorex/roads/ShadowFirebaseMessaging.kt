// The device's push service for the tests: Robolectric has no Google Play services, so Firebase
// Messaging hands out a registration token that this stand-in makes once per app installation.
package com.garnorex.roads

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    private val token = UUID.randomUUID().toString()

    @Implementation
    fun getToken(): Task<String> =
        if (serviceAvailable) Tasks.forResult(token) else Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        /** False stands for a device whose push service can't be reached. */
        var serviceAvailable = true

        private var instance: FirebaseMessaging? = null

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging =
            instance ?: Shadow.newInstanceOf(FirebaseMessaging::class.java).also { instance = it }
    }
}
