// Stands in for the backend's generic social-entity endpoints (/api/app/v1/entities/{id}/...:
// comments, likes, bookmarks, reports, seen/acknowledge, delete) and the system notifications.
package backendstub

import java.util.Date

/**
 * Keeps entities, comments, likes, bookmarks, reports and notifications in in-memory maps that
 * routes() serves over HTTP. A new comment goes through commentCreated, and a like that is new for
 * that profile goes through liked; both choose a notification type from the parent's entity type
 * and add it through notify, which skips self-actions and unknown recipients. deleteEntity
 * recurses into every comment whose parent is the removed id, so deleting an entity also removes
 * each reply beneath it.
 */
class Social(private val stub: BackendStub) {
    /** A social entity: type is one of route, car, profile, comment, picture, group_post, group, story. */
    class Entity(val id: String, val type: String, val ownerId: String?)
    class Comment(val id: String, val parentId: String, val authorId: String, var text: String, var pictureIds: List<String>, val created: Date = Date(), var modified: Date = created)
    class Notification(val id: String, val recipientId: String, val category: String, val type: String, val payload: Map<String, Any?>, val title: String, val created: Date = Date(), var read: Date? = null)

    val entities = linkedMapOf<String, Entity>()
    val comments = linkedMapOf<String, Comment>()
    /** Entity id to the profiles that like it, with the date. */
    val likes = mutableMapOf<String, LinkedHashMap<String, Date>>()
    val bookmarks = mutableMapOf<String, LinkedHashMap<String, Date>>()
    val reports = mutableMapOf<Pair<String, String>, String>()
    val notifications = mutableListOf<Notification>()

    fun registerEntity(id: String, type: String, ownerId: String?) {
        entities[id] = Entity(id, type, ownerId)
    }

    fun typeOf(id: String): String? = entities[id]?.type ?: if (stub.accounts.profiles.containsKey(id)) "profile" else null

    fun likers(id: String): List<String> = likes[id]?.keys?.toList() ?: emptyList()
    fun commentCount(id: String) = comments.values.count { it.parentId == id }
    fun bookmarkedBy(id: String, profileId: String) = bookmarks[id]?.containsKey(profileId) == true
    fun bookmarkDate(id: String, profileId: String) = bookmarks[id]?.get(profileId)

    /** SocialEntityMetaInfoDTO of an entity as the viewer sees it. */
    fun meta(id: String, created: Date, authorId: String?, viewer: String, extra: Map<String, Any?> = emptyMap()) = obj(
        "creation" to obj("date" to iso(created), "author" to stub.accounts.summaryOf(authorId, viewer)),
        "comments" to obj("count" to commentCount(id)),
        "likes" to obj("count" to likers(id).size, "likedBySelf" to likers(id).contains(viewer), "mostRelevant" to likes[id].orEmpty().entries.take(3).map { likeDto(id, it.key, it.value, viewer) }),
        "bookmarks" to obj("count" to (bookmarks[id]?.size ?: 0), "bookmarkedBySelf" to bookmarkedBy(id, viewer)),
        "visibility" to "public",
    ).apply { putAll(extra) }

    private fun likeDto(entityId: String, profileId: String, date: Date, viewer: String) = obj(
        "meta" to obj("creation" to obj("date" to iso(date), "author" to stub.accounts.summaryOf(profileId, viewer)), "modification" to obj("lastModifier" to iso(date))),
        "relatingEntity" to obj("id" to entityId, "type" to (typeOf(entityId) ?: "unknown")),
    )

    fun commentDto(c: Comment, viewer: String) = obj(
        "id" to c.id, "meta" to meta(c.id, c.created, c.authorId, viewer),
        "text" to tt(c.text),
        "pictures" to obj("pictureIds" to c.pictureIds, "primaryPictureId" to c.pictureIds.firstOrNull()),
    )

