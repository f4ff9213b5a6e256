// Stands in for the backend's accounts, devices, legal acceptances and profiles (app v1 and v5
// profile APIs, follow, export, handle check). An account exists from its first sign-in; its
// primary profile from the onboarding's profile creation.
package backendstub

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.Date

class Account(val id: String, val subject: String, private val accounts: Accounts) {
    var profileId: String? = null
    val profile: Profile? get() = profileId?.let { accounts.profiles[it] }
    val devices = linkedMapOf<String, ObjectNode>()
    val legal = linkedMapOf<String, Date>()
}

class Profile(val id: String, val accountId: String?, val created: Date = Date()) {
    var handle: String? = null
    var displayName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var nickname: String? = null
    var city: String? = null
    var country: String? = null
    var aboutMe: String? = null
    var clubName: String? = null
    var website: String? = null
    var languageCodes: List<String>? = null
    var profilePictureId: String? = null
    var headerPictureId: String? = null
    var drivingPreferenceId: String? = null
    var brandIds: List<String>? = null
    var coordinate: Pair<Double, Double>? = null
    var center: Pair<Double, Double>? = null
    var exactLocation: Pair<Double, Double>? = null
    var newsletter = false
    var email: String? = null
    var pushToken: String? = null
    var exportRequested: Date? = null
    var exportId: String? = null
    /** Profile id to the date it started following this profile. */
    val followers = linkedMapOf<String, Date>()
}

fun coordinateOf(node: JsonNode?): Pair<Double, Double>? =
    if (node == null || node.isNull || !node.has("latitude")) null else node["latitude"].asDouble() to node["longitude"].asDouble()

fun coordinateJson(c: Pair<Double, Double>?) = c?.let { obj("latitude" to it.first, "longitude" to it.second) }

class Accounts(private val stub: BackendStub) {
    val byId = linkedMapOf<String, Account>()
    val bySubject = linkedMapOf<String, String>()
    val profiles = linkedMapOf<String, Profile>()

    init {
        // Other members of the community, so that search, suggestions and lists have people in them.
        listOf(
            Triple("alpine.anna", "Anna Berger", 47.42 to 10.98), Triple("curvy.carl", "Carl Hoffmann", 48.78 to 9.18),
            Triple("coastline.chiara", "Chiara Rossi", 43.77 to 11.25), Triple("pass.peter", "Peter Maier", 47.27 to 11.39),
            Triple("weekend.wim", "Wim de Vries", 52.37 to 4.90), Triple("valley.vera", "Vera Novak", 46.05 to 14.51),
        ).forEachIndexed { i, (handle, name, at) ->
            val p = Profile("profile-seed-${i + 1}", null, Date(System.currentTimeMillis() - (60L - i) * 86_400_000L))
            p.handle = handle; p.displayName = name
            p.firstName = name.substringBefore(" "); p.lastName = name.substringAfter(" ")
            p.coordinate = at; p.city = null; p.languageCodes = listOf("en")
            p.drivingPreferenceId = Catalog.DRIVING_PREFS[i % Catalog.DRIVING_PREFS.size].id
            p.profilePictureId = stub.files.generated("avatar-${p.id}")
            profiles[p.id] = p
        }
        profiles["profile-seed-1"]!!.followers["profile-seed-2"] = Date()
        profiles["profile-seed-2"]!!.followers["profile-seed-1"] = Date()
    }

    fun ensureAccount(subject: String): Account {
        bySubject[subject]?.let { return byId.getValue(it) }
        val account = Account(newId("account"), subject, this)
        byId[account.id] = account
        bySubject[subject] = account.id
        return account
    }

