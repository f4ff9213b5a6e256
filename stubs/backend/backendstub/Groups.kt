// Stands in for the backend's groups: groups, members, posts (threads) per category, unread counts
// per member, recommendations, tags and invitations.
package backendstub

import java.util.Date

class Groups(private val stub: BackendStub) {
    class Group(val id: String, val ownerId: String, var title: String, var description: String?, var visibility: String, val created: Date = Date()) {
        var passcode: String? = null
        var coordinate: Pair<Double, Double>? = null
        var regionName: String? = null
        var tags: List<String> = emptyList()
        var pictureIds: List<String> = emptyList()
        var lastActivity: Date = created
        val slug: String = title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-') + "-" + id.substringAfterLast("-")
        val members = linkedMapOf<String, Date>()
    }
    class Post(val id: String, val groupId: String, val authorId: String, var categoryId: String, var title: String, var text: String, var pictureIds: List<String>, val created: Date = Date()) {
        var lastActivity: Date = created
    }
    class Invitation(val id: String, val groupId: String, val inviterId: String, val inviteeId: String, val created: Date = Date())

    companion object {
        val CATEGORIES = listOf("general" to "General", "together" to "Drive together", "pictures" to "Pictures", "other" to "Other")
            .map { (key, title) -> Triple("category-$key", title, "group-category-$key") }
    }

    val groups = linkedMapOf<String, Group>()
    val posts = linkedMapOf<String, Post>()
    val invitations = linkedMapOf<String, Invitation>()
    /** Group id to member profile id to category id to the count of posts not yet acknowledged. */
    private val unread = mutableMapOf<String, MutableMap<String, MutableMap<String, Int>>>()

    init {
        val seeds = listOf(
            Triple("Alpine Pass Collectors", "Every pass above 2000 m, one weekend at a time.", "profile-seed-1"),
            Triple("Swabian Back Roads", "Curvy roads between the Neckar and the Alb.", "profile-seed-2"),
            Triple("Tuscany Coast Club", "Sea views, cypress alleys and espresso stops.", "profile-seed-3"),
        )
        seeds.forEachIndexed { i, (title, description, owner) ->
            val g = Group(newId("group"), owner, title, description, if (i == 2) "protected" else "public", Date(System.currentTimeMillis() - (30L - i) * 86_400_000L))
            if (i == 2) g.passcode = "1234"
            g.coordinate = stub.accounts.profiles[owner]?.coordinate
            g.tags = listOf(listOf("alps", "passes"), listOf("curves", "weekend"), listOf("coast", "sunset"))[i]
            g.pictureIds = listOf(stub.files.generated("group-cover-${g.id}"))
            g.members[owner] = g.created
            stub.accounts.profiles.keys.filter { it != owner }.take(2 + i).forEach { g.members[it] = g.created }
            groups[g.id] = g
            val post = Post(newId("post"), g.id, owner, CATEGORIES[0].first, "Welcome to $title", description, emptyList(), g.created)
            posts[post.id] = post
        }
    }

    fun registerSeeds() {
        groups.values.forEach { stub.social.registerEntity(it.id, "group", it.ownerId) }
        posts.values.forEach { stub.social.registerEntity(it.id, "group_post", it.authorId) }
    }

    fun group(id: String) = groups[id] ?: throw HttpError(404, "group $id not found")
    private fun post(id: String) = posts[id] ?: throw HttpError(404, "post $id not found")

    /** A comment under a post counts as activity of the post and its group. */
    fun touch(entityId: String) {
        posts[entityId]?.let { p -> p.lastActivity = Date(); groups[p.groupId]?.lastActivity = p.lastActivity }
    }

    fun markSeen(groupId: String, profileId: String, categories: List<String>?) {
        val counts = unread[groupId]?.get(profileId) ?: return
        if (categories == null) counts.clear() else categories.forEach { counts.remove(it) }
    }

    private fun gallery(g: Group): Map<String, Any?> {
        val ids = (g.pictureIds + stub.files.picturesOf(g.id, "comment").map { it.id }).distinct().filter { stub.files.pictures.containsKey(it) }
        return obj("pictureIds" to ids, "primaryPictureId" to ids.firstOrNull())
    }

