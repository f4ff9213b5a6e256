// Stand-in for Lumberjack v6's com.michaelflisar.lumberjack.core.L (io.github.mflisar.lumberjack:core),
// written from the app's callers: lambda-message logging handed on to the logger given to init.
package com.michaelflisar.lumberjack.core

import android.util.Log
import com.michaelflisar.lumberjack.implementation.timber.TimberLogger

object L {
    @Volatile
    private var logger: TimberLogger? = null

    fun init(logger: TimberLogger) {
        this.logger = logger
    }

    fun e(t: Throwable) = log(Log.ERROR, t, null)
    fun e(message: () -> String) = log(Log.ERROR, null, message)
    fun e(t: Throwable, message: () -> String) = log(Log.ERROR, t, message)

    fun i(message: () -> String) = log(Log.INFO, null, message)

    fun d(message: () -> String) = log(Log.DEBUG, null, message)

    private fun log(priority: Int, t: Throwable?, message: (() -> String)?) {
        val logger = logger ?: return
        logger.log(priority, callerTag(), t, message?.invoke())
    }

    // The tag names the calling class and line, as "Class:line", found from the stack.
    private fun callerTag(): String? {
        val frame = Throwable().stackTrace.firstOrNull { it.className != L::class.java.name } ?: return null
        val name = frame.className.substringAfterLast('.').substringBefore('$')
        return if (frame.lineNumber > 0) "$name:${frame.lineNumber}" else name
    }
}
