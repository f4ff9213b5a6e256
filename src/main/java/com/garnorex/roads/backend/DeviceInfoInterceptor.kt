package com.garnorex.roads.backend

import android.os.Build
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.response.DeviceOSType
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device details that the device registration sends (OS, model, language) as headers
 * to every backend request.
 */
class DeviceInfoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("X-Device-OS-Type", DeviceOSType.ANDROID.value)
            .header("X-Device-OS-Version", Build.VERSION.RELEASE ?: "")
            .header("X-Device-Model", "${Build.MANUFACTURER} ${Build.MODEL}")
            .header("X-Device-Language", Locale.getDefault().toLanguageTag())
            .build()
        return chain.proceed(request)
    }
}