    /** An account that has finished onboarding (profile, brands, driving preference, region), for tests. */
    fun completeUser(subject: String, handle: String = subject.replace(Regex("[^a-z0-9.]"), "."), at: Pair<Double, Double> = 48.7758 to 9.1829): Account {
        val account = ensureAccount(subject)
        val p = account.profile ?: Profile(newId("profile"), account.id).also { profiles[it.id] = it; account.profileId = it.id }
        p.handle = handle; p.displayName = handle
        p.brandIds = listOf(Catalog.BRANDS.first().id)
        p.drivingPreferenceId = Catalog.DRIVING_PREFS.first().id
        p.coordinate = at; p.center = at
        stub.files.legalFileIds().forEach { account.legal[it] = Date() }
        return account
    }

    fun profile(id: String): Profile = profiles[id] ?: throw HttpError(404, "profile $id not found")

    fun deleteAccount(account: Account) {
        account.profileId?.let { pid ->
            profiles.remove(pid)
            profiles.values.forEach { it.followers.remove(pid) }
        }
        byId.remove(account.id)
        bySubject.remove(account.subject)
        stub.signIn.endSessions(account.subject)
    }

    // ---- rendering -------------------------------------------------------------------------

    fun followingOf(profileId: String) = profiles.values.filter { it.followers.containsKey(profileId) }

    fun summary(p: Profile, viewer: String) = obj(
        "id" to p.id,
        "meta" to obj("creation" to obj("date" to iso(p.created)), "visibility" to "public"),
        "follower" to obj("count" to p.followers.size, "byCurrentProfile" to p.followers.containsKey(viewer)),
        "following" to obj("count" to followingOf(p.id).size, "byCurrentProfile" to (profiles[viewer]?.followers?.containsKey(p.id) ?: false)),
        "displayName" to p.displayName, "profilePictureId" to p.profilePictureId, "handle" to p.handle,
        "headerPictureId" to p.headerPictureId, "drivingPreference" to p.drivingPreferenceId?.let { obj("id" to it) },
    )

    fun summaryOf(id: String?, viewer: String) = id?.let { profiles[it] }?.let { summary(it, viewer) }

    fun extended(p: Profile, viewer: String) = obj(
        "id" to p.id, "createdDate" to iso(p.created), "followerCount" to p.followers.size,
        "firstName" to p.firstName, "lastName" to p.lastName, "nickname" to p.nickname, "displayName" to p.displayName,
        "profilePictureId" to p.profilePictureId, "headerPictureId" to p.headerPictureId, "city" to p.city,
        "country" to p.country, "handle" to p.handle, "following" to p.followers.containsKey(viewer),
        "aboutMe" to p.aboutMe, "clubName" to p.clubName, "languageCodes" to p.languageCodes,
        "preferences" to obj("carBrands" to (p.brandIds ?: emptyList()).mapNotNull { id -> Catalog.BRANDS.firstOrNull { it.id == id }?.name }),
        "drivingPreference" to p.drivingPreferenceId?.let { obj("id" to it) },
    )

    /** ProfileSocial of the notification payloads. */
    fun social(p: Profile) = obj(
        "type" to "profile", "id" to p.id,
        "content" to obj("handle" to (p.handle ?: ""), "displayName" to (p.displayName ?: ""),
            "profilePicture" to p.profilePictureId?.let { obj("type" to "picture", "id" to it, "content" to obj("id" to it)) }),
    )

    fun profileDto(p: Profile, viewer: String) = obj(
        "publicProfile" to summary(p, viewer),
        "region" to (p.coordinate ?: p.center)?.let { obj("coordinate" to coordinateJson(it), "name" to stub.regions.placeName(it)?.let { n -> tt(n) }) },
        "favorites" to obj("carBrandIds" to (p.brandIds ?: emptyList())),
        "subscriptions" to obj("newsletter" to obj("subscribed" to p.newsletter, "confirmed" to p.newsletter)),
    )

    private fun acceptances(a: Account) = obj(
        "legalStatements" to a.legal.map { (file, date) -> obj("acceptedDate" to iso(date), "statementFileId" to file) },
        "maintenances" to emptyList<Any>(),
    )

