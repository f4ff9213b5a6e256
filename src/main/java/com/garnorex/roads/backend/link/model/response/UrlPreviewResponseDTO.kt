/*
 * Holds a URL preview's five text fields, mapped to JSON keys by Jackson, and lets Compose save
 * and restore a nullable preview held in MutableState. The Saver flattens the state into a list
 * and rebuilds it by position.
 */
package com.garnorex.roads.backend.link.model.response

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import com.fasterxml.jackson.annotation.JsonProperty

data class UrlPreviewResponseDTO(
    @JsonProperty("title") var title: String,
    @JsonProperty("description") var description: String,
    @JsonProperty("image") var image: String,
    @JsonProperty("url") var url: String,
    @JsonProperty("favIcon") var favIcon: String,
) {
    /**
     * Restore reads indexes 0 to 4 in the order save wrote them, so both lambdas must change
     * together, and any non-empty list is taken to hold all five fields.
     */
    companion object {
        // Saves the preview as a list of its five fields; an empty list stands for no preview
        val Saver: Saver<MutableState<UrlPreviewResponseDTO?>, Any> = listSaver(
            save = {
                if (it.value != null) listOf(
                    it.value!!.title,
                    it.value!!.description,
                    it.value!!.image,
                    it.value!!.url,
                    it.value!!.favIcon
                ) else emptyList()
            },
            restore = {
                mutableStateOf(
                    if (it.isNotEmpty()) UrlPreviewResponseDTO(
                        it[0],
                        it[1],
                        it[2],
                        it[3],
                        it[4]
                    ) else null
                )
            }
        )
    }
}
