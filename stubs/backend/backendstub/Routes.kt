// Stands in for the backend's route proposals (trip, round trip, GPX import, texts, create-route),
// routes (/api/v5/routes) and route shares. Geometry is computed from the request: trips follow the
// waypoints, round trips loop from the start in the asked bearing and duration, GPX keeps its track.
package backendstub

import com.fasterxml.jackson.databind.JsonNode
import java.util.Date
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin

/**
 * Keeps proposals, routes and shares in in-memory maps and a list, and routes() registers the HTTP
 * handlers that fill and read them: proposal handlers compute geometry with trip, loop or GPX
 * parsing; create-route turns a stored proposal into a Route; and each response is built by dto,
 * proposalDto or shareDto from the stored geometry through summary, elevation and Polyline
 * encoding, so registerSeeds and routes() need the accounts, social, groups and files parts of the
 * stub in place.
 */
typealias LatLng = Pair<Double, Double>

class Routes(private val stub: BackendStub) {
    class Proposal(val id: String, val type: String, val origin: String, val request: Map<String, Any?>, val geometry: List<LatLng>, val waypoints: List<LatLng>, val ownerId: String?, val speedKmh: Int) {
        val created = Date()
        var accepted = false
        var expiration: Date? = null
        var routeId: String? = null
    }
    class Route(val id: String, val authorId: String, var name: String, var description: String, val geometry: List<LatLng>, val waypoints: List<LatLng>, val origin: String, val speedKmh: Int) {
        val created = Date()
        var status = "DRAFT"
        var category: String? = null
        var seasons: List<String>? = null
        var pictureIds: List<String> = emptyList()
        var publishedDate: Date? = null
        val slug = name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-') + "-" + id.substringAfterLast("-")
        val published get() = status == "APPROVED" || status == "REVIEW"
    }
    class Share(val id: String, val routeId: String, val senderId: String, val receiverType: String, val receiverId: String, val created: Date = Date())

    val proposals = linkedMapOf<String, Proposal>()
    val routes = linkedMapOf<String, Route>()
    val shares = mutableListOf<Share>()

    init {
        // Published routes of the community around the seed members' homes.
        stub.accounts.profiles.values.filter { it.accountId == null }.forEachIndexed { i, p ->
            val start = p.coordinate ?: return@forEachIndexed
            val geometry = loop(start, 40_000.0 + i * 15_000, i * 60.0)
            val r = Route(newId("route"), p.id, "${listOf("Morning", "Sunset", "Weekend", "Valley", "Ridge", "Lakeside")[i]} loop", "A round trip from home by ${p.displayName}.", geometry, waypointsOf(geometry), "APP_GENERATOR", 70)
            r.status = "APPROVED"; r.publishedDate = r.created
            r.pictureIds = listOf(stub.files.generated("route-${r.id}"))
            routes[r.id] = r
        }
    }

    fun registerSeeds() = routes.values.forEach { stub.social.registerEntity(it.id, "route", it.authorId) }

    fun route(id: String) = routes[id] ?: throw HttpError(404, "route $id not found")

    // ---- geometry ------------------------------------------------------------------------------

    private fun offset(from: LatLng, meters: Double, bearingDeg: Double): LatLng {
        val b = bearingDeg * PI / 180
        val dLat = meters * cos(b) / 111_320.0
        val dLng = meters * sin(b) / (111_320.0 * cos(from.first * PI / 180))
        return from.first + dLat to from.second + dLng
    }

    /** A closed loop of the given length through the start, its centre in the bearing's direction, with gentle bends. */
    fun loop(start: LatLng, length: Double, bearing: Double, curvature: Double = 0.5): List<LatLng> {
        val radius = length / (2 * PI)
        val center = offset(start, radius, bearing)
        val n = 72
        return (0..n).map { k ->
            val angle = bearing + 180 + 360.0 * k / n
            val wobble = if (k == 0 || k == n) 0.0 else radius * 0.08 * curvature * sin(k * 1.7)
            offset(center, radius + wobble, angle)
        }
    }