    private fun accountDto(a: Account) = obj(
        "id" to a.id,
        "primaryProfile" to a.profile?.let { profileDto(it, it.id) },
        "devices" to a.devices.values.toList(),
        "acceptances" to acceptances(a),
    )

    // ---- changes ---------------------------------------------------------------------------

    private fun handleTaken(handle: String, except: String?) = profiles.values.any { it.handle.equals(handle, true) && it.id != except }

    private fun applyPublic(p: Profile, n: JsonNode?) {
        if (n == null || n.isNull) return
        n["handle"]?.takeIf { !it.isNull }?.asText()?.let {
            if (handleTaken(it, p.id)) throw HttpError(409, "handle $it taken")
            p.handle = it
        }
        n["displayName"]?.takeIf { !it.isNull }?.let { p.displayName = it.asText() }
        n["profilePictureId"]?.takeIf { !it.isNull }?.let { p.profilePictureId = it.asText() }
        n["headerPictureId"]?.takeIf { !it.isNull }?.let { p.headerPictureId = it.asText() }
        n["drivingPreferenceId"]?.takeIf { !it.isNull }?.let { p.drivingPreferenceId = stub.catalog.drivingPref(it.asText()).id }
    }

    private fun createProfile(r: Req): Any {
        val account = r.me()
        if (account.profile != null) throw HttpError(409, "profile exists")
        val parts = r.parts()
        val request = parts["createRequest"]?.let { mapper.readTree(it.second) } ?: throw HttpError(400, "createRequest missing")
        val handle = request.at("/publicProfile/handle").asText("")
        if (handle.isBlank() || handleTaken(handle, null)) throw HttpError(409, "handle '$handle' missing or taken")
        val p = Profile(newId("profile"), account.id)
        applyPublic(p, request["publicProfile"])
        request.at("/subscriptions/newsletter").takeIf { !it.isMissingNode && !it.isNull }?.let {
            p.newsletter = it["subscribe"]?.asBoolean() ?: false
            p.email = it["email"]?.takeIf { e -> !e.isNull }?.asText()
        }
        request.at("/legalAcceptances/statements").forEach { s -> s["legalStatementFileId"]?.asText()?.let { account.legal[it] = Date() } }
        parts["file"]?.let { (_, bytes) -> p.profilePictureId = stub.files.store(bytes, p.id, "profile_picture") }
        profiles[p.id] = p
        account.profileId = p.id
        return profileDto(p, p.id)
    }

    private fun updateProfile(r: Req): Any {
        val p = r.me().profile ?: throw HttpError(404, "no profile")
        val n = r.json
        n.at("/favorites/carBrandIds").takeIf { it.isArray }?.let { ids -> p.brandIds = ids.map { stub.catalog.brand(it.asText()).id } }
        n["region"]?.takeIf { !it.isNull }?.let { reg ->
            coordinateOf(reg["center"])?.let { p.center = it }
            coordinateOf(reg["exactLocation"])?.let { p.exactLocation = it }
            p.coordinate = coordinateOf(reg["coordinate"]) ?: coordinateOf(reg["exactLocation"]) ?: coordinateOf(reg["center"]) ?: p.coordinate
        }
        applyPublic(p, n["publicProfile"])
        return profileDto(p, p.id)
    }

