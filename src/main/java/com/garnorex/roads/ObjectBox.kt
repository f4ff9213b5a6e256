/*
 * Holds one process-wide ObjectBox store; init must run before store is read.
 */
package com.garnorex.roads

import android.content.Context
import io.objectbox.BoxStore

object ObjectBox {

    lateinit var store: BoxStore
        private set

    fun init(context: Context) {
        store = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .build()
    }
}