    /** The social summary of any entity for notification payloads: its type and id, with content where the app reads it. */
    fun summaryRef(id: String): Map<String, Any?> = when (val type = typeOf(id)) {
        "profile" -> stub.accounts.social(stub.accounts.profile(id))
        "picture" -> obj("type" to "picture", "id" to id, "content" to obj("id" to id))
        "group" -> stub.groups.social(id)
        "group_post" -> obj("type" to "group_post", "id" to id, "content" to obj("title" to stub.groups.posts[id]?.let { tt(it.title) }))
        else -> obj("type" to (type ?: "comment"), "id" to id)
    }

    /** Adds a notification for the recipient, unless the actor is the recipient. */
    fun notify(recipientId: String?, actorId: String?, category: String, type: String, payload: Map<String, Any?>, title: String) {
        if (recipientId == null || recipientId == actorId || !stub.accounts.profiles.containsKey(recipientId)) return
        notifications += Notification(newId("notification"), recipientId, category, type, payload, title)
    }

    private fun notificationDto(n: Notification) = obj(
        "id" to n.id, "version" to 1,
        "meta" to obj("creation" to obj("date" to iso(n.created))),
        "status" to obj("stackId" to n.id, "stacked" to false, "totalCount" to 1, "unreadCount" to if (n.read == null) 1 else 0, "readDate" to iso(n.read)),
        "title" to tt(n.title), "content" to tt(n.title), "category" to n.category,
        "details" to obj("type" to n.type, "payload" to n.payload),
    )

    private fun myNotification(r: Req, id: String) = notifications.firstOrNull { it.id == id && it.recipientId == r.myProfileId } ?: throw HttpError(404, "notification $id not found")

    /** Removes an entity from every domain with its comments, likes and bookmarks. */
    fun deleteEntity(id: String) {
        stub.catalog.cars.remove(id); stub.routes.routes.remove(id); stub.files.pictures.remove(id)
        stub.groups.groups.remove(id); stub.groups.posts.remove(id)
        comments.remove(id)
        comments.values.filter { it.parentId == id }.map { it.id }.forEach { deleteEntity(it) }
        entities.remove(id); likes.remove(id); bookmarks.remove(id)
    }

    private fun commentCreated(c: Comment, actor: Profile) {
        val parent = entities[c.parentId] ?: return
        val p = obj("profile" to stub.accounts.social(actor), "comment" to obj("type" to "comment", "id" to c.id))
        val owner = parent.ownerId
        when (parent.type) {
            "route" -> notify(owner, actor.id, "comment", "comment-route", p + ("route" to summaryRef(parent.id)), "${actor.displayName} commented on your route")
            "car" -> notify(owner, actor.id, "comment", "comment-car", p + ("car" to summaryRef(parent.id)), "${actor.displayName} commented on your car")
            "picture" -> notify(owner, actor.id, "comment", "comment-picture", p + ("picture" to summaryRef(parent.id)), "${actor.displayName} commented on your picture")
            "group_post" -> stub.groups.posts[parent.id]?.let { post ->
                notify(owner, actor.id, "post", "new-group-post", obj("profile" to stub.accounts.social(actor), "group" to stub.groups.social(post.groupId), "thread" to summaryRef(post.id), "post" to obj("type" to "comment", "id" to c.id)), "${actor.displayName} answered your thread")
            }
            "comment" -> comments[parent.id]?.let { pc ->
                notify(pc.authorId, actor.id, "comment", "comment-comment", p + obj("parentComment" to obj("type" to "comment", "id" to pc.id), "relatingEntity" to summaryRef(pc.parentId)), "${actor.displayName} replied to your comment")
            }
        }
    }

