// Stands in for the backend's region endpoints of the dashboard (region id "lat,lng-radius": route
// filters and lists, presets, route of the week, people nearby, stories and subtypes, surveys),
// single stories, and the weather host (tomorrow.io timelines), computed from position and time.
package backendstub

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class Regions(private val stub: BackendStub) {
    class Place(val name: String, val at: LatLng)
    class Story(val id: String, val headline: String, val subHeadline: String, val text: String, val subType: String, val at: LatLng, val place: String, val position: Int) {
        val slug = headline.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
        val created = Date(System.currentTimeMillis() - position * 3_600_000L)
    }
    class Survey(val id: String, val title: String, val choices: List<String>)

    companion object {
        val PLACES = listOf(
            "Stuttgart" to (48.7758 to 9.1829), "Munich" to (48.1351 to 11.5820), "Garmisch-Partenkirchen" to (47.4917 to 11.0955),
            "Innsbruck" to (47.2692 to 11.4041), "Salzburg" to (47.8095 to 13.0550), "Zurich" to (47.3769 to 8.5417),
            "Lucerne" to (47.0502 to 8.3093), "Bolzano" to (46.4983 to 11.3548), "Lake Como" to (45.9937 to 9.2570),
            "Florence" to (43.7696 to 11.2558), "Siena" to (43.3188 to 11.3308), "Nice" to (43.7102 to 7.2620),
            "Lyon" to (45.7640 to 4.8357), "Frankfurt" to (50.1109 to 8.6821), "Cologne" to (50.9375 to 6.9603),
            "Hamburg" to (53.5511 to 9.9937), "Berlin" to (52.5200 to 13.4050), "Amsterdam" to (52.3676 to 4.9041),
            "Vienna" to (48.2082 to 16.3738), "Ljubljana" to (46.0569 to 14.5058), "Black Forest" to (48.0 to 8.2),
        ).map { Place(it.first, it.second) }

        val SUBTYPES = listOf("restaurant" to "Restaurants", "viewpoint" to "Viewpoints", "museum" to "Museums", "hotel" to "Hotels")

        fun distanceMeters(a: LatLng, b: LatLng): Double {
            val r = 6_371_000.0
            val dLat = (b.first - a.first) * PI / 180; val dLng = (b.second - a.second) * PI / 180
            val h = sin(dLat / 2) * sin(dLat / 2) + cos(a.first * PI / 180) * cos(b.first * PI / 180) * sin(dLng / 2) * sin(dLng / 2)
            return 2 * r * asin(sqrt(h))
        }

        /** A smooth terrain: higher towards the Alps' latitude band, with ridges. */
        fun heightAt(p: LatLng): Int {
            val alps = (1 - abs(p.first - 46.8) / 3).coerceIn(0.0, 1.0)
            return (200 + alps * 1800 * (0.5 + 0.5 * abs(sin(p.first * 40) * cos(p.second * 30))) + 100 * abs(sin(p.second * 7))).roundToInt()
        }
    }

    val stories = mutableListOf<Story>()
    private val surveys = listOf(
        Survey("survey-1", "What do you look for in a route?", listOf("Curves", "Views", "Quiet roads")),
        Survey("survey-2", "When do you drive most?", listOf("Early morning", "Afternoon", "Evening")),
        Survey("survey-3", "How long is your ideal trip?", listOf("Under an hour", "Half a day", "All day")),
    )
    /** (profile id, survey id) to the answer: a choice id, or "skip". */
    val answers = mutableMapOf<Pair<String, String>, String>()
    private val weekly = mutableMapOf<String, String>()

    init {
        PLACES.forEachIndexed { i, place ->
            SUBTYPES.forEachIndexed { k, (sub, _) ->
                if ((i + k) % 2 == 0) {
                    val at = place.at.first + 0.05 * (k + 1) to place.at.second - 0.04 * (k + 1)
                    val headline = when (sub) { "restaurant" -> "Dining near ${place.name}"; "viewpoint" -> "Lookout above ${place.name}"; "museum" -> "Car museum in ${place.name}"; else -> "Driver's hotel in ${place.name}" }
                    stories += Story("story-${i + 1}-$sub", headline, "A stop worth the detour", "Worth a stop on any drive around ${place.name}: park, look around and enjoy the roads on the way.", "subtype-$sub", at, place.name, i * 4 + k)
                }
            }
        }
    }

    fun registerSeeds() = stories.forEach { stub.social.registerEntity(it.id, "story", null) }

    fun story(id: String?) = stories.firstOrNull { it.id == id }

    fun placeName(at: LatLng): String? = PLACES.minByOrNull { distanceMeters(it.at, at) }?.takeIf { distanceMeters(it.at, at) < 60_000 }?.name

    /** Parses the client's region id "lat,lng-radiusInMeter". */
    private fun region(r: Req): Pair<LatLng, Double> {
        val m = Regex("^(-?[0-9.]+),(-?[0-9.]+)-([0-9.]+)$").find(r.p("regionId")) ?: throw HttpError(400, "region id ${r.p("regionId")}")
        return (m.groupValues[1].toDouble() to m.groupValues[2].toDouble()) to m.groupValues[3].toDouble()
    }

    private fun inRegion(at: LatLng, region: Pair<LatLng, Double>) = distanceMeters(at, region.first) <= region.second

    private fun subTypeDto(id: String, count: Int, position: Int) = obj(
        "id" to id, "title" to ce(SUBTYPES.first { "subtype-${it.first}" == id }.second), "count" to count, "position" to position, "alias" to id.removePrefix("subtype-"),
    )

    private fun storyDto(s: Story, viewer: String, from: LatLng? = null) = obj(
        "id" to s.id, "headline" to tt(s.headline), "subHeadline" to tt(s.subHeadline),
        "content" to listOf(
            obj("type" to "TEXT_ELEMENT", "htmlMarkDown" to tt(s.text)),
            obj("type" to "IMAGE_ELEMENT", "pictureId" to stub.files.generated("story-${s.id}-2"), "translatableCredit" to tt("Roads community")),
            obj("type" to "QUOTE_ELEMENT", "credit" to s.place, "text" to tt("The best part of the trip was the road there.")),
        ),
        "pictureId" to stub.files.generated("story-${s.id}"), "authorCredit" to "Roads editorial",
        "likeCount" to stub.social.likers(s.id).size, "commentsCount" to stub.social.commentCount(s.id),
        "likedByUser" to stub.social.likers(s.id).contains(viewer),
        "likedUserIds" to obj("prominentUserIds" to emptyList<String>(), "entourageUserIds" to emptyList<String>(), "otherUserIds" to stub.social.likers(s.id)),
        "landmarks" to listOf(obj(
            "id" to "landmark-${s.id}", "name" to tt(s.headline), "description" to tt(s.subHeadline),
            "gallery" to obj("pictureIds" to listOf(stub.files.generated("story-${s.id}")), "primaryPictureId" to "story-${s.id}"),
            "location" to coordinateJson(s.at), "subType" to subTypeDto(s.subType, 1, SUBTYPES.indexOfFirst { "subtype-${it.first}" == s.subType }),
            "distance_to_start" to (from?.let { distanceMeters(it, s.at) } ?: 0.0),
        )),
        "nameEncoded" to s.slug,
    )

    private val filters = listOf("popular" to "Popular", "curviest" to "Curviest", "latest" to "Latest", "mostdriven" to "Most driven", "entourage" to "From people you follow", "short" to "Short trips")

    private fun regionRoutes(r: Req) = region(r).let { reg -> stub.routes.routes.values.filter { it.published && inRegion(it.geometry.first(), reg) } }

    private fun weekOfRoute(r: Req): Routes.Proposal {
        val (center, _) = region(r)
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val key = "${r.p("regionId")}@${cal.get(Calendar.YEAR)}-${cal.get(Calendar.WEEK_OF_YEAR)}"
        weekly[key]?.let { id -> stub.routes.proposals[id]?.let { return it } }
        val geometry = stub.routes.loop(center, 80_000.0, (cal.get(Calendar.WEEK_OF_YEAR) * 47 % 360).toDouble(), 0.8)
        val p = Routes.Proposal(newId("proposal"), "roundtrip", "ROUTE_OF_WEEK", obj(), geometry, listOf(geometry.first(), geometry[geometry.size / 2], geometry.last()), null, 75)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); cal.set(Calendar.HOUR_OF_DAY, 23); cal.add(Calendar.WEEK_OF_YEAR, 1)
        p.expiration = cal.time
        stub.routes.proposals[p.id] = p
        weekly[key] = p.id
        return p
    }

    /**
     * Unlike the tomorrow.io timelines service, which looks up weather data for the fields and
     * timesteps named in the request and needs an API key, this stub reads only "location" from
     * the body and checks no key. It always answers with one "current" interval holding just
     * temperature and weatherCode, both computed from latitude, longitude, day of year and the UTC
     * clock rather than from observed or forecast data.
     */
    private fun weather(r: Req): Any {
        val at = stub.routes.latLngOf(r.json["location"]?.asText()) ?: throw HttpError(400, "location missing")
        val now = Date()
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = now }
        val localHour = (cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) / 60.0 + at.second / 15 + 24) % 24
        val season = cos(2 * PI * (cal.get(Calendar.DAY_OF_YEAR) - 196) / 365.0) * (if (at.first >= 0) 1 else -1)
        val temperature = 30 - 0.4 * abs(at.first) + season * abs(at.first) / 6 + 4 * cos(2 * PI * (localHour - 15) / 24) - heightAt(at) / 300.0
        val wet = Math.floorMod((at.first * 10).roundToInt() * 31 + (at.second * 10).roundToInt() * 17 + cal.get(Calendar.DAY_OF_YEAR) * 7 + cal.get(Calendar.HOUR_OF_DAY) / 3, 10)
        val code = when {
            wet >= 8 && temperature < 0 -> 5000
            wet >= 8 -> 4001
            wet == 7 -> 4000
            wet >= 5 -> 1001
            wet >= 3 -> 1101
            else -> if (localHour in 6.0..20.0) 1000 else 1100
        }
        val time = iso(now)
        return obj("data" to obj("timelines" to listOf(obj(
            "timestep" to "current", "startTime" to time, "endTime" to time,
            "intervals" to listOf(obj("startTime" to time, "values" to obj("temperature" to (temperature * 10).roundToInt() / 10.0, "weatherCode" to code.toDouble()))),
        ))))
    }

    fun routes() {
        registerSeeds()
        stub.on("POST", "/v4/timelines") { r -> weather(r) }
        stub.on("GET", "/api/v3/stories/{storyId}") { r -> storyDto(story(r.p("storyId")) ?: throw HttpError(404, "story not found"), r.myProfileId) }
        stub.on("GET", "/api/app/v1/regions/{regionId}/searches/routes") { r ->
            region(r)
            page(filters, r, 20) { (id, title) -> obj("id" to "filter-$id", "title" to ce(title, "icon", "routes-filter-$id")) }
        }
        stub.on("POST", "/api/app/v1/regions/{regionId}/searches/routes/{routeSearchId}") { r ->
            val me = r.myProfileId
            val list = regionRoutes(r)
            val sortedList = when (r.p("routeSearchId").removePrefix("filter-")) {
                "popular" -> list.sortedByDescending { stub.social.likers(it.id).size }
                "curviest" -> list.sortedByDescending { (stub.routes.summary(it.geometry, it.speedKmh)["curvatureRatio"] as Float) }
                "latest" -> list.sortedByDescending { it.publishedDate ?: it.created }
                "mostdriven" -> list.sortedByDescending { stub.social.likers(it.id).size + stub.social.commentCount(it.id) }
                "entourage" -> list.filter { stub.accounts.profiles[it.authorId]?.followers?.containsKey(me) == true }
                "short" -> list.sortedBy { stub.routes.length(it.geometry) }
                else -> throw HttpError(404, "route search ${r.p("routeSearchId")} not found")
            }
            page(sortedList, r, 5) { stub.routes.dto(it, me, region(r).first) }
        }
        stub.on("GET", "/api/app/v1/regions/{regionId}/routes") { r ->
            val list = regionRoutes(r)
            page(if (r.q("sort")?.startsWith("rating") == true) list.sortedByDescending { stub.social.likers(it.id).size } else list, r, 5) { stub.routes.dto(it, r.myProfileId, region(r).first) }
        }
        stub.on("GET", "/api/app/v1/regions/{regionId}/recommendations/route-proposals/presets") { r ->
            val (center, _) = region(r)
            val near = PLACES.sortedBy { distanceMeters(it.at, center) }.drop(1).first()
            val base = obj("routePreferences" to obj("fallbackStrategy" to "user_profile"), "elevationPreferences" to obj("enabled" to true, "elevationSampling" to 50))
            val presets = listOf(
                Triple("curvy", "Curvy hour", obj("type" to "create-routeproposal-roundtrip", "payload" to base + obj("roundtripPreferences" to obj("durationInSeconds" to 3600), "isolinePreferences" to obj("enabled" to false)))),
                Triple("tour", "Half-day tour", obj("type" to "create-routeproposal-roundtrip", "payload" to base + obj("roundtripPreferences" to obj("durationInSeconds" to 4 * 3600), "isolinePreferences" to obj("enabled" to false)))),
                Triple("plus", "To ${near.name}", obj("type" to "create-routeproposal-trip", "payload" to base + obj("waypoints" to listOf(
                    obj("lat" to center.first, "lng" to center.second, "type" to "passBy"), obj("lat" to near.at.first, "lng" to near.at.second, "type" to "passBy"))))),
            )
            page(presets, r, 6) { (icon, title, action) -> obj("id" to "preset-$icon", "title" to ce(title, "icon", "route-preset-$icon"), "description" to ce("Generated from where you are"), "action" to action) }
        }
        stub.on("GET", "/api/app/v1/regions/{regionId}/recommendations/route-proposals") { r ->
            val p = weekOfRoute(r)
            val list = if (r.bool("includeExpired") == true || (p.expiration?.after(Date()) != false)) listOf(p) else emptyList()
            page(list, r, 1) { obj("id" to "recommendation-${it.id}", "title" to ce("Route of the week"), "description" to ce("A loop around ${placeName(it.geometry.first()) ?: "your region"}"), "payload" to stub.routes.proposalDto(it, false)) }
        }
        stub.on("GET", "/api/app/v1/regions/{regionId}/recommendations/profiles/me") { r ->
            val me = r.me().profile
            val todo = listOfNotNull(
                if (me?.profilePictureId == null) "picture" to "Add a profile picture" else null,
                if (me != null && stub.catalog.carsOf(me.id).isEmpty()) "car" to "Add your car" else null,
                if (me != null && stub.routes.routes.values.none { it.authorId == me.id }) "route" to "Create your first route" else null,
            )
            page(todo, r, 6) { (id, title) -> obj("id" to "recommendation-$id", "title" to ce(title), "description" to ce("Complete your profile")) }
        }
        stub.on("GET", "/api/app/v1/regions/{regionId}/suggestions/profiles") { r ->
            val reg = region(r)
            val me = stub.accounts.profiles[r.myProfileId]
            val list = stub.accounts.profiles.values.filter { it.id != me?.id && it.handle != null && it.coordinate?.let { c -> inRegion(c, reg) } == true }
            page(list, r, 5) { p ->
                val brands = p.brandIds.orEmpty().intersect(me?.brandIds.orEmpty().toSet()).map { id -> obj("entityId" to id, "entityType" to "CAR_BRAND", "entityName" to tt(Catalog.BRANDS.first { it.id == id }.name)) }
                val groups = stub.groups.groups.values.filter { it.members.containsKey(p.id) && me != null && it.members.containsKey(me.id) }.map { obj("entityId" to it.id, "entityType" to "GROUP", "entityName" to tt(it.title)) }
                obj("profile" to obj("id" to p.id, "type" to "a", "displayName" to (p.displayName ?: ""), "handle" to p.handle, "profilePictureId" to p.profilePictureId), "reasons" to brands + groups)
            }
        }
        stub.on("GET", "/api/app/v1/regions/{regionId}/stories/subtypes") { r ->
            val reg = region(r)
            val counts = SUBTYPES.mapIndexed { i, (sub, _) -> Triple("subtype-$sub", stories.count { it.subType == "subtype-$sub" && inRegion(it.at, reg) }, i) }.filter { it.second > 0 }
            page(counts, r, 10) { (id, count, position) -> subTypeDto(id, count, position) }
        }
        stub.on("GET", "/api/app/v1/regions/{regionId}/stories/dashboard") { r ->
            val reg = region(r)
            val list = stories.filter { inRegion(it.at, reg) && (r.q("subType") == null || it.subType == r.q("subType")) }
            page(sorted(list, r.q("sort") ?: "creationDate,desc", mapOf("creationDate" to { s: Story -> s.created }, "promotionPosition" to { s: Story -> s.position })), r, 5) { storyDto(it, r.myProfileId, reg.first) }
        }
        stub.on("GET", "/api/app/v1/regions/{regionId}/surveys") { r ->
            region(r)
            val me = r.myProfileId
            page(surveys.filter { !answers.containsKey(me to it.id) }, r, 20) { s ->
                obj("id" to s.id, "title" to ce(s.title), "description" to ce("Tell us and get better suggestions"),
                    "choices" to s.choices.mapIndexed { i, c -> obj("id" to "${s.id}-choice-${i + 1}", "title" to ce(c)) })
            }
        }
        stub.on("POST", "/api/app/v1/regions/{regionId}/surveys/{surveyId}/answers") { r ->
            val s = surveys.firstOrNull { it.id == r.p("surveyId") } ?: throw HttpError(404, "survey not found")
            val answer = when (r.json["type"]?.asText()) {
                "answer-choice" -> r.json["choiceId"]?.asText()?.takeIf { c -> c.startsWith("${s.id}-choice-") } ?: throw HttpError(400, "unknown choiceId")
                "skip", "block" -> r.json["type"].asText()
                else -> throw HttpError(400, "unknown answer type")
            }
            answers[r.myProfileId to s.id] = answer
            obj("id" to "${s.id}-answer-${r.myProfileId}")
        }
    }
}
