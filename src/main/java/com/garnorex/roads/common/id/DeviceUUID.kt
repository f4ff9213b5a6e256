/*
 * Holds one persisted UUID string; ObjectBox assigns the id when it is zero.
 */
package com.garnorex.roads.common.id

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DeviceUUID(
    @Id var id: Long = 0,
    var uuid: String = ""
)
