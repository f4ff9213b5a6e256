// Stand-in for Lumberjack v6's com.michaelflisar.lumberjack.implementation.timber.TimberLogger
// (io.github.mflisar.lumberjack:implementation-timber): hands every L call on to Jake Wharton's Timber.
package com.michaelflisar.lumberjack.implementation.timber

import timber.log.Timber

object TimberLogger {
    fun log(priority: Int, tag: String?, t: Throwable?, message: String?) {
        if (tag != null) Timber.tag(tag)
        Timber.log(priority, t, message)
    }
}