    private fun region(g: Group) = g.coordinate?.let { obj("coordinate" to coordinateJson(it), "name" to (g.regionName ?: stub.regions.placeName(it))?.let { n -> tt(n) }) }

    fun social(groupId: String) = groups[groupId]?.let { obj("type" to "group", "id" to it.id, "content" to obj("name" to tt(it.title), "gallery" to gallery(it))) }
        ?: obj("type" to "group", "id" to groupId)

    fun summary(g: Group, viewer: String) = obj(
        "id" to g.id, "meta" to stub.social.meta(g.id, g.created, g.ownerId, viewer),
        "content" to obj("name" to tt(g.title), "gallery" to gallery(g)), "region" to region(g),
    )

    fun dto(g: Group, viewer: String): Map<String, Any?> {
        val counts = unread[g.id]?.get(viewer).orEmpty().filterValues { it > 0 }
        val groupPosts = posts.values.filter { it.groupId == g.id }
        return obj(
            "id" to g.id,
            "content" to obj("name" to tt(g.title), "description" to g.description?.let { tt(it) }, "gallery" to gallery(g), "slug" to g.slug),
            "meta" to stub.social.meta(g.id, g.created, g.ownerId, viewer, obj(
                "tags" to obj("userProvided" to g.tags, "generated" to emptyList<Any>()),
                "notifications" to obj("unread" to counts.values.sum(), "unacknowledgedCount" to counts.values.sum(), "categoryCounts" to counts.map { (c, n) -> obj("category" to c, "count" to n) }),
                "visibility" to g.visibility,
            )),
            "members" to obj("count" to g.members.size, "owner" to stub.accounts.summaryOf(g.ownerId, viewer), "member" to g.members.containsKey(viewer)),
            "posts" to obj("postCount" to groupPosts.size, "totalCommentCount" to groupPosts.sumOf { stub.social.commentCount(it.id) }, "lastPostCreation" to iso(groupPosts.maxOfOrNull { it.created })),
            "region" to region(g),
        )
    }

    private fun categoryTitle(id: String) = CATEGORIES.firstOrNull { it.first == id }?.let { ce(it.second, "icon", it.third) } ?: ce(id)

    fun postDto(p: Post, viewer: String) = obj(
        "id" to p.id, "meta" to stub.social.meta(p.id, p.created, p.authorId, viewer),
        "relatingEntity" to obj("id" to p.groupId, "type" to "group"),
        "pictures" to (p.pictureIds + stub.files.picturesOf(p.id, "comment").map { it.id }).distinct().filter { stub.files.pictures.containsKey(it) }.let { obj("pictureIds" to it, "primaryPictureId" to it.firstOrNull()) },
        "text" to tt(p.text), "title" to tt(p.title),
        "category" to obj("id" to p.categoryId, "title" to categoryTitle(p.categoryId)),
    )

    private fun invitationDto(i: Invitation, viewer: String) = obj(
        "id" to i.id, "invitedTo" to dto(group(i.groupId), viewer), "meta" to stub.social.meta(i.id, i.created, i.inviterId, viewer),
    )

    private fun applyGroup(g: Group, r: Req) {
        val n = r.json
        n["title"]?.takeIf { !it.isNull }?.let { g.title = it.asText() }
        n["description"]?.takeIf { !it.isNull }?.let { g.description = it.asText() }
        n["visibility"]?.takeIf { !it.isNull }?.asText()?.let {
            if (it !in setOf("public", "private", "protected")) throw HttpError(400, "visibility $it")
            g.visibility = it
        }
        n["passcode"]?.takeIf { !it.isNull }?.let { g.passcode = it.asText() }
        if (g.visibility == "protected" && g.passcode == null) g.passcode = (1000 + Math.floorMod(g.id.hashCode(), 9000)).toString()
        n["region"]?.takeIf { !it.isNull }?.let { reg -> coordinateOf(reg["coordinate"])?.let { g.coordinate = it }; reg["name"]?.takeIf { !it.isNull }?.let { g.regionName = it.asText() } }
        n["tags"]?.takeIf { it.isArray }?.let { t -> g.tags = t.map { it.asText() } }
        n["pictureIds"]?.takeIf { it.isArray }?.let { t -> g.pictureIds = t.map { it.asText() } }
    }

