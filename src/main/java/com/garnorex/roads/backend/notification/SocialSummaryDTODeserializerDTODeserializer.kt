/*
 * Turns a JSON social summary into the concrete SocialSummaryDTO subclass named by its type field.
 * The object is read once into a tree with the parser's codec, and only the type field is
 * converted to a SocialSummaryType. A when expression then picks the class that the whole tree is
 * bound to. SystemNotificationInstanceDTODeserializer registers this deserializer, so summaries
 * nested in notifications are resolved this way.
 */
package com.garnorex.roads.backend.notification

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.CarSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.CommentSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.GroupPostSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.GroupSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.PictureSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.RegionSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.RouteSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.SocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.SocialSummaryType
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.StorySocialSummaryDTO
import java.io.IOException

class SocialSummaryDTODeserializerDTODeserializer : StdDeserializer<SocialSummaryDTO>(SocialSummaryDTO::class.java) {
    @Throws(IOException::class)
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): SocialSummaryDTO {
        // A new mapper is built on each call. Because unknown properties are ignored, any JSON
        // fields that the chosen subclass doesn't declare are skipped instead of failing,
        // including type if the subclass has no such property.
        val mapper = ObjectMapper().apply {
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        }
        val node: JsonNode = p.codec.readTree(p)
        val type: SocialSummaryType? = mapper.treeToValue(node.get("type"), SocialSummaryType::class.java)
        // The full tree, type included, is bound to the chosen class; for example,
        // SocialSummaryType.ROUTE yields a RouteSocialSummaryDTO, which is returned as the base
        // type.
        val instance: SocialSummaryDTO = mapper.treeToValue(node, when (type) {
            SocialSummaryType.ROUTE -> RouteSocialSummaryDTO::class.java
            SocialSummaryType.CAR -> CarSocialSummaryDTO::class.java
            SocialSummaryType.PROFILE -> ProfileSocialSummaryDTO::class.java
            SocialSummaryType.COMMENT -> CommentSocialSummaryDTO::class.java
            SocialSummaryType.PICTURE -> PictureSocialSummaryDTO::class.java
            SocialSummaryType.GROUP_POST -> GroupPostSocialSummaryDTO::class.java
            SocialSummaryType.GROUP -> GroupSocialSummaryDTO::class.java
            SocialSummaryType.STORY -> StorySocialSummaryDTO::class.java
            SocialSummaryType.REGION -> RegionSocialSummaryDTO::class.java
            // A null type gives a null class, which is passed to treeToValue unchanged.
            null -> null
        })
        return instance
    }
}
