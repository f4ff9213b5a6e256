/*
 * Sorts share receivers into profile and group buckets, each typed by its share-context DTO and
 * each a fresh empty ShareReceiverDTO by default.
 */
package com.garnorex.roads.backend.api.appv2.shares.model.response

import com.garnorex.roads.backend.share.model.GroupShareContextDTO
import com.garnorex.roads.backend.share.model.ProfileShareContextDTO

data class ShareReceiversPerTypeDTO(
    var profile: ShareReceiverDTO<ProfileShareContextDTO> = ShareReceiverDTO(),
    var group: ShareReceiverDTO<GroupShareContextDTO> = ShareReceiverDTO()
)