    /** The path through the waypoints, each leg bent sideways by the curvature. */
    private fun trip(points: List<LatLng>, curvature: Double): List<LatLng> = points.zipWithNext().flatMapIndexed { leg, (a, b) ->
        val d = Regions.distanceMeters(a, b)
        val steps = (d / 400).toInt().coerceIn(4, 200)
        val heading = atan2(b.second - a.second, b.first - a.first) * 180 / PI
        (0 until steps).map { s ->
            val t = s.toDouble() / steps
            val base = a.first + (b.first - a.first) * t to a.second + (b.second - a.second) * t
            offset(base, d * 0.04 * curvature * sin(t * PI * (2 + leg % 3)), heading + 90)
        }
    } + listOf(points.last())

    private fun waypointsOf(g: List<LatLng>) = listOf(0, g.size / 3, 2 * g.size / 3, g.size - 1).distinct().map { g[it] }

    fun length(g: List<LatLng>) = g.zipWithNext().sumOf { (a, b) -> Regions.distanceMeters(a, b) }

    private fun curvature(g: List<LatLng>): Float {
        if (g.size < 3) return 0f
        val turns = g.windowed(3).sumOf { (a, b, c) ->
            val h1 = atan2(b.second - a.second, b.first - a.first); val h2 = atan2(c.second - b.second, c.first - b.first)
            abs(((h2 - h1 + 3 * PI) % (2 * PI)) - PI)
        }
        return (turns / (g.size - 2) / (PI / 4)).toFloat().coerceIn(0f, 1f)
    }

    fun elevation(g: List<LatLng>): Map<String, Any?> {
        val total = length(g)
        val samples = (0..40).map { k ->
            val p = g[(k * (g.size - 1)) / 40]
            obj("meter" to (total * k / 40).roundToInt(), "height" to Regions.heightAt(p))
        }
        return obj("maxHeight" to samples.maxOf { it["height"] as Int }, "samplingPoints" to samples)
    }

    fun summary(g: List<LatLng>, speedKmh: Int): Map<String, Any?> {
        val len = length(g)
        val heights = g.map { Regions.heightAt(it) }
        val climb = heights.zipWithNext().sumOf { (a, b) -> abs(b - a) }
        val slope = (climb / len.coerceAtLeast(1.0) * 20).toFloat().coerceIn(0f, 1f)
        val mountain = (heights.average() / 2000).toFloat().coerceIn(0f, 1f)
        val shore = (1 - mountain) * 0.2f
        val forest = (1 - mountain - shore) * 0.5f
        return obj(
            "drivingTimeInSeconds" to (len / (speedKmh / 3.6)).roundToInt(), "routeScore" to (curvature(g) * 0.6f + slope * 0.4f),
            "totalLengthInMeter" to len.roundToInt(), "curvatureRatio" to curvature(g), "averageSpeedKmh" to speedKmh, "slopeRatio" to slope,
            "environmentRatios" to obj("forest" to forest, "countryside" to (1 - mountain - shore - forest), "mountain" to mountain, "shore" to shore),
        )
    }

    // ---- rendering -----------------------------------------------------------------------------

    private fun proposedRoute(p: Proposal) = obj(
        "geometryPolyline" to Polyline.encode(p.geometry), "waypointsPolyline" to Polyline.encode(p.waypoints),
        "summary" to summary(p.geometry, p.speedKmh), "elevation" to elevation(p.geometry),
        "previewPicture" to obj("pictureId" to stub.files.generated("preview-${p.id}")), "tags" to emptyList<Any>(),
    )

    fun proposalDto(p: Proposal, withRequest: Boolean) = obj(
        "accepted" to p.accepted, "expirationDate" to iso(p.expiration), "id" to p.id, "proposalDate" to iso(p.created),
        "proposedRoute" to proposedRoute(p), "type" to p.type, "origin" to p.origin,
    ).apply { if (withRequest) put("request", p.request) }

