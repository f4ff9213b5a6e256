/*
 * Turns backend notification details and web content paths into in-app deep-link strings, then
 * launches MainComposeActivity with them. Control enters through openForNotification or
 * openForContentUri, passes through private builders that check the required ids and collect
 * name/value pairs for a DeepLink entry's withParams, and ends in openForDeepLink, which sends an
 * ACTION_VIEW intent carrying the link as its data. A missing id, an unknown content type or an
 * unsupported notification type yields null; the entry points then log the input and return false
 * instead of opening anything. The only state is the precompiled path pattern.
 */
package com.garnorex.roads.common.util

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.MainComposeActivity
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.CarSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.RouteSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.SocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.SocialSummaryType
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.AcceptedGroupInviteNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentCarNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentGroupPostCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentGroupPostNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CommentRouteNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.CreatedGroupPostNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.FollowProfileNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.InviteToGroupNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeCarCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeCarNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeCommentCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeGroupPostCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeGroupPostNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeRouteCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.LikeRouteNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInCarCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInCommentCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInGroupPostCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInGroupPostNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.MentionedInRouteCommentNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsType
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.SharedRouteToGroupNotificationDetailsDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.SharedRouteToUserNotificationDetailsDTO
import com.garnorex.roads.common.navigation.route.DeepLink

/**
 * Stateless singleton, so its functions can be called from any context holder without setup.
 */
object DeepLinkUtil {

    /**
     * Finds the content pattern anywhere in a path (find is not anchored), with "type" taking the
     * third segment and "slug" the fourth; slug may contain hyphens and may be empty. For the path
     * "/content/en/groups/road-club" the groups are type "groups" and slug "road-club"; the second
     * segment may also be empty, as in "/content//users/x".
     */
    private val SLUG_REGEX = Regex("/content/\\w*/(?<type>\\w+)/(?<slug>[\\w-]*)")

    /**
     * Returns true once a link was built and the launch was requested, and false after logging
     * when no link can be built; keepBackstack is passed through unchanged to openForDeepLink.
     */
    fun openForNotification(
        context: Context,
        notificationDetailsDTO: NotificationDetailsDTO,
        keepBackstack: Boolean = false,
    ): Boolean {
        // The return inside let leaves the whole function, so the elvis branch below runs only
        // when the builder produced null.
        getDeepLinkForNotification(notificationDetailsDTO)?.let { deepLink -> // get deep link for notification
            openForDeepLink(context, deepLink, keepBackstack) // open screen for deep link
            return true
        } ?: run {
            L.e { "Error obtaining deep link for notification: $notificationDetailsDTO" }
            return false
        }
    }

    /**
     * Always uses the default keepBackstack of false, so a content link rebuilds the task stack
     * rather than reusing the current one.
     */
    fun openForContentUri(
        context: Context,
        uri: Uri,
    ): Boolean {
        getDeepLinkForContentUri(uri)?.let { deepLink -> // get deep link for content uri
            openForDeepLink(context, deepLink) // open screen for deep link
            return true
        } ?: run {
            L.e { "Error obtaining deep link for content link: $uri" }
            return false
        }
    }

