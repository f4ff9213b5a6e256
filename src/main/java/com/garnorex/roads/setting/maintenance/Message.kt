/*
 * Holds one message record; every field has a default, so Kotlin also generates a no-argument
 * constructor.
 */
package com.garnorex.roads.setting.maintenance

data class Message(
    var id: String = "",
    var titleKey: String = "",
    var textKey: String = "",
    var buildNumberTo: Int = 0,
    var visibility: Int = 0,
    var environments: Array<Int> = arrayOf(),
)