    fun dto(r: Route, viewer: String, from: LatLng? = null, polyline: Boolean = true): Map<String, Any?> {
        val likers = stub.social.likers(r.id)
        val len = length(r.geometry)
        val summary = summary(r.geometry, r.speedKmh)
        return obj(
            "id" to r.id, "name" to r.name, "nameEncoded" to r.slug, "description" to tt(r.description),
            "geometryPolyline" to if (polyline) Polyline.encode(r.geometry) else "",
            "navigationPointsPolyline" to if (polyline) Polyline.encode(r.waypoints) else "",
            "waypointsPolyline" to Polyline.encode(r.waypoints),
            "status" to r.status, "origin" to r.origin, "authorId" to r.authorId,
            "bookmarkedByUser" to stub.social.bookmarkedBy(r.id, viewer), "category" to r.category,
            "commentCount" to stub.social.commentCount(r.id), "currentDistance" to (from?.let { Regions.distanceMeters(it, r.geometry.first()).roundToInt() } ?: 0),
            "drivenByUser" to false, "drivingTimeInSeconds" to (len / (r.speedKmh / 3.6)), "generated" to (r.origin == "APP_GENERATOR"),
            "likeCount" to likers.size, "likedByUser" to likers.contains(viewer), "rating" to (likers.size.coerceAtMost(5).toDouble()),
            "totalLengthInMeter" to len, "verified" to false, "verifiedDrives" to 0,
            "likedByUsers" to likers,
            "likedUserIds" to obj("prominentUserIds" to emptyList<String>(), "entourageUserIds" to likers.filter { stub.accounts.profiles[it]?.followers?.containsKey(viewer) == true }, "otherUserIds" to likers),
            // The route's own pictures, then its map preview last (the app leaves the last one out of editing).
            "pictureIds" to r.pictureIds.filter { stub.files.pictures.containsKey(it) } + stub.files.generated("preview-${r.id}"), "storyIds" to emptyList<String>(), "suggestedSeasons" to r.seasons,
            "elevation" to elevation(r.geometry), "summary" to summary,
            "previewPictureId" to (r.pictureIds.firstOrNull() ?: stub.files.generated("preview-${r.id}")),
            "tags" to emptyList<Any>(), "publishedDate" to iso(r.publishedDate),
        )
    }

    private fun visible(r: Route, viewer: String) = r.published || r.authorId == viewer

    // ---- changes -------------------------------------------------------------------------------

    private fun speedOf(request: JsonNode) = request.at("/routePreferences/feelGoodSpeed").takeIf { it.isNumber }?.asInt() ?: 70
    private fun curvatureOf(request: JsonNode) = request.at("/routePreferences/curvatureRatio").takeIf { it.isNumber }?.asDouble() ?: 0.5

    private fun newProposal(r: Req, type: String, origin: String, request: JsonNode, geometry: List<LatLng>, waypoints: List<LatLng>): Proposal {
        val p = Proposal(newId("proposal"), type, origin, mapper.convertValue(request, LinkedHashMap::class.java) as Map<String, Any?>, geometry, waypoints, r.account?.profileId, speedOf(request))
        proposals[p.id] = p
        return p
    }

    fun latLngOf(text: String?): LatLng? = text?.let { Regex("(-?[0-9.]+)\\s*,\\s*(-?[0-9.]+)").find(it) }?.let { it.groupValues[1].toDouble() to it.groupValues[2].toDouble() }

    private fun applyEdit(route: Route, n: JsonNode) {
        n["name"]?.takeIf { !it.isNull }?.let { route.name = it.asText() }
        n["description"]?.takeIf { !it.isNull }?.let { route.description = it.asText() }
        n["suggestedSeasons"]?.takeIf { it.isArray }?.let { s -> route.seasons = s.map { it.asText() } }
        n["pictureIds"]?.takeIf { it.isArray }?.let { s -> route.pictureIds = s.map { it.asText() } }
        n["category"]?.takeIf { !it.isNull }?.let { route.category = it.asText() }
        n["publish"]?.takeIf { !it.isNull }?.asBoolean()?.let { publish ->
            route.status = if (publish) "APPROVED" else "DRAFT"
            if (publish && route.publishedDate == null) route.publishedDate = Date()
        }
    }