    private fun liked(id: String, actor: Profile) {
        val e = entities[id] ?: return
        val p = obj("profile" to stub.accounts.social(actor))
        val title = "${actor.displayName} likes your ${e.type.replace("_", " ")}"
        when (e.type) {
            "route" -> notify(e.ownerId, actor.id, "like", "like-route", p + ("route" to summaryRef(id)), title)
            "car" -> notify(e.ownerId, actor.id, "like", "like-car", p + ("car" to summaryRef(id)), title)
            "picture" -> notify(e.ownerId, actor.id, "like", "like-picture", p + ("picture" to summaryRef(id)), title)
            "group_post" -> stub.groups.posts[id]?.let { notify(e.ownerId, actor.id, "like", "like-group-thread", p + obj("group" to stub.groups.social(it.groupId), "thread" to summaryRef(id)), title) }
            "comment" -> comments[id]?.let { c ->
                val parentType = typeOf(c.parentId)
                val comment = obj("type" to "comment", "id" to c.id)
                when (parentType) {
                    "route", "car", "picture" -> notify(c.authorId, actor.id, "like", "like-$parentType-comment", p + obj(parentType to summaryRef(c.parentId), "comment" to comment), title)
                    "story" -> notify(c.authorId, actor.id, "like", "like-story-comment", p + obj("story" to obj("type" to "story", "id" to c.parentId), "comment" to comment), title)
                    else -> notify(c.authorId, actor.id, "like", "like-comment-comment", p + obj("comment" to comment, "parentComment" to obj("type" to "comment", "id" to c.parentId), "relatingEntity" to summaryRef(c.parentId)), title)
                }
            }
        }
    }