    private fun ownGroup(r: Req): Group {
        val g = group(r.p("groupId"))
        if (g.ownerId != r.myProfileId) throw HttpError(403, "not the owner")
        return g
    }

    private fun join(g: Group, profileId: String) {
        if (g.members.putIfAbsent(profileId, Date()) == null) g.lastActivity = Date()
        invitations.values.removeIf { it.groupId == g.id && it.inviteeId == profileId }
    }

    private fun distanceTo(g: Group, me: Profile?): Double {
        val a = g.coordinate ?: return Double.MAX_VALUE
        val b = me?.coordinate ?: return 0.0
        return Regions.distanceMeters(a, b)
    }

    fun routes() {
        registerSeeds()
        stub.on("POST", "/api/app/v1/groups") { r ->
            val me = r.me().profile ?: throw HttpError(404, "no profile")
            val title = r.json["title"]?.asText()?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "title missing")
            val g = Group(newId("group"), me.id, title, null, "public")
            applyGroup(g, r)
            g.members[me.id] = g.created
            groups[g.id] = g
            stub.social.registerEntity(g.id, "group", me.id)
            dto(g, me.id)
        }
        stub.on("GET", "/api/app/v1/groups") { r ->
            val me = r.myProfileId
            var list = groups.values.filter { it.visibility != "private" || it.members.containsKey(me) }
            r.q("query")?.lowercase()?.takeIf { it.isNotBlank() }?.let { q -> list = list.filter { it.title.lowercase().contains(q) || it.tags.any { t -> t.lowercase().contains(q) } } }
            when (r.q("userRelation")?.uppercase()) {
                "OWNER" -> list = list.filter { it.ownerId == me }
                "MEMBER", "DRIVER" -> list = list.filter { it.members.containsKey(me) }
                "NONE" -> list = list.filter { !it.members.containsKey(me) }
            }
            r.bool("bookmarked")?.let { b -> list = list.filter { stub.social.bookmarkedBy(it.id, me) == b } }
            page(sorted(list, r.q("sort"), mapOf(
                "lastActivity" to { g: Group -> g.lastActivity }, "creationDate" to { g: Group -> g.created },
                "bookmarkDate" to { g: Group -> stub.social.bookmarkDate(g.id, me) }, "name" to { g: Group -> g.title },
                "memberCount" to { g: Group -> g.members.size })), r) { dto(it, me) }
        }
        stub.on("GET", "/api/app/v1/groups/suggestions/promoted") { r ->
            val me = r.myProfileId
            page(groups.values.filter { it.visibility != "private" && !it.members.containsKey(me) }.sortedByDescending { it.members.size }, r, 6) { dto(it, me) }
        }
        stub.on("GET", "/api/app/v1/groups/suggestions/me") { r ->
            val me = r.myProfileId
            val profile = stub.accounts.profiles[me]
            page(groups.values.filter { it.visibility != "private" && !it.members.containsKey(me) }.sortedBy { distanceTo(it, profile) }, r, 6) { dto(it, me) }
        }
        stub.on("GET", "/api/app/v1/groups/recommendations/tags") { r ->
            val tags = groups.values.flatMap { it.tags }.groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.map { it.key }
            page(tags, r, 10) { obj("value" to tt(it)) }
        }
        stub.on("GET", "/api/app/v1/groups/invitations") { r ->
            val me = r.myProfileId
            val list = invitations.values.filter { it.inviteeId == me && groups.containsKey(it.groupId) }
            page(sorted(list, r.q("sort") ?: "creationDate,desc", mapOf("creationDate" to { i: Invitation -> i.created })), r, 6) { invitationDto(it, me) }
        }
        stub.on("POST", "/api/app/v1/groups/invitations/{invitationId}/accept") { r ->
            val i = invitations[r.p("invitationId")]?.takeIf { it.inviteeId == r.myProfileId } ?: throw HttpError(404, "invitation not found")
            val g = group(i.groupId)
            join(g, i.inviteeId)
            stub.accounts.profiles[i.inviteeId]?.let { me ->
                stub.social.notify(i.inviterId, me.id, "invite", "group-invite-accept", obj("profile" to stub.accounts.social(me), "group" to social(g.id)), "${me.displayName} joined ${g.title}")
            }
            obj("id" to i.id)
        }
        stub.on("POST", "/api/app/v1/groups/invitations/{invitationId}/reject") { r ->
            val i = invitations[r.p("invitationId")]?.takeIf { it.inviteeId == r.myProfileId } ?: throw HttpError(404, "invitation not found")
            invitations.remove(i.id)
            obj("id" to i.id)
        }
        stub.on("GET", "/api/app/v1/groups/posts/{postId}") { r -> postDto(post(r.p("postId")), r.myProfileId) }
        stub.on("PATCH", "/api/app/v1/groups/posts/{postId}") { r ->
            val p = post(r.p("postId"))
            if (p.authorId != r.myProfileId) throw HttpError(403, "not your post")
            r.json["title"]?.takeIf { !it.isNull }?.let { p.title = it.asText() }
            r.json["text"]?.takeIf { !it.isNull }?.let { p.text = it.asText() }
            r.json["categoryId"]?.takeIf { !it.isNull }?.let { p.categoryId = it.asText() }
            r.json["pictureIds"]?.takeIf { it.isArray }?.let { ids -> p.pictureIds = ids.map { it.asText() } }
            postDto(p, r.myProfileId)
        }
        stub.on("DELETE", "/api/app/v1/groups/posts/{postId}") { r ->
            val p = post(r.p("postId"))
            if (p.authorId != r.myProfileId && groups[p.groupId]?.ownerId != r.myProfileId) throw HttpError(403, "not your post")
            val dto = postDto(p, r.myProfileId)
            stub.social.deleteEntity(p.id)
            dto
        }
        stub.on("GET", "/api/app/v1/groups/{groupId}") { r -> dto(group(r.p("groupId")), r.myProfileId) }
        stub.on("PATCH", "/api/app/v1/groups/{groupId}") { r -> ownGroup(r).also { applyGroup(it, r) }.let { dto(it, r.myProfileId) } }
        stub.on("DELETE", "/api/app/v1/groups/{groupId}") { r ->
            val g = ownGroup(r)
            posts.values.filter { it.groupId == g.id }.map { it.id }.forEach { stub.social.deleteEntity(it) }
            invitations.values.removeIf { it.groupId == g.id }
            stub.social.deleteEntity(g.id)
            obj("id" to g.id)
        }
        stub.on("PUT", "/api/app/v1/groups/{groupId}/members/me") { r ->
            val g = group(r.p("groupId"))
            val me = r.me().profileId ?: throw HttpError(404, "no profile")
            val invited = invitations.values.any { it.groupId == g.id && it.inviteeId == me }
            when {
                g.members.containsKey(me) || invited || g.visibility == "public" -> {}
                g.visibility == "protected" -> if (r.json["passcode"]?.asText() != g.passcode) throw HttpError(403, "wrong passcode")
                else -> throw HttpError(403, "private group: invitation needed")
            }
            join(g, me)
            obj("id" to g.id)
        }
        stub.on("DELETE", "/api/app/v1/groups/{groupId}/members/me") { r ->
            val g = group(r.p("groupId"))
            if (g.ownerId == r.myProfileId) throw HttpError(409, "the owner cannot leave")
            g.members.remove(r.myProfileId)
            unread[g.id]?.remove(r.myProfileId)
            obj("id" to g.id)
        }
        stub.on("GET", "/api/app/v1/groups/{groupId}/members") { r ->
            val g = group(r.p("groupId"))
            val roles = r.qs("roles").flatMap { it.split(",") }.map { it.uppercase() }
            val list = g.members.entries.filter { (id, _) ->
                roles.isEmpty() || ("OWNER" in roles && id == g.ownerId) || (("MEMBER" in roles || "DRIVER" in roles) && id != g.ownerId)
            }.filter { stub.accounts.profiles.containsKey(it.key) }
            page(list, r, 6) { (id, joined) -> obj("profile" to stub.accounts.summaryOf(id, r.myProfileId), "owner" to (id == g.ownerId), "joinedDate" to iso(joined)) }
        }
        stub.on("GET", "/api/app/v1/groups/{groupId}/posts/categories") { r ->
            val g = group(r.p("groupId"))
            page(CATEGORIES, r, 20) { (id, title, icon) -> obj("id" to id, "title" to ce(title, "icon", icon), "posts" to obj("count" to posts.values.count { it.groupId == g.id && it.categoryId == id })) }
        }
        stub.on("GET", "/api/app/v1/groups/{groupId}/posts") { r ->
            val g = group(r.p("groupId"))
            val categories = r.qs("categoryId").flatMap { it.split(",") }.filter { it.isNotBlank() }
            val list = posts.values.filter { it.groupId == g.id && (categories.isEmpty() || it.categoryId in categories) }
            page(sorted(list, r.q("sort") ?: "creationDate,desc", mapOf(
                "creationDate" to { p: Post -> p.created }, "lastActivity" to { p: Post -> p.lastActivity },
                "likeCount" to { p: Post -> stub.social.likers(p.id).size })), r, 10) { postDto(it, r.myProfileId) }
        }
        stub.on("POST", "/api/app/v1/groups/{groupId}/posts") { r ->
            val g = group(r.p("groupId"))
            val me = r.me().profile ?: throw HttpError(404, "no profile")
            if (!g.members.containsKey(me.id)) throw HttpError(403, "members only")
            val category = r.json["categoryId"]?.asText()?.takeIf { id -> CATEGORIES.any { it.first == id } } ?: throw HttpError(400, "unknown categoryId")
            val ids = (r.json["pictureIds"]?.map { it.asText() } ?: emptyList()) + listOfNotNull(r.json["pictureId"]?.takeIf { !it.isNull }?.asText()?.takeIf { it.isNotBlank() })
            val p = Post(newId("post"), g.id, me.id, category, r.json["title"]?.asText() ?: "", r.json["text"]?.asText() ?: "", ids.distinct())
            posts[p.id] = p
            g.lastActivity = p.created
            stub.social.registerEntity(p.id, "group_post", me.id)
            g.members.keys.filter { it != me.id }.forEach { member ->
                unread.getOrPut(g.id) { mutableMapOf() }.getOrPut(member) { mutableMapOf() }.merge(category, 1, Int::plus)
                stub.social.notify(member, me.id, "post", "new-group-thread", obj("profile" to stub.accounts.social(me), "group" to social(g.id), "thread" to stub.social.summaryRef(p.id)), "${me.displayName} posted in ${g.title}")
            }
            postDto(p, me.id)
        }
        stub.on("POST", "/api/app/v1/groups/{groupId}/invitations") { r ->
            val g = group(r.p("groupId"))
            val me = r.me().profile ?: throw HttpError(404, "no profile")
            if (!g.members.containsKey(me.id)) throw HttpError(403, "members only")
            var last: String? = null
            r.json["profileIds"]?.map { it.asText() }?.filter { stub.accounts.profiles.containsKey(it) && !g.members.containsKey(it) }?.forEach { invitee ->
                val existing = invitations.values.firstOrNull { it.groupId == g.id && it.inviteeId == invitee }
                val i = existing ?: Invitation(newId("invitation"), g.id, me.id, invitee).also {
                    invitations[it.id] = it
                    stub.social.notify(invitee, me.id, "invite", "group-invite", obj("profile" to stub.accounts.social(me), "group" to social(g.id)), "${me.displayName} invites you to ${g.title}")
                }
                last = i.id
            }
            obj("id" to (last ?: g.id))
        }
    }
}
