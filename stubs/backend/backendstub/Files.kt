// Stands in for the backend's pictures (upload, lists, bytes at /api/v4/pictures), feedback and link
// previews, and for the other hosts the app names: the maintenance plist and legal PDFs (served from
// src/main/assets), the FAQ pages and the shared-link pages.
package backendstub

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.Date
import java.util.zip.CRC32
import java.util.zip.Deflater
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class Files(private val stub: BackendStub) {
    /** A picture: uploaded bytes, or null bytes for one drawn from its id. */
    class Picture(val id: String, val ownerId: String?, val refId: String?, val refType: String?, val bytes: ByteArray?, val description: String?, val created: Date = Date())

    val pictures = linkedMapOf<String, Picture>()
    val feedback = mutableListOf<Map<String, String>>()

    private val assets: File by lazy {
        System.getProperty("roads.stub.assets")?.let { File(it) }
            ?: generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
                .map { File(it, "src/main/assets") }.firstOrNull { it.isDirectory }
            ?: File("src/main/assets")
    }

    private val plist get() = File(assets, "maintenance/maintenance-ios-v4.plist")

    /** The legal statement file ids (document checksums) of the maintenance plist. */
    fun legalFileIds(): List<String> = if (!plist.exists()) emptyList()
    else Regex("<key>checksum</key>\\s*<string>([^<]+)</string>").findAll(plist.readText()).map { it.groupValues[1] }.toList()

    /** Registers a picture drawn from its id (seed data: logos, avatars, story pictures) and returns the id. */
    fun generated(key: String): String {
        pictures.getOrPut(key) { Picture(key, null, null, null, null, null) }
        return key
    }

    fun store(bytes: ByteArray, refId: String?, refType: String?, ownerId: String? = null, description: String? = null): String {
        val pic = Picture(newId("picture"), ownerId, refId, refType, bytes, description)
        pictures[pic.id] = pic
        stub.social.registerEntity(pic.id, "picture", ownerId)
        return pic.id
    }

    fun picturesOf(refId: String, refType: String) = pictures.values.filter { it.refId == refId && it.refType == refType }

    private fun upload(r: Req): Any {
        val me = r.me().profile ?: throw HttpError(404, "no profile")
        val parts = r.parts()
        val file = parts["file"]?.second ?: throw HttpError(400, "file missing")
        val refs = parts["references"]?.second?.let { mapper.readTree(it) }
        val ref = refs?.get("reference")?.takeIf { !it.isNull }
        val refId = ref?.get("id")?.asText()
        val refType = ref?.get("type")?.asText()
        val id = store(file, refId, refType, me.id, refs?.at("/config/description")?.takeIf { !it.isNull && !it.isMissingNode }?.asText())
        // The reference is applied here: the app does not patch the profile, car or group afterwards.
        when (refType) {
            "profile_picture" -> if (refId == me.id) me.profilePictureId = id
            "profile_header" -> if (refId == me.id) me.headerPictureId = id
            "route" -> refId?.let { stub.routes.routes[it] }?.let { it.pictureIds = it.pictureIds + id }
        }
        return obj("id" to id)
    }

    private fun pictureBytes(pic: Picture, width: Int?, height: Int?): okhttp3.mockwebserver.MockResponse {
        pic.bytes?.let { b ->
            val type = when {
                b.size > 3 && b[0] == 0x89.toByte() && b[1] == 'P'.code.toByte() -> "image/png"
                b.size > 2 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "image/jpeg"
                else -> "application/octet-stream"
            }
            return stub.bytes(type, b)
        }
        val w = (width ?: 96).coerceIn(8, 512)
        return stub.bytes("image/png", png(pic.id, w, (height ?: w * 2 / 3).coerceIn(8, 512)))
    }

    /** A small PNG whose colours come from the seed: a diagonal gradient between two hues. */
    fun png(seed: String, w: Int, h: Int): ByteArray {
        val hash = seed.hashCode()
        val c1 = intArrayOf(hash and 0xFF, (hash shr 8) and 0xFF, (hash shr 16) and 0xFF)
        val c2 = intArrayOf(255 - c1[1], 255 - c1[2], 255 - c1[0])
        val raw = ByteArrayOutputStream()
        for (y in 0 until h) {
            raw.write(0)
            for (x in 0 until w) {
                val t = (x + y).toFloat() / (w + h)
                for (k in 0..2) raw.write((c1[k] * (1 - t) + c2[k] * t).toInt())
            }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val zipped = ByteArrayOutputStream().apply { val buf = ByteArray(8192); while (!deflater.finished()) write(buf, 0, deflater.deflate(buf)) }.toByteArray()
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val tb = type.toByteArray()
            data.write(tb); data.write(body)
            data.writeInt(CRC32().apply { update(tb); update(body) }.value.toInt())
        }
        val ihdr = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray()
        chunk("IHDR", ihdr); chunk("IDAT", zipped); chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun asset(path: String, type: String): okhttp3.mockwebserver.MockResponse {
        val file = File(assets, path)
        if (!file.isFile) throw HttpError(404, "$path not found")
        return stub.bytes(type, file.readBytes())
    }

    private fun html(title: String, body: String) = stub.bytes("text/html; charset=utf-8",
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>".toByteArray())

    fun routes() {
        stub.on("POST", "/api/app/v1/pictures") { r -> upload(r) }
        stub.on("GET", "/api/app/v1/pictures/entities/{id}") { r ->
            val type = r.q("type") ?: "profile_gallery"
            page(picturesOf(r.p("id"), type).sortedByDescending { it.created }, r, 10) { obj("id" to it.id) }
        }
        stub.on("GET", "/api/v4/pictures/{pictureId}") { r ->
            val pic = pictures[r.p("pictureId")] ?: throw HttpError(404, "picture not found")
            pictureBytes(pic, r.q("width")?.toIntOrNull(), r.q("height")?.toIntOrNull())
        }
        stub.on("GET", "/api/v4/pictures/{profileId}/profile-picture") { r ->
            val pid = stub.accounts.profile(r.p("profileId")).profilePictureId ?: throw HttpError(404, "no profile picture")
            pictureBytes(pictures[pid] ?: throw HttpError(404, "picture not found"), r.q("width")?.toIntOrNull(), r.q("height")?.toIntOrNull())
        }
        stub.on("POST", "/api/app/v1/feedback") { r ->
            val parts = r.parts()
            if (parts["description"] == null) throw HttpError(400, "description missing")
            feedback += parts.mapValues { (_, v) -> v.first ?: String(v.second) } + ("profileId" to r.myProfileId)
            obj("id" to newId("feedback"))
        }
        stub.on("GET", "/api/v1/resources/url/preview") { r ->
            val url = r.q("url")?.toHttpUrlOrNull() ?: throw HttpError(400, "url missing or invalid")
            val path = url.pathSegments.filter { it.isNotEmpty() }
            obj("title" to (path.lastOrNull()?.replace('-', ' ')?.replaceFirstChar { it.uppercase() } ?: url.host),
                "description" to "${url.host}${url.encodedPath}", "image" to "", "url" to url.toString(),
                "favIcon" to "${url.scheme}://${url.host}/favicon.ico")
        }
        // Maintenance plist (both paths the app names) and the legal documents it lists.
        stub.on("GET", "/common/maintenance/maintenance-ios-v4.plist") { asset("maintenance/maintenance-ios-v4.plist", "application/x-plist") }
        stub.on("GET", "/maintenance/maintenance-ios-v4.plist") { asset("maintenance/maintenance-ios-v4.plist", "application/x-plist") }
        stub.on("GET", "/legal-documents/{file}") { r ->
            val name = r.p("file")
            val found = File(assets, "maintenance/legal").walkTopDown().firstOrNull { it.isFile && it.name == name } ?: throw HttpError(404, "$name not found")
            stub.bytes("application/pdf", found.readBytes())
        }
        stub.on("GET", "/faq/{page}") { r ->
            val suffix = r.p("page").removePrefix("faq_").removeSuffix(".html")
            val entries = listOf(
                "How do I create a route?" to "Open Drive, set waypoints or a round trip, and save the proposal as a route.",
                "Who sees my routes?" to "Drafts only you; published routes everyone; shared routes the people and groups you chose.",
                "How do groups work?" to "Join a group to post threads in its categories; protected groups ask for a passcode.",
            )
            html("FAQ ($suffix)", entries.joinToString("") { (q, a) -> "<h2>$q</h2><p>$a</p>" })
        }
        // Shared links (ShareUtil): a page naming the shared group or story.
        stub.on("GET", "/content/{country}/groups/{slug}") { r ->
            val g = stub.groups.groups.values.firstOrNull { it.slug == r.p("slug") } ?: throw HttpError(404, "group not found")
            html(g.title, "<p>${g.description ?: ""}</p>")
        }
        stub.on("GET", "/content/{country}/stories/{slug}") { r ->
            val s = stub.regions.stories.firstOrNull { it.slug == r.p("slug") } ?: throw HttpError(404, "story not found")
            html(s.headline, "<p>${s.text}</p>")
        }
    }
}