    fun routes() {
        stub.on("DELETE", "/api/app/v1/entities/{entityId}") { r ->
            val id = r.p("entityId")
            val account = r.me()
            if (id == account.profileId) {
                stub.accounts.deleteAccount(account)
            } else {
                val e = entities[id] ?: throw HttpError(404, "entity $id not found")
                val owner = e.ownerId ?: stub.files.pictures[id]?.ownerId
                if (owner != null && owner != account.profileId) throw HttpError(403, "not yours")
                deleteEntity(id)
            }
            obj("id" to id)
        }
        stub.on("GET", "/api/app/v1/entities/{entityId}/comments") { r ->
            val id = r.p("entityId")
            val list = comments.values.filter { it.parentId == id }
            page(sorted(list, r.q("sort") ?: "creationDate,desc", mapOf("creationDate" to { c: Comment -> c.created }, "likeCount" to { c: Comment -> likers(c.id).size })), r) { commentDto(it, r.myProfileId) }
        }
        stub.on("POST", "/api/app/v1/entities/{entityId}/comments") { r ->
            val me = r.me().profile ?: throw HttpError(404, "no profile")
            val parent = r.p("entityId")
            if (typeOf(parent) == null && stub.regions.story(parent) == null) throw HttpError(404, "entity $parent not found")
            val ids = (r.json["pictureIds"]?.map { it.asText() } ?: emptyList()) + listOfNotNull(r.json["pictureId"]?.asText()?.takeIf { it.isNotBlank() })
            val c = Comment(newId("comment"), parent, me.id, r.json["text"]?.asText() ?: "", ids.distinct())
            comments[c.id] = c
            registerEntity(c.id, "comment", me.id)
            commentCreated(c, me)
            stub.groups.touch(parent)
            commentDto(c, me.id)
        }
        stub.on("PATCH", "/api/app/v1/comments/{commentId}") { r ->
            val c = comments[r.p("commentId")] ?: throw HttpError(404, "comment not found")
            if (c.authorId != r.myProfileId) throw HttpError(403, "not your comment")
            r.json["text"]?.takeIf { !it.isNull }?.let { c.text = it.asText() }
            r.json["pictureIds"]?.takeIf { it.isArray }?.let { ids -> c.pictureIds = ids.map { it.asText() } }
            c.modified = Date()
            commentDto(c, r.myProfileId)
        }
        stub.on("DELETE", "/api/app/v1/comments/{commentId}") { r ->
            val c = comments[r.p("commentId")] ?: throw HttpError(404, "comment not found")
            if (c.authorId != r.myProfileId) throw HttpError(403, "not your comment")
            val dto = commentDto(c, r.myProfileId)
            deleteEntity(c.id)
            dto
        }
        stub.on("PUT", "/api/app/v1/entities/{entityId}/likes/me") { r ->
            val me = r.me().profile ?: throw HttpError(404, "no profile")
            val id = r.p("entityId")
            if (typeOf(id) == null && stub.regions.story(id) == null) throw HttpError(404, "entity $id not found")
            if (likes.getOrPut(id) { linkedMapOf() }.put(me.id, Date()) == null) liked(id, me)
            obj("id" to id)
        }
        stub.on("DELETE", "/api/app/v1/entities/{entityId}/likes/me") { r ->
            likes[r.p("entityId")]?.remove(r.myProfileId)
            obj("id" to r.p("entityId"))
        }
        stub.on("GET", "/api/app/v1/entities/{entityId}/likes") { r ->
            val id = r.p("entityId")
            val query = r.q("profiles.query")?.lowercase()
            var list = likes[id].orEmpty().entries.toList()
            if (!query.isNullOrBlank()) list = list.filter { e -> stub.accounts.profiles[e.key]?.let { listOfNotNull(it.handle, it.displayName) }.orEmpty().any { it.lowercase().contains(query) } }
            page(sorted(list, r.q("sort"), mapOf("creationDate" to { e: Map.Entry<String, Date> -> e.value })), r) { likeDto(id, it.key, it.value, r.myProfileId) }
        }
        stub.on("PUT", "/api/app/v1/entities/{entityId}/bookmarks/me") { r ->
            val id = r.p("entityId")
            if (typeOf(id) == null) throw HttpError(404, "entity $id not found")
            bookmarks.getOrPut(id) { linkedMapOf() }.putIfAbsent(r.me().profileId ?: throw HttpError(404, "no profile"), Date())
            obj("id" to id)
        }
        stub.on("DELETE", "/api/app/v1/entities/{entityId}/bookmarks/me") { r ->
            bookmarks[r.p("entityId")]?.remove(r.myProfileId)
            obj("id" to r.p("entityId"))
        }
        stub.on("PUT", "/api/app/v1/entities/{entityId}/reports/me") { r ->
            val id = r.p("entityId")
            if (typeOf(id) == null && stub.regions.story(id) == null) throw HttpError(404, "entity $id not found")
            val reportId = reports.getOrPut(id to r.myProfileId) { newId("report") }
            obj("id" to reportId)
        }
        stub.on("DELETE", "/api/app/v1/entities/{entityId}/notifications/me") { r ->
            stub.groups.markSeen(r.p("entityId"), r.myProfileId, null)
            obj("id" to r.p("entityId"))
        }
        stub.on("PUT", "/api/app/v1/entities/{entityId}/notifications/acknowledge") { r ->
            stub.groups.markSeen(r.p("entityId"), r.myProfileId, r.json["categories"]?.map { it.asText() } ?: emptyList())
            obj("id" to r.p("entityId"))
        }
        stub.on("GET", "/api/app/v1/notifications/instances/me") { r ->
            var list = notifications.filter { it.recipientId == r.myProfileId }
            if (r.bool("unreadOnly") == true) list = list.filter { it.read == null }
            page(sorted(list, r.q("sort") ?: "creationDate,desc", mapOf("creationDate" to { n: Notification -> n.created })), r) { notificationDto(it) }
        }
        stub.on("PUT", "/api/app/v1/notifications/instances/me/read") { r ->
            val now = Date()
            notifications.filter { it.recipientId == r.myProfileId && it.read == null }.onEach { it.read = now }.map { obj("id" to it.id) }
        }
        stub.on("GET", "/api/app/v1/notifications/instances/{instanceId}") { r -> notificationDto(myNotification(r, r.p("instanceId"))) }
        stub.on("PUT", "/api/app/v1/notifications/instances/{notificationId}/read") { r ->
            val n = myNotification(r, r.p("notificationId"))
            if (n.read == null) n.read = Date()
            obj("id" to n.id)
        }
    }
}
