/*
 * Gathers logs for sending by mail: compileLogs pairs the newest log file from a lazily built
 * date-based file logging setup with a device info text file, and sendLogViaMail hands that list
 * to Lumberjack's feedback helper with the given receiver and subject.
 */
package com.garnorex.roads.common.logging

import android.content.Context
import android.os.Build
import com.michaelflisar.lumberjack.core.L
import com.michaelflisar.lumberjack.extensions.feedback.sendFeedback
import com.michaelflisar.lumberjack.loggers.timber.file.FileLoggingSetup
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LogManager @Inject constructor(@ApplicationContext private val context: Context) {
    val setup by lazy {
        FileLoggingSetup.DateFiles(context)
    }

    fun sendLogViaMail(receiver: String, subject: String) {
        val files = compileLogs()
        L.sendFeedback(
            context,
            receiver,
            subject,
            "Send feedback",
            files,
        )
    }

    fun compileLogs(): List<File> {
        // TODO do we need all data?
        val deviceInfoFile = File(context.filesDir, "device_info.txt")
        // The device info file is written only once, so later calls reuse its existing contents.
        if (!deviceInfoFile.exists()) {
            deviceInfoFile.writeText(
                "Brand: ${Build.BRAND}, " +
                    "Device: ${Build.DEVICE}, " +
                    "Manufacturer: ${Build.MANUFACTURER}, " +
                    "Model: ${Build.MODEL}, " +
                    "Sdk Int: ${Build.VERSION.SDK_INT}",
            )
        }

        // When no latest log file is found, only the device info file is returned.
        setup.getLatestLogFiles()?.let {
            return listOf(it, deviceInfoFile)
        }
        return listOf(deviceInfoFile)
    }
}
