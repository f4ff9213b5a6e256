/*
 * Builds a SystemNotificationInstanceDTO from JSON by reading the object into a tree and
 * converting each field separately. Most fields are read directly. The details field is
 * polymorphic: its type field is read first and mapped to a concrete NotificationDetailsDTO
 * subclass, and then the whole details object is bound to that class. A private mapper carries a
 * module holding SocialSummaryDTODeserializerDTODeserializer, so any SocialSummaryDTO reached
 * while binding these fields is resolved by its own type. The constructor call at the end
 * assembles the result.
 */
package com.garnorex.roads.backend.notification

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.module.SimpleModule
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.SocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationCategory
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationInstanceDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationInstanceMetaDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationStatusDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.AcceptedGroupInviteNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentCarNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentGroupPostCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentGroupPostNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentPictureNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentRouteNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CreatedGroupPostNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.FollowProfileNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.InviteToGroupNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeCarCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeCarNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeCommentCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeGroupPostCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeGroupPostNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikePictureCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikePictureNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeRouteCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeRouteNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeStoryCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.ManualSystemNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInCarCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInCommentCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInGroupPostCommentCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInGroupPostCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInGroupPostNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInPictureCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInRouteCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsType
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.SharedRouteToGroupNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.SharedRouteToUserNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.UserDataExportReadyNotificationDetailsDTO
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO
import java.io.IOException