    private fun shareContext(s: Share, viewer: String): Map<String, Any?> =
        if (s.receiverType == "group") obj("type" to "group", "summary" to stub.groups.groups[s.receiverId]?.let { stub.groups.summary(it, viewer) })
        else obj("type" to "profile", "summary" to stub.accounts.summaryOf(s.senderId, viewer))

    private fun shareDto(s: Share, viewer: String) = obj(
        "id" to s.id,
        "meta" to obj("creation" to obj("date" to iso(s.created), "author" to stub.accounts.summaryOf(s.senderId, viewer)), "modification" to obj("lastModifier" to iso(s.created))),
        "entity" to dto(route(s.routeId), viewer), "context" to shareContext(s, viewer),
    )

    /** Shares the receiver sees: to it directly, and with transitive also to the groups it is a member of. */
    private fun sharesFor(receiverId: String, transitive: Boolean) = shares.filter { s ->
        routes.containsKey(s.routeId) && (s.receiverId == receiverId ||
            (transitive && s.receiverType == "group" && stub.groups.groups[s.receiverId]?.members?.containsKey(receiverId) == true))
    }

    fun routes() {
        registerSeeds()
        stub.on("POST", "/api/v1/route-proposals/trip") { r ->
            val points = r.json["waypoints"]?.map { it["lat"].asDouble() to it["lng"].asDouble() } ?: emptyList()
            if (points.size < 2) throw HttpError(400, "at least two waypoints")
            proposalDto(newProposal(r, "trip", "APP_EDITOR", r.json, trip(points, curvatureOf(r.json)), points), true)
        }
        stub.on("POST", "/api/v1/route-proposals/roundtrip") { r ->
            val start = latLngOf(r.json["latLng"]?.asText()) ?: throw HttpError(400, "latLng missing")
            val duration = r.json.at("/roundtripPreferences/durationInSeconds").asInt(3600).coerceAtLeast(600)
            val bearing = r.json.at("/roundtripPreferences/bearingInDeg").takeIf { it.isNumber }?.asDouble() ?: ((start.first * 1000 + start.second * 100) % 360)
            val speed = speedOf(r.json)
            val geometry = loop(start, duration * speed / 3.6 * 0.9, bearing, curvatureOf(r.json))
            proposalDto(newProposal(r, "roundtrip", "APP_GENERATOR", r.json, geometry, waypointsOf(geometry)), true)
        }
        stub.on("POST", "/api/v1/route-proposals/gpx") { r ->
            val (fileName, bytes) = r.parts()["file"] ?: throw HttpError(400, "file missing")
            val text = String(bytes)
            val points = Regex("<(?:trkpt|rtept|wpt)[^>]*?lat=\"(-?[0-9.]+)\"[^>]*?lon=\"(-?[0-9.]+)\"").findAll(text).map { it.groupValues[1].toDouble() to it.groupValues[2].toDouble() }.toList()
                .ifEmpty { Regex("<(?:trkpt|rtept|wpt)[^>]*?lon=\"(-?[0-9.]+)\"[^>]*?lat=\"(-?[0-9.]+)\"").findAll(text).map { it.groupValues[2].toDouble() to it.groupValues[1].toDouble() }.toList() }
            if (points.size < 2) throw HttpError(400, "no track in the GPX file")
            val name = Regex("<name>([^<]*)</name>").find(text)?.groupValues?.get(1) ?: (fileName ?: "GPX route")
            val request = mapper.valueToTree<JsonNode>(obj("gpxFileName" to (fileName ?: "file"), "gpxRouteName" to name))
            proposalDto(newProposal(r, "trip", "APP_IMPORT_GPX", request, points, waypointsOf(points)), true)
        }
        stub.on("GET", "/api/v1/route-proposals/{proposalId}") { r -> proposalDto(proposals[r.p("proposalId")] ?: throw HttpError(404, "proposal not found"), false) }
        stub.on("POST", "/api/v1/route-proposals/{proposalId}/recommend-texts") { r ->
            val p = proposals[r.p("proposalId")] ?: throw HttpError(404, "proposal not found")
            val from = stub.regions.placeName(p.geometry.first()) ?: "the start"
            val to = stub.regions.placeName(p.geometry.last()) ?: "the destination"
            val km = (length(p.geometry) / 1000).roundToLong()
            val title = (p.request["gpxRouteName"] as? String) ?: if (p.type == "roundtrip") "Round trip from $from" else "From $from to $to"
            obj("title" to tt(title), "description" to tt("$km km with ${(curvature(p.geometry) * 100).roundToInt()} % curves, starting in $from."))
        }
        stub.on("POST", "/api/v1/route-proposals/{proposalId}/create-route") { r ->
            val me = r.me().profile ?: throw HttpError(404, "no profile")
            val p = proposals[r.p("proposalId")] ?: throw HttpError(404, "proposal not found")
            val name = r.json["name"]?.takeIf { !it.isNull }?.asText() ?: (p.request["gpxRouteName"] as? String) ?: "Route ${routes.size + 1}"
            val route = Route(newId("route"), me.id, name, "", p.geometry, p.waypoints, p.origin, p.speedKmh)
            applyEdit(route, r.json)
            routes[route.id] = route
            stub.social.registerEntity(route.id, "route", me.id)
            p.accepted = true; p.routeId = route.id
            dto(route, me.id)
        }
        stub.on("GET", "/api/v5/routes/my") { r ->
            val me = r.myProfileId
            val statuses = r.qs("status").flatMap { it.split(",") }.map { it.uppercase() }
            val list = routes.values.filter { it.authorId == me && (statuses.isEmpty() || it.status in statuses) }
            page(routeSort(list, r.qs("sortOption").firstOrNull(), r.qs("sortDirection").firstOrNull(), null), r) { dto(it, me) }
        }
        stub.on("GET", "/api/v5/routes/byname/{slug}") { r ->
            val route = routes.values.firstOrNull { it.slug == r.p("slug") && visible(it, r.myProfileId) } ?: throw HttpError(404, "route not found")
            dto(route, r.myProfileId)
        }
        stub.on("GET", "/api/v5/routes/published/{userId}") { r ->
            val user = r.p("userId")
            val list = routes.values.filter { it.authorId == user && (it.published || (r.bool("includeUnpublished") == true && user == r.myProfileId)) }
            page(list.sortedByDescending { it.publishedDate ?: it.created }, r) { dto(it, r.myProfileId, polyline = r.bool("includePolyline") != false) }
        }
        stub.on("GET", "/api/v5/routes/{routeId}") { r ->
            val route = route(r.p("routeId"))
            if (!visible(route, r.myProfileId) && shares.none { it.routeId == route.id }) throw HttpError(404, "route not found")
            dto(route, r.myProfileId)
        }
        stub.on("POST", "/api/v5/routes") { r ->
            val me = r.me().profile ?: throw HttpError(404, "no profile")
            val geometry = Polyline.decode(r.json["geometryPolyline"]?.asText() ?: "")
            if (geometry.size < 2) throw HttpError(400, "geometryPolyline needs two points")
            val waypoints = Polyline.decode(r.json["waypointsPolyline"]?.asText() ?: "").ifEmpty { waypointsOf(geometry) }
            val route = Route(newId("route"), me.id, r.json["name"]?.asText() ?: "Route", "", geometry, waypoints, r.json["origin"]?.takeIf { !it.isNull }?.asText() ?: "APP_EDITOR", 70)
            applyEdit(route, r.json)
            routes[route.id] = route
            stub.social.registerEntity(route.id, "route", me.id)
            dto(route, me.id)
        }
        stub.on("PATCH", "/api/v5/routes/{routeId}") { r ->
            val route = route(r.p("routeId"))
            if (route.authorId != r.myProfileId) throw HttpError(403, "not your route")
            applyEdit(route, r.json)
            dto(route, r.myProfileId)
        }
        stub.on("POST", "/api/v5/routes/{routeId}/bookmark") { r ->
            val route = route(r.p("routeId"))
            val me = r.me().profileId ?: throw HttpError(404, "no profile")
            if (r.json["bookmark"]?.asBoolean() == true) stub.social.bookmarks.getOrPut(route.id) { linkedMapOf() }.putIfAbsent(me, Date())
            else stub.social.bookmarks[route.id]?.remove(me)
            obj("id" to route.id)
        }
        stub.on("GET", "/api/v5/routes") { r ->
            val me = r.myProfileId
            val from = latLngOf(r.q("latLng"))
            var list = routes.values.filter { visible(it, me) }
            if (r.bool("onlyBookmarked") == true) list = list.filter { stub.social.bookmarkedBy(it.id, me) }
            if (r.bool("includeOwnRoutes") == false) list = list.filter { it.authorId != me }
            if (r.bool("excludePreviouslySharedRoutes") == true) list = list.filter { route -> shares.none { it.routeId == route.id && it.senderId == me } }
            r.q("search")?.lowercase()?.takeIf { it.isNotBlank() }?.let { q -> list = list.filter { it.name.lowercase().contains(q) } }
            if (r.bool("onlyWithPicture") == true) list = list.filter { it.pictureIds.isNotEmpty() }
            if (r.bool("onlyVerified") == true) list = emptyList()
            val radius = r.q("radius")?.toDoubleOrNull()
            if (from != null && radius != null) list = list.filter { Regions.distanceMeters(from, it.geometry.first()) <= radius }
            page(routeSort(list, r.q("sorting"), r.q("sortDirection"), from), r) { dto(it, me, from, r.bool("includePolyline") != false) }
        }
        stub.on("GET", "/api/app/v1/shares/routes/by-context") { r ->
            val receiver = r.q("receiverId") ?: r.myProfileId
            val grouped = sharesFor(receiver, r.bool("withTransitive") == true)
                .groupBy { if (it.receiverType == "group") "group:${it.receiverId}" else "profile:${it.senderId}" }
                .values.sortedByDescending { list -> list.maxOf { it.created } }
            page(grouped, r, 6) { list -> obj("context" to shareContext(list.first(), r.myProfileId), "shares" to list.sortedByDescending { it.created }.map { shareDto(it, r.myProfileId) }) }
        }
        stub.on("GET", "/api/app/v1/shares/routes") { r ->
            val receiver = r.q("receiverId") ?: r.myProfileId
            var list = sharesFor(receiver, r.bool("withTransitive") == true)
            r.q("contextId")?.let { c -> list = list.filter { it.senderId == c || it.receiverId == c } }
            page(sorted(list, r.q("sort") ?: "creationDate,desc", mapOf("creationDate" to { s: Share -> s.created })), r, 6) { shareDto(it, r.myProfileId) }
        }
        stub.on("GET", "/api/app/v1/shares/routes/{routeId}") { r ->
            val route = route(r.p("routeId"))
            val list = shares.filter { it.routeId == route.id }
            fun receivers(type: String) = list.filter { it.receiverType == type }.distinctBy { it.receiverId }.let { l ->
                obj("count" to l.size, "elements" to l.map {
                    if (type == "group") obj("type" to "group", "summary" to stub.groups.groups[it.receiverId]?.let { g -> stub.groups.summary(g, r.myProfileId) })
                    else obj("type" to "profile", "summary" to stub.accounts.summaryOf(it.receiverId, r.myProfileId))
                }, "mostRelevant" to l.take(3).map { it.receiverId })
            }
            val profiles = receivers("profile"); val groups = receivers("group")
            obj("count" to (profiles["count"] as Int) + (groups["count"] as Int), "perType" to obj("profile" to profiles, "group" to groups))
        }
        stub.on("PUT", "/api/app/v1/shares/routes/{routeId}") { r ->
            val route = route(r.p("routeId"))
            val me = r.me().profile ?: throw HttpError(404, "no profile")
            val notifyGroups = r.json["notificationGroupIds"]?.map { it.asText() }?.toSet() ?: emptySet()
            val targets = (r.json["profileIds"]?.map { "profile" to it.asText() } ?: emptyList()) + (r.json["groupIds"]?.map { "group" to it.asText() } ?: emptyList())
            for ((type, id) in targets) {
                if (type == "profile" && !stub.accounts.profiles.containsKey(id)) throw HttpError(404, "profile $id not found")
                if (type == "group" && stub.groups.groups[id]?.members?.containsKey(me.id) != true) throw HttpError(403, "not a member of group $id")
            }
            for ((type, id) in targets) {
                if (shares.any { it.routeId == route.id && it.senderId == me.id && it.receiverId == id }) continue
                shares += Share(newId("share"), route.id, me.id, type, id)
                val routeRef = obj("type" to "route", "id" to route.id)
                if (type == "profile") stub.social.notify(id, me.id, "share", "shared-to-user", obj("profile" to stub.accounts.social(me), "route" to routeRef), "${me.displayName} shared a route with you")
                else if (id in notifyGroups) stub.groups.groups[id]?.members?.keys?.forEach { member ->
                    stub.social.notify(member, me.id, "share", "shared-to-group", obj("profile" to stub.accounts.social(me), "group" to stub.groups.social(id), "route" to routeRef), "${me.displayName} shared a route in a group")
                }
            }
            obj("id" to route.id)
        }
    }

