/*
 * Base share context; type carries the raw discriminator string, empty by default.
 */
package com.garnorex.roads.backend.share.model

import com.fasterxml.jackson.annotation.JsonProperty

open class ShareContextDTO {
    @JsonProperty("type")
    var type: String = ""
}