    private fun updateExtended(r: Req): Any {
        val p = r.me().profile ?: throw HttpError(404, "no profile")
        val n = r.json
        fun s(name: String) = n[name]?.takeIf { !it.isNull }?.asText()
        s("firstName")?.let { p.firstName = it }; s("lastName")?.let { p.lastName = it }
        s("nickname")?.let { p.nickname = it; p.displayName = it }
        s("city")?.let { p.city = it }; s("country")?.let { p.country = it }
        s("aboutMe")?.let { p.aboutMe = it }; s("clubName")?.let { p.clubName = it }; s("website")?.let { p.website = it }
        s("profilePictureId")?.let { p.profilePictureId = it }; s("headerPictureId")?.let { p.headerPictureId = it }
        s("drivingPreferenceId")?.let { p.drivingPreferenceId = stub.catalog.drivingPref(it).id }
        s("pushToken")?.let { p.pushToken = it }
        n["languageCodes"]?.takeIf { it.isArray }?.let { codes -> p.languageCodes = codes.map { it.asText() } }
        if (p.displayName.isNullOrBlank() && (p.firstName != null || p.lastName != null)) {
            p.displayName = listOfNotNull(p.firstName, p.lastName).joinToString(" ")
        }
        return extended(p, p.id)
    }

    private fun device(r: Req, create: Boolean): Any {
        val account = r.me()
        val n = r.json.deepCopy<JsonNode>() as ObjectNode
        val id = if (create) n["deviceId"]?.asText() ?: throw HttpError(400, "deviceId missing") else r.p("deviceId")
        val device = account.devices[id] ?: if (create) mapper.createObjectNode().apply {
            put("id", id)
            set<JsonNode>("appInfo", mapper.createObjectNode())
            set<JsonNode>("notificationSettings", mapper.valueToTree(linkedMapOf(
                "notifyAtLikes" to true, "notifyAtFollowers" to true, "notifyAtComments" to true, "notifyAtRoutes" to true,
                "notifyAtDrives" to true, "notifyAtMentions" to true, "notifyAtGroups" to true, "notifyAtShares" to true)))
            set<JsonNode>("trackingSettings", mapper.valueToTree(linkedMapOf("accepted" to false)))
            set<JsonNode>("osInfo", mapper.createObjectNode())
        }.also { account.devices[id] = it } else throw HttpError(404, "device $id not registered")
        n.remove("deviceId"); n.remove("deviceModel")
        (n["appInfo"] as? ObjectNode)?.let { app -> parseDate(app["installationDate"])?.let { app.put("installationDate", iso(it)) } }
        (n["trackingSettings"] as? ObjectNode)?.let { t ->
            if (t["accepted"]?.asBoolean() == true && device.at("/trackingSettings/acceptedDate").isMissingNode) t.put("acceptedDate", iso(Date()))
        }
        mergeNonNull(device, n)
        return device
    }

