// Stands in for the app's one REST backend and its OpenID sign-in (Keycloak-like), for tests and the
// start command: an https MockWebServer on 127.0.0.1 with in-memory state. Start it with
// BackendStub.start(), which also makes the JVM trust its certificate and points the app's host
// settings (system properties read by BackendConfig) at it.
package backendstub

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.security.Security
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import okhttp3.HttpUrl
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer

val mapper: ObjectMapper = ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL)

private val idCounter = AtomicLong(1000)

/** A fresh opaque id; ids are shared across domains like the backend's. */
fun newId(prefix: String) = "$prefix-${idCounter.incrementAndGet()}"

fun iso(date: Date?): String? = date?.let {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it)
}

/** Reads the date formats the app writes: epoch millis, or ISO text with or without millis and offset. */
fun parseDate(node: JsonNode?): Date? = when {
    node == null || node.isNull -> null
    node.isNumber -> Date(node.asLong())
    else -> listOf("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd")
        .firstNotNullOfOrNull { p ->
            runCatching { SimpleDateFormat(p).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(node.asText()) }.getOrNull()
        }
}

fun obj(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf(*pairs)

/** TranslatedTextDTO of a text that is its own original. */
fun tt(text: String?): Map<String, Any?> = obj("language" to "en", "original" to true, "text" to (text ?: ""), "originalLanguage" to "en", "originalText" to (text ?: ""))

/** ContentElementDTO; imageType is one of picture, icon, none. */
fun ce(text: String, imageType: String = "none", imageId: String? = null) = obj("text" to tt(text), "imageType" to imageType, "imageId" to imageId)

class HttpError(val code: Int, message: String) : RuntimeException(message)

/** One request as the handlers see it: decoded path segments, query, body, and the signed-in profile. */
class Req(val rec: RecordedRequest, val url: HttpUrl, val params: Map<String, String>, val stub: BackendStub) {
    val method: String = rec.method ?: "GET"
    val bodyBytes: ByteArray by lazy { rec.body.clone().readByteArray() }
    val json: JsonNode by lazy { if (bodyBytes.isEmpty()) mapper.createObjectNode() else mapper.readTree(bodyBytes) }
    fun p(name: String) = params.getValue(name)
    fun q(name: String): String? = url.queryParameter(name)
    fun qs(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun int(name: String, default: Int) = q(name)?.toIntOrNull() ?: default
    fun bool(name: String): Boolean? = q(name)?.toBooleanStrictOrNull()

    /** The account of the bearer token; without a token the last signed-in account (the device's session). */
    val account: Account? by lazy { stub.signIn.accountFor(rec.getHeader("Authorization"))?.let { stub.accounts.byId[it] } }
    fun me(): Account = account ?: throw HttpError(401, "not signed in")
    /** The own profile id, or "" for a signed-in account without a profile yet. */
    val myProfileId: String get() = account?.profileId ?: ""

    /** Form fields of an url-encoded body. */
    fun form(): Map<String, String> = String(bodyBytes).split("&").filter { it.contains("=") }.associate {
        val (k, v) = it.split("=", limit = 2)
        java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
    }

    /** Parts of a multipart body: name to (file name, bytes). */
    fun parts(): Map<String, Pair<String?, ByteArray>> {
        val boundary = rec.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return emptyMap()
        val result = linkedMapOf<String, Pair<String?, ByteArray>>()
        MultipartReader(Buffer().write(bodyBytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                result[name] = fileName to part.body.readByteArray()
            }
        }
        return result
    }
}

/** A 0-based page of already rendered elements; past the last page the elements are empty. */
fun <T> page(all: List<T>, r: Req, defaultSize: Int = 20, render: (T) -> Any?): Map<String, Any?> {
    val size = r.int("size", defaultSize).let { if (it <= 0) defaultSize else it }
    val index = r.int("page", 0)
    val slice = all.drop(index * size).take(size)
    return obj(
        "index" to index, "numberOfElements" to slice.size, "size" to size,
        "totalPages" to (all.size + size - 1) / size, "totalElements" to all.size,
        "elements" to slice.map(render)
    )
}

/** Sorts by the "field,dir" sort parameter with the given keys; unknown fields keep the order. */
fun <T> sorted(list: List<T>, sort: String?, keys: Map<String, (T) -> Comparable<*>?>): List<T> {
    if (sort.isNullOrBlank()) return list
    val field = sort.substringBefore(",")
    val key = keys[field] ?: return list
    val asc = sort.substringAfter(",", "asc").equals("asc", ignoreCase = true)
    val cmp = compareBy<T> { key(it) }
    return list.sortedWith(if (asc) cmp else cmp.reversed())
}

class BackendStub private constructor() {
    val server = MockWebServer()
    lateinit var baseUrl: String
        private set

    val files = Files(this)
    val signIn = SignIn(this)
    val accounts = Accounts(this)
    val catalog = Catalog(this)
    val social = Social(this)
    val groups = Groups(this)
    val routes = Routes(this)
    val regions = Regions(this)

    private class Route(val method: String, val pattern: List<String>, val handler: (Req) -> Any?)
    private val table = mutableListOf<Route>()

    /** Registers a handler for a path with {name} segments; the first match in registration order wins. */
    fun on(method: String, path: String, handler: (Req) -> Any?) {
        table += Route(method, path.trim('/').split("/"), handler)
    }

    init {
        signIn.routes(); files.routes(); accounts.routes(); catalog.routes(); social.routes()
        groups.routes(); routes.routes(); regions.routes()
    }

    private fun dispatch(rec: RecordedRequest): MockResponse {
        val url = rec.requestUrl ?: return MockResponse().setResponseCode(400)
        val segs = url.pathSegments.filter { it.isNotEmpty() }
        val method = rec.method ?: "GET"
        var pathMatched = false
        for (route in table) {
            if (route.pattern.size != segs.size) continue
            val params = mutableMapOf<String, String>()
            val ok = route.pattern.indices.all { i ->
                val pat = route.pattern[i]
                if (pat.startsWith("{")) { params[pat.trim('{', '}')] = segs[i]; true } else pat == segs[i]
            }
            if (!ok) continue
            pathMatched = true
            if (route.method != method) continue
            return try {
                respond(route.handler(Req(rec, url, params, this)))
            } catch (e: HttpError) {
                json(e.code, obj("status" to e.code, "error" to e.message))
            }
        }
        return json(if (pathMatched) 405 else 404, obj("status" to 404, "error" to "no handler for $method ${url.encodedPath}"))
    }

    private fun respond(result: Any?): MockResponse = when (result) {
        is MockResponse -> result
        null, Unit -> MockResponse().setResponseCode(204)
        else -> json(200, result)
    }

    fun json(code: Int, body: Any?): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(mapper.writeValueAsString(body))

    fun bytes(type: String, data: ByteArray): MockResponse = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", type).setBody(Buffer().write(data))

    fun stop() {
        server.shutdown()
    }

    companion object {
        /** The system properties BackendConfig reads, each pointed at this server by start(). */
        val PROPERTIES = listOf("roads.backend.url", "roads.weather.url", "roads.files.url", "roads.legal.url", "roads.faq.url", "roads.share.url")

        /**
         * Starts the stand-in on 127.0.0.1 at a free port with https, makes the JVM's default trust
         * (trust store properties, default SSLContext, HttpsURLConnection) accept its certificate
         * besides the JDK's own CAs, and sets the app's host settings to this server.
         */
        fun start(): BackendStub {
            val stub = BackendStub()
            // The server takes the TLS provider that comes first now (the JDK's, or Robolectric's
            // Conscrypt); the JDK's one keeps to EC groups, as Conscrypt, if put first later,
            // cannot make its X25519 keys.
            if (System.getProperty("jdk.tls.namedGroups") == null) System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1")
            val serverCerts = HandshakeCertificates.Builder().heldCertificate(cert).build()
            val serverContext = SSLContext.getInstance("TLS").apply { init(arrayOf(serverCerts.keyManager), arrayOf(serverCerts.trustManager), null) }
            warmUpJdkTls(serverContext)
            stub.server.useHttps(serverContext.socketFactory, false)
            stub.server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = synchronized(stub) { stub.dispatch(request) }
            }
            stub.server.start(InetAddress.getByName("127.0.0.1"), 0)
            stub.baseUrl = "https://127.0.0.1:${stub.server.port}"
            val base = stub.baseUrl
            System.setProperty("roads.backend.url", base)
            System.setProperty("roads.weather.url", base)
            System.setProperty("roads.files.url", base)
            System.setProperty("roads.legal.url", "$base/legal-documents")
            System.setProperty("roads.faq.url", base)
            System.setProperty("roads.share.url", base)
            return stub
        }

        /** One certificate per JVM, made and trusted at the first start. */
        private val cert: HeldCertificate by lazy {
            HeldCertificate.Builder()
                .commonName("localhost")
                .addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName("127.0.0.1")
                .duration(2, java.util.concurrent.TimeUnit.DAYS)
                .rsa2048()
                .build()
                .also { trust(it) }
        }

        /**
         * Initializes the JDK's TLS classes while the JDK's providers come first: their static setup
         * fails when Conscrypt (Robolectric puts it first) answers its EC parameter look-ups.
         */
        private fun warmUpJdkTls(context: SSLContext) {
            val before = Security.getProviders().takeWhile { it.name != "SUN" }
            before.forEach { Security.removeProvider(it.name) }
            try {
                context.createSSLEngine().apply { useClientMode = false }.beginHandshake()
                context.createSSLEngine("localhost", 443).apply { useClientMode = true }.beginHandshake()
            } finally {
                before.forEachIndexed { i, p -> Security.insertProviderAt(p, i + 1) }
            }
        }

        /** Writes a PKCS12 trust store of the JDK's CAs plus this certificate and makes it the JVM default. */
        private fun trust(cert: HeldCertificate) {
            val password = "roads-stub"
            val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
            val cacerts = File(System.getProperty("java.home"), "lib/security/cacerts")
            if (cacerts.exists()) {
                val jdk = KeyStore.getInstance(KeyStore.getDefaultType())
                cacerts.inputStream().use { jdk.load(it, null) }
                for (alias in jdk.aliases()) jdk.getCertificate(alias)?.let { store.setCertificateEntry(alias, it) }
            }
            store.setCertificateEntry("roads-backend-stub", cert.certificate)
            val file = File.createTempFile("roads-stub-trust", ".p12").apply { deleteOnExit() }
            file.outputStream().use { store.store(it, password.toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", password)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
            val context = SSLContext.getInstance("TLS").apply { init(null, tmf.trustManagers, null) }
            SSLContext.setDefault(context)
            HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        }
    }
}

/** Deep-merges the non-null fields of [from] into [into]. */
fun mergeNonNull(into: ObjectNode, from: JsonNode) {
    from.fields().forEach { (k, v) ->
        when {
            v.isNull -> {}
            v.isObject && into.get(k)?.isObject == true -> mergeNonNull(into.get(k) as ObjectNode, v)
            else -> into.set<JsonNode>(k, v.deepCopy())
        }
    }
}
