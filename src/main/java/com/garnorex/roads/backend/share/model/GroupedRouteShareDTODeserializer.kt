/*
 * Turns a grouped-share JSON object into GroupedRouteShareDTO: the whole object is read into a
 * tree, context.type picks the concrete context class, and the shares array is bound to
 * RouteShareDTO items through RouteShareDTODeserializer registered on a private mapper.
 */
package com.garnorex.roads.backend.share.model

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.module.SimpleModule
import com.garnorex.roads.backend.api.appv2.shares.route.model.response.GroupedRouteShareDTO

class GroupedRouteShareDTODeserializer : StdDeserializer<GroupedRouteShareDTO>(GroupedRouteShareDTO::class.java) {

    override fun deserialize(
        p: JsonParser,
        ctxt: DeserializationContext,
    ): GroupedRouteShareDTO {
        // A fresh mapper is built on each call, so settings and modules of the caller's mapper do
        // not apply to the nested values.
        val mapper = ObjectMapper()
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        val treeNode: TreeNode = p.codec.readTree<TreeNode>(p)

        val node = treeNode as JsonNode
        // Sends each element of shares through RouteShareDTODeserializer, so every share gets its
        // own typed context.
        val module =
            SimpleModule().addDeserializer(
                RouteShareDTO::class.java,
                RouteShareDTODeserializer(),
            )

        mapper.registerModules(module)

        val contextType: ShareContextType? = mapper.treeToValue(node["context"]?.get("type"), ShareContextType::class.java)
        val context: JsonNode? = node["context"]
        val shares: JsonNode? = node["shares"]

        return GroupedRouteShareDTO(
            context =
                contextType?.let {
                    // For example, a context such as {"type": ..., "summary": {...}} whose type
                    // maps to GROUP becomes a GroupShareContextDTO with summary filled, and
                    // unknown extra fields are ignored.
                    when (it) {
                        ShareContextType.GROUP -> mapper.treeToValue(context, GroupShareContextDTO::class.java)
                        ShareContextType.PROFILE -> mapper.treeToValue(context, ProfileShareContextDTO::class.java)
                    }
                },
            shares = mapper.treeToValue(shares, Array<RouteShareDTO>::class.java)!!.toList(),
        )
    }
}