    fun routes() {
        stub.on("GET", "/api/app/v1/accounts/me") { r -> accountDto(r.me()) }
        stub.on("POST", "/api/app/v1/accounts/me/devices") { r -> device(r, true) }
        stub.on("PATCH", "/api/app/v1/accounts/me/devices/{deviceId}") { r -> device(r, false) }
        stub.on("POST", "/api/app/v1/accounts/me/acceptances") { r ->
            val account = r.me()
            r.json["legalStatements"]?.forEach { s -> s["legalStatementFileId"]?.asText()?.let { account.legal[it] = Date() } }
            acceptances(account)
        }
        stub.on("POST", "/api/app/v1/profiles") { r -> createProfile(r) }
        stub.on("PATCH", "/api/app/v1/profiles/me") { r -> updateProfile(r) }
        stub.on("PATCH", "/api/v5/profiles") { r -> updateExtended(r) }
        stub.on("GET", "/api/app/v1/profiles") { r ->
            val me = r.myProfileId
            val query = r.q("query")?.lowercase()
            var list = profiles.values.filter { it.id != me && it.handle != null }
            if (r.bool("following") == true) list = list.filter { it.followers.containsKey(me) }
            if (!query.isNullOrBlank()) list = list.filter { p -> listOfNotNull(p.handle, p.displayName).any { it.lowercase().contains(query) } }
            page(sorted(list, r.q("sort"), mapOf("creationDate" to { p: Profile -> p.created }, "displayName" to { p: Profile -> p.displayName })), r) { summary(it, me) }
        }
        stub.on("GET", "/api/v5/profiles/suggest") { r ->
            val me = r.myProfileId
            obj("suggestions" to profiles.values.filter { it.id != me && it.handle != null && !it.followers.containsKey(me) }
                .sortedByDescending { it.followers.size }.take(10).map { extended(it, me) })
        }
        stub.on("GET", "/api/v5/profiles/handle-check") { r ->
            val owner = profiles.values.firstOrNull { it.handle.equals(r.q("handle") ?: "", true) }
            obj("exists" to (owner != null), "userId" to owner?.id)
        }
        stub.on("GET", "/api/v5/profiles/export") { r ->
            val p = r.me().profile ?: throw HttpError(404, "no profile")
            obj("exportRequestDate" to iso(p.exportRequested),
                "exportUrl" to p.exportId?.let { "${stub.baseUrl}/api/v5/profiles/export/$it" },
                "exportExpirationDate" to p.exportRequested?.let { iso(Date(it.time + 7 * 86_400_000L)) })
        }
        stub.on("POST", "/api/v5/profiles/export") { r ->
            val p = r.me().profile ?: throw HttpError(404, "no profile")
            p.exportRequested = Date()
            p.exportId = newId("export")
            stub.social.notify(p.id, null, "system", "user-data-export-ready", obj(
                "download" to obj("url" to "${stub.baseUrl}/api/v5/profiles/export/${p.exportId}", "expiration" to iso(Date(p.exportRequested!!.time + 7 * 86_400_000L))),
                "exportDate" to iso(p.exportRequested)), "Your data export is ready")
            obj("id" to p.exportId)
        }
        stub.on("GET", "/api/v5/profiles/export/{exportId}") { r ->
            val account = r.me()
            val p = account.profile?.takeIf { it.exportId == r.p("exportId") } ?: throw HttpError(404, "no such export")
            obj("account" to accountDto(account), "profile" to extended(p, p.id),
                "cars" to stub.catalog.carsOf(p.id).map { stub.catalog.carDto(it, p.id) })
        }
        stub.on("GET", "/api/app/v1/profiles/{profileId}") { r -> summary(profile(r.p("profileId")), r.myProfileId) }
        stub.on("GET", "/api/v5/profiles/{profileId}") { r ->
            val key = r.p("profileId")
            val p = if (r.q("idType") == "HANDLE") profiles.values.firstOrNull { it.handle.equals(key, true) } ?: throw HttpError(404, "no handle $key")
            else profile(key)
            extended(p, r.myProfileId)
        }
        stub.on("GET", "/api/app/v1/profiles/{profileId}/follower") { r ->
            val p = profile(r.p("profileId"))
            page(p.followers.entries.sortedByDescending { it.value }.mapNotNull { profiles[it.key] }, r) { summary(it, r.myProfileId) }
        }
        stub.on("GET", "/api/app/v1/profiles/{profileId}/following") { r ->
            val id = profile(r.p("profileId")).id
            page(followingOf(id).sortedByDescending { it.followers[id] }, r) { summary(it, r.myProfileId) }
        }
        stub.on("POST", "/api/v5/profiles/{followingId}/follow") { r ->
            val me = r.me().profile ?: throw HttpError(404, "no profile")
            val target = profile(r.p("followingId"))
            if (target.id == me.id) throw HttpError(400, "cannot follow oneself")
            if (target.followers.put(me.id, Date()) == null) {
                stub.social.notify(target.id, me.id, "follow", "new-follower", obj("profile" to social(me)), "${me.displayName ?: me.handle} follows you")
            }
            obj("currentUser" to extended(me, me.id))
        }
        stub.on("DELETE", "/api/v5/profiles/{followingId}/follow") { r ->
            val me = r.me().profile ?: throw HttpError(404, "no profile")
            profile(r.p("followingId")).followers.remove(me.id)
            obj("currentUser" to extended(me, me.id))
        }
    }
}