    /**
     * Builds an explicit intent to MainComposeActivity with the parsed link as its data URI, then
     * either starts it within the current task or launches it as a fresh synthetic task, depending
     * on keepBackstack.
     */
    fun openForDeepLink(
        context: Context,
        deepLink: String,
        keepBackstack: Boolean = false,
    ) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(deepLink),
            context,
            MainComposeActivity::class.java,
        )
        // CLEAR_TOP plus SINGLE_TOP: if MainComposeActivity is already in the task, the activities
        // above it are finished and the existing instance receives the intent through onNewIntent
        // instead of a new instance being created.
        if (keepBackstack) {
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            context.startActivity(intent)
        } else {
            // TaskStackBuilder adds the manifest-declared parent activities ahead of the intent,
            // and sending the resulting PendingIntent starts that stack as a new task.
            // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions;
            // FLAG_UPDATE_CURRENT lets a matching PendingIntent with request code 0 take the new
            // data. If getPendingIntent returns null, the safe call skips send and nothing opens.
            TaskStackBuilder.create(context).run {
                addNextIntentWithParentStack(intent)
                getPendingIntent(
                    0,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }?.send()
        }
    }

    /**
     * Gives null when the URI has no path, when the pattern doesn't match, or when the type has no
     * mapping. For example, the path "/content/en/route/scenic-loop" matches with type "route" and
     * slug "scenic-loop", and produces RouteDetailsSlug with the single parameter
     * slug=scenic-loop.
     */
    private fun getDeepLinkForContentUri(uri: Uri): String? {
        var deepLink: String? = null
        uri.path?.let { path ->
            SLUG_REGEX.find(path)?.let { regexResult ->
                val type = regexResult.groups["type"]?.value
                // Both named groups always take part in a successful match, so these lookups
                // return values here; the let blocks only unwrap the nullable MatchGroup API.
                val slug = regexResult.groups["slug"]?.value
                val deepLinkParams = mutableListOf<Pair<String, String>>()
                slug?.let {
                    deepLinkParams.add("slug" to it)
                }
                type?.let {
                    // The type segment selects the target screen, and each slug-based target
                    // receives only the slug parameter. The comparison is case-sensitive, so
                    // "Users" would fall to else and give null.
                    deepLink = when (type) {
                        "stories" -> {
                            null // stories have no deep link
                        }

                        "proposal" -> DeepLink.RouteProposalSlug.withParams(deepLinkParams)
                        "groups" -> DeepLink.GroupDetailsSlug.withParams(deepLinkParams)
                        "route" -> DeepLink.RouteDetailsSlug.withParams(deepLinkParams)
                        "users" -> DeepLink.ProfileSlug.withParams(deepLinkParams)
                        else -> null
                    }
                }
                // Non-local return from inside the let; the two run blocks below handle a failed
                // match and a null path.
                return deepLink
            } ?: run {
                return null
            }
        } ?: run {
            return null
        }
    }

    /**
     * A when expression over the enum with no else branch, so it must stay exhaustive: a new
     * NotificationDetailsType constant fails compilation until it is placed here. Each branch
     * casts the DTO to the class that matches its type, and the cast throws ClassCastException if
     * the type field and the concrete class disagree.
     */
    private fun getDeepLinkForNotification(notificationDetailsDTO: NotificationDetailsDTO): String? {
        val type = notificationDetailsDTO.type
        return when (type) {
            // **** no details
            NotificationDetailsType.USER_DATA_EXPORT_READY ->
                return DeepLink.ExportData.uri

            // **** not supported
            NotificationDetailsType.COMMENT_PICTURE,
            NotificationDetailsType.LIKE_PICTURE_COMMENT,
            NotificationDetailsType.LIKE_PICTURE,
            NotificationDetailsType.LIKE_STORY_COMMENT,
            NotificationDetailsType.SYSTEM_NOTIFICATION,
            NotificationDetailsType.MENTION_IN_GROUP_POST_REPLY,
            NotificationDetailsType.MENTION_IN_PICTURE_COMMENT,
            NotificationDetailsType.UNKNOWN -> null

            // **** mentioned in post
            NotificationDetailsType.MENTION_IN_GROUP_THREAD -> {
                // A mention in a thread passes no postId, so the link opens the thread itself.
                val dto = notificationDetailsDTO as MentionedInGroupPostNotificationDetailsDTO
                return getDeepLinkForThreadDetails(
                    type = type,
                    groupId = dto.payload?.group?.id,
                    threadId = dto.payload?.thread?.id,
                )
            }
            // A mention in a post adds postId, so the thread link also carries the post.
            NotificationDetailsType.MENTION_IN_GROUP_POST -> {
                val dto = notificationDetailsDTO as MentionedInGroupPostCommentNotificationDetailsDTO
                return getDeepLinkForThreadDetails(
                    type = type,
                    groupId = dto.payload?.group?.id,
                    threadId = dto.payload?.thread?.id,
                    postId = dto.payload?.post?.id,
                )
            }

            // **** mentioned in comment
            NotificationDetailsType.MENTION_IN_CAR_COMMENT -> {
                // Mentions in car comments link to the car screen with the comment. For example,
                // car "c1" and comment "k9" give CarDetail with carId=c1 and commentId=k9.
                val dto = notificationDetailsDTO as MentionedInCarCommentNotificationDetailsDTO
                return getDeepLinkForComment(
                    type = type,
                    deepLink = DeepLink.CarDetail,
                    id = "carId" to dto.payload?.car?.id,
                    commentId = dto.payload?.comment?.id,
                )
            }
            NotificationDetailsType.MENTION_IN_ROUTE_COMMENT -> {
                val dto = notificationDetailsDTO as MentionedInRouteCommentNotificationDetailsDTO
                return getDeepLinkForComment(
                    type = type,
                    deepLink = DeepLink.RouteDetails,
                    id = "routeId" to dto.payload?.route?.id,
                    commentId = dto.payload?.comment?.id,
                )
            }
            // For a reply to a comment, the parent comment's id becomes commentId and the reply's
            // own id becomes commentCommentId; relatingEntity decides which screen hosts the
            // comments.
            NotificationDetailsType.MENTION_IN_COMMENT_COMMENT -> {
                val dto = notificationDetailsDTO as MentionedInCommentCommentNotificationDetailsDTO
                return getDeepLinkForCommentComment(
                    type = type,
                    relatingEntity = dto.payload?.relatingEntity,
                    commentId = dto.payload?.parentComment?.id,
                    commentCommentId = dto.payload?.comment?.id,
                )
            }

            // **** GROUPS
            NotificationDetailsType.GROUP_INVITE -> {
                // Only a null id is rejected here; an empty id still yields a GroupDetails link,
                // whereas the thread and comment helpers also reject empty strings.
                val dto = notificationDetailsDTO as InviteToGroupNotificationDetailsDTO
                return dto.payload?.group?.id?.let {
                    DeepLink.GroupDetails.withParams(listOf("groupId" to it))
                } ?: run {
                    L.e { "Error obtaining deep link for params (type: ${dto.type}). GroupId is null." }
                    null
                }
            }
            // An accepted invite opens the group's thread overview rather than the group details
            // screen used for the invite itself.
            NotificationDetailsType.GROUP_INVITE_ACCEPT -> {
                val dto = notificationDetailsDTO as AcceptedGroupInviteNotificationDetailsDTO
                return dto.payload?.group?.id?.let {
                    DeepLink.GroupThreadOverView.withParams(listOf("groupId" to it))
                } ?: run {
                    L.e { "Error obtaining deep link for params (type: ${dto.type}). GroupId is null." }
                    null
                }
            }
            // New threads take the same path as thread mentions: groupId and threadId, with no
            // post.
            NotificationDetailsType.NEW_GROUP_THREAD -> {
                val dto = notificationDetailsDTO as CreatedGroupPostNotificationDetailsDTO
                return getDeepLinkForThreadDetails(
                    type = dto.type,
                    groupId = dto.payload?.group?.id,
                    threadId = dto.payload?.thread?.id,
                )
            }
            // A new post adds postId to the thread link, so the thread screen can target that
            // post.
            NotificationDetailsType.NEW_GROUP_POST -> {
                val dto = notificationDetailsDTO as CommentGroupPostNotificationDetailsDTO
                return getDeepLinkForThreadDetails(
                    type = dto.type,
                    groupId = dto.payload?.group?.id,
                    threadId = dto.payload?.thread?.id,
                    postId = dto.payload?.post?.id,
                )
            }
            // A reply is linked through its thread and post ids only; the reply's own id is not
            // passed on.
            NotificationDetailsType.NEW_GROUP_POST_REPLY -> {
                val dto = notificationDetailsDTO as CommentGroupPostCommentNotificationDetailsDTO
                return getDeepLinkForThreadDetails(
                    type = dto.type,
                    groupId = dto.payload?.group?.id,
                    threadId = dto.payload?.thread?.id,
                    postId = dto.payload?.post?.id,
                )
            }

            // **** PROFILE
            NotificationDetailsType.NEW_FOLLOWER -> {
                // A new follower opens that follower's profile, keyed by profileId.
                val dto = notificationDetailsDTO as FollowProfileNotificationDetailsDTO
                return dto.payload?.profile?.id?.let {
                    DeepLink.Profile.withParams(listOf("profileId" to it))
                } ?: run {
                    L.e { "Error obtaining deep link for params (type: ${dto.type}). ProfileId is null." }
                    null
                }
            }

            // **** ROUTE, CAR AND COMMENT
            NotificationDetailsType.SHARED_TO_USER -> {
                // Route shares, route comments, route likes and route comment likes all go through
                // the route-details helper, which carries only routeId.
                val dto = notificationDetailsDTO as SharedRouteToUserNotificationDetailsDTO
                return getDeepLinkForRouteDetails(
                    type = dto.type,
                    routeId = dto.payload?.route?.id,
                )
            }
            // A route shared to a group still opens the route itself, not the group.
            NotificationDetailsType.SHARED_TO_GROUP -> {
                val dto = notificationDetailsDTO as SharedRouteToGroupNotificationDetailsDTO
                return getDeepLinkForRouteDetails(
                    type = dto.type,
                    routeId = dto.payload?.route?.id,
                )
            }
            // The link carries no comment id, so it opens the route screen without a comment
            // target.
            NotificationDetailsType.COMMENT_ROUTE -> {
                val dto = notificationDetailsDTO as CommentRouteNotificationDetailsDTO
                return getDeepLinkForRouteDetails(
                    type = dto.type,
                    routeId = dto.payload?.route?.id,
                )
            }
            // Unlike LIKE_CAR_COMMENT, a comment on a car links to the car screen without a
            // commentId.
            NotificationDetailsType.COMMENT_CAR -> {
                val dto = notificationDetailsDTO as CommentCarNotificationDetailsDTO
                return getDeepLinkForCarDetails(
                    type = dto.type,
                    carId = dto.payload?.car?.id,
                )
            }
            // Uses the same relating-entity lookup as comment mentions, so replies on routes, cars
            // and profiles each open their own screen.
            NotificationDetailsType.COMMENT_COMMENT -> {
                val dto = notificationDetailsDTO as CommentCommentNotificationDetailsDTO
                return getDeepLinkForCommentComment(
                    type = dto.type,
                    relatingEntity = dto.payload?.relatingEntity,
                    commentId = dto.payload?.parentComment?.id,
                    commentCommentId = dto.payload?.comment?.id,
                )
            }
            // A route like opens the route details screen by routeId alone.
            NotificationDetailsType.LIKE_ROUTE -> {
                val dto = notificationDetailsDTO as LikeRouteNotificationDetailsDTO
                return getDeepLinkForRouteDetails(
                    type = dto.type,
                    routeId = dto.payload?.route?.id,
                )
            }
            // A car like opens the car details screen by carId alone.
            NotificationDetailsType.LIKE_CAR -> {
                val dto = notificationDetailsDTO as LikeCarNotificationDetailsDTO
                return getDeepLinkForCarDetails(
                    type = dto.type,
                    carId = dto.payload?.car?.id,
                )
            }
            // Routed through the comment helper, so this link needs both a non-empty carId and a
            // non-empty commentId.
            NotificationDetailsType.LIKE_CAR_COMMENT -> {
                val dto = notificationDetailsDTO as LikeCarCommentNotificationDetailsDTO
                return getDeepLinkForComment(
                    type = dto.type,
                    deepLink = DeepLink.CarDetail,
                    id = "carId" to dto.payload?.car?.id,
                    commentId = dto.payload?.comment?.id,
                )
            }
            // Like on a reply: parent and reply ids map to commentId and commentCommentId, as in
            // COMMENT_COMMENT.
            NotificationDetailsType.LIKE_COMMENT_COMMENT -> {
                val dto = notificationDetailsDTO as LikeCommentCommentNotificationDetailsDTO
                return getDeepLinkForCommentComment(
                    type = dto.type,
                    relatingEntity = dto.payload?.relatingEntity,
                    commentId = dto.payload?.parentComment?.id,
                    commentCommentId = dto.payload?.comment?.id,
                )
            }
            // A thread like opens the thread with no post.
            NotificationDetailsType.LIKE_GROUP_THREAD -> {
                val dto = notificationDetailsDTO as LikeGroupPostNotificationDetailsDTO
                return getDeepLinkForThreadDetails(
                    type = dto.type,
                    groupId = dto.payload?.group?.id,
                    threadId = dto.payload?.thread?.id,
                )
            }
            // A post like adds postId to the thread link.
            NotificationDetailsType.LIKE_GROUP_POST -> {
                val dto = notificationDetailsDTO as LikeGroupPostCommentNotificationDetailsDTO
                return getDeepLinkForThreadDetails(
                    type = dto.type,
                    groupId = dto.payload?.group?.id,
                    threadId = dto.payload?.thread?.id,
                    postId = dto.payload?.post?.id,
                )
            }
            // A like on a route comment opens only the route, without the comment id.
            NotificationDetailsType.LIKE_ROUTE_COMMENT -> {
                val dto = notificationDetailsDTO as LikeRouteCommentNotificationDetailsDTO
                return getDeepLinkForRouteDetails(
                    type = dto.type,
                    routeId = dto.payload?.route?.id,
                )
            }
        }
    }

    /**
     * Requires non-empty groupId and threadId, and otherwise logs all inputs and returns null.
     * Parameters keep the order groupId, threadId, then postId. For example, "g1", "t2", "p3" give
     * ThreadDetail with groupId=g1, threadId=t2 and postId=p3, and leaving out postId gives only
     * the first two. An empty postId is still appended, because only null is checked.
     */
    private fun getDeepLinkForThreadDetails(
        type: NotificationDetailsType,
        groupId: String?,
        threadId: String?,
        postId: String? = null,
    ): String? {
        if (groupId.isNullOrEmpty() || threadId.isNullOrEmpty()) {
            L.e { "Error obtaining deep link for params (type: $type, groupId: $groupId, threadId: $threadId, postId: $postId)" }
            return null
        }
        val deepLinkParams = mutableListOf<Pair<String, String>>(
            "groupId" to groupId,
            "threadId" to threadId,
        )
        postId?.let {
            deepLinkParams.add("postId" to it)
        }
        return DeepLink.ThreadDetail.withParams(deepLinkParams)
    }

    /**
     * id pairs the parameter name with a value that may be null, so one helper can serve car,
     * route and profile targets. Both the entity id and commentId must be non-empty.
     */
    private fun getDeepLinkForComment(
        type: NotificationDetailsType,
        deepLink: DeepLink,
        id: Pair<String, String?>,
        commentId: String?,
        commentCommentId: String? = null,
    ): String? {
        // Copied to a local because a smart cast on Pair.second is not possible; after the check
        // below the local is known to be a String for the list.
        val id2 = id.second
        if (id2.isNullOrEmpty() || commentId.isNullOrEmpty()) {
            L.e { "Error obtaining deep link for params (type: $type, ${id.first}: ${id.second}, commentId: $commentId, commentCommentId: $commentCommentId)" }
            return null
        }
        val deepLinkParams = mutableListOf<Pair<String, String>>(
            id.first to id2,
            "commentId" to commentId,
        )
        // Only getDeepLinkForCommentComment supplies this, which appends a third parameter after
        // the entity id and commentId.
        commentCommentId?.let {
            deepLinkParams.add("commentCommentId" to it)
        }
        return deepLink.withParams(deepLinkParams)
    }

    /**
     * Maps the relating entity to a parameter name and a screen: ROUTE gives routeId and
     * RouteDetails, CAR gives carId and CarDetail, PROFILE gives profileId and Profile. It then
     * delegates, so the same non-empty checks apply. A null entity or any other type is logged and
     * yields null.
     */
    private fun getDeepLinkForCommentComment(
        type: NotificationDetailsType,
        relatingEntity: SocialSummaryDTO?,
        commentId: String?,
        commentCommentId: String? = null,
    ): String? {
        // Declared without initial values so that each when branch must assign both values exactly
        // once.
        val id: Pair<String, String?>?
        val deepLink: DeepLink?
        when (relatingEntity?.type) {
            SocialSummaryType.ROUTE -> {
                id = "routeId" to (relatingEntity as RouteSocialSummaryDTO).id
                deepLink = DeepLink.RouteDetails
            }

            SocialSummaryType.CAR -> {
                id = "carId" to (relatingEntity as CarSocialSummaryDTO).id
                deepLink = DeepLink.CarDetail
            }

            SocialSummaryType.PROFILE -> {
                id = "profileId" to (relatingEntity as ProfileSocialSummaryDTO).id
                deepLink = DeepLink.Profile
            }

            else -> {
                id = null
                deepLink = null
            }
        }
        // Both values are null only in the else branch, so this test separates the mapped entity
        // types from the rest.
        return if (id != null && deepLink != null) {
            getDeepLinkForComment(
                type = type,
                deepLink = deepLink,
                id = id,
                commentId = commentId,
                commentCommentId = commentCommentId
            )
        } else {
            L.e { "Error obtaining deep link for params (type: $type, commentId: $commentId, commentCommentId: $commentCommentId, entityType: ${relatingEntity?.type})" }
            return null
        }
    }

    /**
     * Checks only for null, so an empty routeId still produces a RouteDetails link with routeId
     * set to that value.
     */
    private fun getDeepLinkForRouteDetails(
        type: NotificationDetailsType,
        routeId: String?,
    ): String? {
        return routeId?.let {
            DeepLink.RouteDetails.withParams(listOf("routeId" to it))
        } ?: run {
            L.e { "Error obtaining deep link for params (type: $type). ProfileId is null." }
            null
        }
    }

    /**
     * Checks only for null, so an empty carId still produces a CarDetail link with carId set to
     * that value.
     */
    private fun getDeepLinkForCarDetails(
        type: NotificationDetailsType,
        carId: String?,
    ): String? {
        return carId?.let {
            DeepLink.CarDetail.withParams(listOf("carId" to it))
        } ?: run {
            L.e { "Error obtaining deep link for params (type: $type). CarId is null." }
            null
        }
    }
}
