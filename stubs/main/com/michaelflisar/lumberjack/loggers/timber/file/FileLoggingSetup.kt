// Stand-in for Lumberjack v6's com.michaelflisar.lumberjack.loggers.timber.file.FileLoggingSetup
// (io.github.mflisar.lumberjack:logger-timber-file): where FileLoggingTree writes its log files.
package com.michaelflisar.lumberjack.loggers.timber.file

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

sealed class FileLoggingSetup {
    abstract val folder: File

    /** The file the entries of this moment go to. */
    internal abstract fun currentFile(): File

    /** The newest log file, or null when none was written yet. */
    fun getLatestLogFiles(): File? =
        folder.listFiles { f -> f.isFile && f.name.endsWith(".log") }?.maxByOrNull { it.lastModified() }

    /** One file per day, named by its date, in the app's files folder. */
    class DateFiles(context: Context) : FileLoggingSetup() {
        override val folder: File = File(context.filesDir, "log")

        override fun currentFile(): File =
            File(folder, "log_" + SimpleDateFormat("yyyy_MM_dd", Locale.US).format(Date()) + ".log")
    }
}