    fun routeSort(list: List<Route>, option: String?, direction: String?, from: LatLng?): List<Route> {
        val key: (Route) -> Comparable<*>? = when (option?.uppercase()) {
            "DISTANCE" -> { r -> from?.let { Regions.distanceMeters(it, r.geometry.first()) } ?: 0.0 }
            "RATING", "LIKES" -> { r -> stub.social.likers(r.id).size }
            "COMMENTS" -> { r -> stub.social.commentCount(r.id) }
            "LENGTH" -> { r -> length(r.geometry) }
            "NEWEST", "CREATION_DATE" -> { r -> r.created }
            else -> return list.sortedByDescending { it.created }
        }
        val cmp = compareBy(key)
        return list.sortedWith(if (direction.equals("DESC", true)) cmp.reversed() else cmp)
    }
}

/** Google's encoded polyline format at precision 6 (as the app decodes it). */
object Polyline {
    fun encode(points: List<LatLng>, precision: Int = 6): String {
        val factor = Math.pow(10.0, precision.toDouble())
        val out = StringBuilder()
        var lastLat = 0L; var lastLng = 0L
        for ((lat, lng) in points) {
            val la = (lat * factor).roundToLong(); val ln = (lng * factor).roundToLong()
            for (v in longArrayOf(la - lastLat, ln - lastLng)) {
                var x = if (v < 0) (v shl 1).inv() else v shl 1
                while (x >= 0x20) { out.append(((0x20 or (x and 0x1f).toInt()) + 63).toChar()); x = x shr 5 }
                out.append((x + 63).toInt().toChar())
            }
            lastLat = la; lastLng = ln
        }
        return out.toString()
    }

    fun decode(text: String, precision: Int = 6): List<LatLng> {
        val factor = Math.pow(10.0, precision.toDouble())
        val out = mutableListOf<LatLng>()
        var i = 0; var lat = 0L; var lng = 0L
        while (i < text.length) {
            val d = LongArray(2)
            for (k in 0..1) {
                var shift = 0; var result = 0L
                while (true) {
                    val b = text[i++].code - 63
                    result = result or ((b and 0x1f).toLong() shl shift)
                    shift += 5
                    if (b < 0x20) break
                }
                d[k] = if (result and 1L != 0L) (result shr 1).inv() else result shr 1
            }
            lat += d[0]; lng += d[1]
            out += lat / factor to lng / factor
        }
        return out
    }
}
