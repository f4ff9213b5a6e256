package com.garnorex.roads.common.modal


/**
 * Every property has a default, so an instance can be built without arguments.
 */
data class SelectEntityData(
    var id: String = "",
    var imageId: String? = null,
    var label: String? = null,
    var type: SelectEntityDataType = SelectEntityDataType.USER,
) {
    // Built from DTOs by the of() functions in SelectEntityDataOf.kt.
    companion object
}