class SystemNotificationInstanceDTODeserializer : StdDeserializer<SystemNotificationInstanceDTO>(SystemNotificationInstanceDTO::class.java) {
    @Throws(IOException::class)
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): SystemNotificationInstanceDTO {
        // The module and the mapper are rebuilt on every call. Registering the summary
        // deserializer here makes SocialSummaryDTO, the common base type, resolve to a concrete
        // summary class wherever it appears in a value this mapper binds.
        val module = SimpleModule().apply {
            addDeserializer(SocialSummaryDTO::class.java, SocialSummaryDTODeserializerDTODeserializer())
        }
        val mapper = ObjectMapper().apply {
            // Fields that the target DTO classes don't declare are skipped instead of failing the
            // conversion.
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            // An enum string that matches no constant is read as the constant marked
            // @JsonEnumDefaultValue, when the enum declares one. This covers category and the
            // details type, among any other enums this mapper binds.
            configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
            registerModules(module)
        }
        // The object is parsed once with the parser's own codec rather than the private mapper,
        // and every value below is taken from this tree.
        val node: JsonNode = p.codec.readTree(p)
        // node.get returns null for a missing key, so id must be present; asText then gives the
        // value's text form, so 42 becomes "42".
        val id: String = node.get("id").asText()
        // meta, status and category have declared non-null types, so Kotlin checks each converted
        // value on assignment and throws if the conversion yields null. title and content keep
        // Jackson's platform type and are checked only as far as the constructor's parameters
        // demand.
        val meta: SystemNotificationInstanceMetaDTO = mapper.treeToValue(node.get("meta"), SystemNotificationInstanceMetaDTO::class.java)
        val status: SystemNotificationStatusDTO = mapper.treeToValue(node.get("status"), SystemNotificationStatusDTO::class.java)
        val title = mapper.treeToValue(node.get("title"), TranslatedTextDTO::class.java)
        val content = mapper.treeToValue(node.get("content"), TranslatedTextDTO::class.java)
        val category: SystemNotificationCategory = mapper.treeToValue(node.get("category"), SystemNotificationCategory::class.java)
        // takeIf with hasNonNull turns both a missing details key and an explicit JSON null into
        // Kotlin null. In either case detailsType, detailsClass and details all stay null.
        val detailsNode = node.get("details").takeIf { node.hasNonNull("details") }
        val detailsType: NotificationDetailsType? = detailsNode?.let {
            // Only the type field is converted at this point; the rest of details waits until the
            // subclass is known.
            mapper.treeToValue(it.get("type"), NotificationDetailsType::class.java)
        }
        // asInt returns 0 when the value can't be read as a number, so a JSON null version gives
        // 0. A missing key fails instead, because get returns null.
        val version = node.get("version").asInt()
        // Each listed type selects exactly one subclass; for example, LIKE_ROUTE selects
        // LikeRouteNotificationDetailsDTO. The else branch covers both a null detailsType and any
        // constant that isn't listed, such as a default constant read in for an unrecognized
        // string, if that constant isn't listed. In those cases details is left null rather than
        // throwing.
        val detailsClass: Class<out NotificationDetailsDTO>? = when (detailsType) {
            NotificationDetailsType.NEW_FOLLOWER -> FollowProfileNotificationDetailsDTO::class.java
            NotificationDetailsType.GROUP_INVITE -> InviteToGroupNotificationDetailsDTO::class.java
            NotificationDetailsType.GROUP_INVITE_ACCEPT -> AcceptedGroupInviteNotificationDetailsDTO::class.java
            NotificationDetailsType.SYSTEM_NOTIFICATION -> ManualSystemNotificationDetailsDTO::class.java
            NotificationDetailsType.LIKE_ROUTE -> LikeRouteNotificationDetailsDTO::class.java
            NotificationDetailsType.LIKE_ROUTE_COMMENT -> LikeRouteCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.COMMENT_ROUTE -> CommentRouteNotificationDetailsDTO::class.java
            NotificationDetailsType.MENTION_IN_ROUTE_COMMENT -> MentionedInRouteCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.LIKE_CAR -> LikeCarNotificationDetailsDTO::class.java
            NotificationDetailsType.LIKE_CAR_COMMENT -> LikeCarCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.COMMENT_CAR -> CommentCarNotificationDetailsDTO::class.java
            NotificationDetailsType.MENTION_IN_CAR_COMMENT -> MentionedInCarCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.LIKE_PICTURE -> LikePictureNotificationDetailsDTO::class.java
            NotificationDetailsType.LIKE_PICTURE_COMMENT -> LikePictureCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.COMMENT_PICTURE -> CommentPictureNotificationDetailsDTO::class.java
            NotificationDetailsType.MENTION_IN_PICTURE_COMMENT -> MentionedInPictureCommentNotificationDetailsDTO::class.java
            // Group names don't match one to one. THREAD values map to GroupPost classes,
            // LIKE_GROUP_POST and MENTION_IN_GROUP_POST map to GroupPostComment classes,
            // NEW_GROUP_POST maps to CommentGroupPost, and NEW_GROUP_POST_REPLY maps to
            // CommentGroupPostComment.
            NotificationDetailsType.LIKE_GROUP_THREAD -> LikeGroupPostNotificationDetailsDTO::class.java
            NotificationDetailsType.NEW_GROUP_THREAD -> CreatedGroupPostNotificationDetailsDTO::class.java
            NotificationDetailsType.LIKE_GROUP_POST -> LikeGroupPostCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.NEW_GROUP_POST -> CommentGroupPostNotificationDetailsDTO::class.java
            NotificationDetailsType.MENTION_IN_GROUP_THREAD -> MentionedInGroupPostNotificationDetailsDTO::class.java
            NotificationDetailsType.NEW_GROUP_POST_REPLY -> CommentGroupPostCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.MENTION_IN_GROUP_POST -> MentionedInGroupPostCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.MENTION_IN_GROUP_POST_REPLY -> MentionedInGroupPostCommentCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.LIKE_COMMENT_COMMENT -> LikeCommentCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.COMMENT_COMMENT -> CommentCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.MENTION_IN_COMMENT_COMMENT -> MentionedInCommentCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.LIKE_STORY_COMMENT -> LikeStoryCommentNotificationDetailsDTO::class.java
            NotificationDetailsType.SHARED_TO_USER -> SharedRouteToUserNotificationDetailsDTO::class.java
            NotificationDetailsType.SHARED_TO_GROUP -> SharedRouteToGroupNotificationDetailsDTO::class.java
            // A NotificationDetailsType constant that has no branch here falls into else and
            // produces null details without any error.
            NotificationDetailsType.USER_DATA_EXPORT_READY -> UserDataExportReadyNotificationDetailsDTO::class.java
            else -> null
        }
        // detailsClass is non-null only when details was present and non-null, so node.get("details") exists
        // here. The whole details object is read into the chosen subclass.
        val details: NotificationDetailsDTO? = detailsClass?.let {
            // This binds the same details tree that supplied the type, so the type field is
            // offered to the subclass too and is skipped if the subclass doesn't declare it.
            mapper.treeToValue(node.get("details"), it)
        }
        // The result is built only from the values converted above, so any top-level fields other
        // than these eight are dropped.
        return SystemNotificationInstanceDTO(
                id = id,
                meta = meta,
                status = status,
                title = title,
                content = content,
                category = category,
                details = details,
                version = version
        )
    }
}
