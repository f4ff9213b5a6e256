package com.garnorex.roads.common.id

import com.garnorex.roads.ObjectBox
import java.util.UUID

object DeviceId {

  /**
   * Opened lazily so ObjectBox.store is first touched when the id is read.
   */
  private val box by lazy {
    return@lazy ObjectBox.store.boxFor(DeviceUUID::class.java)
  }

  // Creates and persists a random UUID on first access, then always returns the stored one.
  val id: String
    get() {
      if (box.isEmpty) {
        val uuid = UUID.randomUUID().toString()
        box.put(DeviceUUID().apply { this.uuid = uuid })
      }
      return box.all[0].uuid
    }
}
