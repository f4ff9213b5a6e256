/*
 * Builds a RouteShareDTO field by field from a JSON tree: id is read as text, meta and entity are
 * bound directly, and context becomes GroupShareContextDTO or ProfileShareContextDTO according to
 * context.type.
 */
package com.garnorex.roads.backend.share.model

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.garnorex.roads.backend.api.appv2.common.model.MetaInfoDTO
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO

class RouteShareDTODeserializer : StdDeserializer<RouteShareDTO>(RouteShareDTO::class.java) {

    override fun deserialize(
        p: JsonParser,
        ctxt: DeserializationContext,
    ): RouteShareDTO {
        val mapper = ObjectMapper()
        // Fields that the DTOs don't declare are skipped rather than failing the read.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        val treeNode: TreeNode = p.codec.readTree<TreeNode>(p)

        val node = treeNode as JsonNode

        // A missing context or missing type yields null, so the share gets no context instead of a
        // base ShareContextDTO.
        val contextType: ShareContextType? = node["context"]?.get("type")?.let { mapper.treeToValue(it, ShareContextType::class.java) }
        val context: JsonNode? = node["context"]

        // id has no default in RouteShareDTO, so it is read as text and always passed.
        val id: String = node["id"].asText()
        val meta: MetaInfoDTO = mapper.treeToValue(node["meta"], MetaInfoDTO::class.java)
        val entity: ExtendedRouteResponseDTO = mapper.treeToValue(node["entity"], ExtendedRouteResponseDTO::class.java)

        return RouteShareDTO(
            id = id,
            meta = meta,
            entity = entity,
            context = contextType?.let {
                when (it) {
                    // The whole context node, including its type field, is bound, so the subclass
                    // also keeps type in the inherited field.
                    ShareContextType.GROUP -> mapper.treeToValue(context, GroupShareContextDTO::class.java)
                    ShareContextType.PROFILE -> mapper.treeToValue(context, ProfileShareContextDTO::class.java)
                }
            }
        )
    }
}
