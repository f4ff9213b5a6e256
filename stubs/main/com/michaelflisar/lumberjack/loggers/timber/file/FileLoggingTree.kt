// Stand-in for Lumberjack v6's com.michaelflisar.lumberjack.loggers.timber.file.FileLoggingTree
// (io.github.mflisar.lumberjack:logger-timber-file): a Timber tree appending each entry to the
// setup's current log file.
package com.michaelflisar.lumberjack.loggers.timber.file

import android.util.Log
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class FileLoggingTree(private val setup: FileLoggingSetup) : Timber.Tree() {
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val level = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            else -> "A"
        }
        synchronized(this) {
            try {
                val file = setup.currentFile()
                file.parentFile?.mkdirs()
                FileWriter(file, true).use {
                    it.append(time.format(Date())).append(' ').append(level).append('/')
                        .append(tag ?: "-").append(": ").append(message).append('\n')
                }
            } catch (e: Exception) {
                Log.e("FileLoggingTree", "Writing the log file failed", e)
            }
        }
    }
}
