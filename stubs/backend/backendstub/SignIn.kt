// Stands in for the OpenID sign-in (Keycloak realm): discovery, authorize (signs anyone in, no
// login page), token (authorization_code with PKCE, refresh_token), end session, and the app's
// logout form POST. Issued access tokens are what the backend endpoints accept as Bearer.
package backendstub

import java.security.MessageDigest
import java.util.Base64
import okhttp3.mockwebserver.MockResponse

/**
 * Keeps all sign-in state in memory: authorize stores a one-time code, token exchanges that code
 * or a refresh token for a random access token whose subject and expiry accountFor later looks up,
 * and each successful token call makes its subject the device's session. endSessions drops a
 * subject's tokens, so later Bearer requests with them get 401. The endpoints exist only after
 * routes() has registered them on the BackendStub.
 */
class SignIn(private val stub: BackendStub) {
    private class Code(val subject: String, val clientId: String?, val redirectUri: String, val nonce: String?, val challenge: String?, val method: String?)
    private class Token(val subject: String, val expiresAt: Long)

    private val codes = mutableMapOf<String, Code>()
    private val accessTokens = mutableMapOf<String, Token>()
    private val refreshTokens = mutableMapOf<String, String>()
    private var userCount = 0

    /** The subject the next authorization signs in; null signs in a new user each time. */
    var nextSubject: String? = null

    /** The subject of the last sign-in or refresh: the device's session, used for requests without a token. */
    var sessionSubject: String? = null
        private set

    /** Seconds an access token lives. */
    var accessTokenSeconds = 3600L

    val issuer get() = "${stub.baseUrl}/auth"
    private val oidc get() = "$issuer/protocol/openid-connect"

    /** The account id behind an Authorization header; no header means the device's session. */
    fun accountFor(header: String?): String? {
        if (header == null || !header.startsWith("Bearer ", ignoreCase = true)) {
            return sessionSubject?.let { stub.accounts.bySubject[it] }
        }
        val token = accessTokens[header.substring(7).trim()]
        if (token == null || token.expiresAt < System.currentTimeMillis()) throw HttpError(401, "invalid or expired token")
        return stub.accounts.bySubject[token.subject]
    }

    /** Ends every session of the subject: its tokens no longer work. */
    fun endSessions(subject: String) {
        accessTokens.values.removeIf { it.subject == subject }
        refreshTokens.values.removeIf { it == subject }
        if (sessionSubject == subject) sessionSubject = null
    }

    /** True while the subject has a token that works or is the device's session. */
    fun hasSession(subject: String): Boolean =
        sessionSubject == subject || accessTokens.values.any { it.subject == subject } || refreshTokens.containsValue(subject)

    private fun discovery() = obj(
        "issuer" to issuer,
        "authorization_endpoint" to "$oidc/auth",
        "token_endpoint" to "$oidc/token",
        "userinfo_endpoint" to "$oidc/userinfo",
        "jwks_uri" to "$oidc/certs",
        "end_session_endpoint" to "$oidc/logout",
        "response_types_supported" to listOf("code"),
        "response_modes_supported" to listOf("query"),
        "grant_types_supported" to listOf("authorization_code", "refresh_token"),
        "subject_types_supported" to listOf("public"),
        "id_token_signing_alg_values_supported" to listOf("none"),
        "scopes_supported" to listOf("openid", "profile", "email", "offline_access"),
        "token_endpoint_auth_methods_supported" to listOf("none", "client_secret_post"),
        "code_challenge_methods_supported" to listOf("plain", "S256"),
        "claims_supported" to listOf("sub", "iss", "aud", "exp", "iat", "nonce", "azp"),
    )

    private fun authorize(r: Req): MockResponse {
        val redirect = r.q("redirect_uri") ?: throw HttpError(400, "redirect_uri missing")
        if (r.q("response_type") != "code") {
            return MockResponse().setResponseCode(302).setHeader("Location", "$redirect?error=unsupported_response_type&state=${enc(r.q("state"))}")
        }
        val subject = r.q("login_hint") ?: nextSubject ?: "user-${++userCount}-${System.nanoTime() % 100000}"
        stub.accounts.ensureAccount(subject)
        val code = newId("code") + "-" + java.util.UUID.randomUUID()
        codes[code] = Code(subject, r.q("client_id"), redirect, r.q("nonce"), r.q("code_challenge"), r.q("code_challenge_method"))
        val location = StringBuilder(redirect).append(if (redirect.contains("?")) "&" else "?").append("code=").append(enc(code))
        r.q("state")?.let { location.append("&state=").append(enc(it)) }
        return MockResponse().setResponseCode(302).setHeader("Location", location.toString())
    }

    private fun token(r: Req): MockResponse {
        val form = r.form()
        // Only client_id is read from the form, and the code's stored client is never compared
        // with it. A client_secret is never checked either, although discovery lists
        // client_secret_post; an OAuth provider checks both.
        val clientId = form["client_id"]
        val subject: String
        var nonce: String? = null
        when (form["grant_type"]) {
            "authorization_code" -> {
                val code = codes.remove(form["code"] ?: "") ?: return tokenError("invalid_grant", "unknown or used code")
                if (code.redirectUri != form["redirect_uri"]) return tokenError("invalid_grant", "redirect_uri mismatch")
                if (code.challenge != null && !pkceMatches(code, form["code_verifier"])) return tokenError("invalid_grant", "code_verifier mismatch")
                subject = code.subject
                nonce = code.nonce
            }
            "refresh_token" -> subject = refreshTokens[form["refresh_token"] ?: ""] ?: return tokenError("invalid_grant", "refresh token not active")
            else -> return tokenError("unsupported_grant_type", "grant_type ${form["grant_type"]}")
        }
        val now = System.currentTimeMillis() / 1000
        val access = "at-" + java.util.UUID.randomUUID()
        accessTokens[access] = Token(subject, (now + accessTokenSeconds) * 1000)
        val refresh = form["refresh_token"] ?: ("rt-" + java.util.UUID.randomUUID()).also { refreshTokens[it] = subject }
        sessionSubject = subject
        val claims = obj("iss" to issuer, "sub" to subject, "aud" to (clientId ?: "app"), "azp" to clientId, "exp" to now + accessTokenSeconds, "iat" to now, "nonce" to nonce)
        return stub.json(200, obj(
            "access_token" to access, "token_type" to "Bearer", "expires_in" to accessTokenSeconds,
            "refresh_token" to refresh, "id_token" to jwt(claims), "scope" to "openid profile email",
        ))
    }

    private fun pkceMatches(code: Code, verifier: String?): Boolean {
        if (verifier == null) return false
        val expected = if (code.method == "S256") {
            Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        } else verifier
        return expected == code.challenge
    }

    private fun tokenError(error: String, description: String) = stub.json(400, obj("error" to error, "error_description" to description))

    /** An unsigned JWT (alg none): header.claims. with base64url sections. */
    private fun jwt(claims: Map<String, Any?>): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        return b64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            b64.encodeToString(mapper.writeValueAsBytes(claims)) + "."
    }

    private fun enc(s: String?) = java.net.URLEncoder.encode(s ?: "", "UTF-8")

    fun routes() {
        stub.on("GET", "/auth/.well-known/openid-configuration") { discovery() }
        stub.on("GET", "/auth/protocol/openid-connect/auth") { authorize(it) }
        stub.on("POST", "/auth/protocol/openid-connect/token") { token(it) }
        // The key set is always empty, matching the unsigned id tokens; an OpenID provider
        // publishes the keys that verify its signatures.
        stub.on("GET", "/auth/protocol/openid-connect/certs") { obj("keys" to emptyList<Any>()) }
        stub.on("GET", "/auth/protocol/openid-connect/userinfo") { r ->
            val account = r.me()
            obj("sub" to account.subject, "preferred_username" to (account.profile?.handle ?: account.subject))
        }
        // End session (AppAuth's EndSessionRequest): ends the sessions and returns to the app.
        stub.on("GET", "/auth/protocol/openid-connect/logout") { r ->
            sessionSubject?.let { endSessions(it) }
            // Any post_logout_redirect_uri is followed as given; an OpenID provider only redirects
            // to URIs registered for the client.
            val back = r.q("post_logout_redirect_uri")
            if (back == null) stub.json(200, obj("loggedOut" to true))
            else MockResponse().setResponseCode(302).setHeader("Location", back.toHttpUrlOrSelf(r.q("state")))
        }
        // The app's own logout POST (form client_id, query refresh_token): ends the refresh
        // token's session and answers 204 like an OpenID provider's logout endpoint.
        stub.on("POST", "/auth/realms/{realm}/protocol/openid-connect/logout") { r ->
            r.q("refresh_token")?.let { refreshTokens[it] }?.let { endSessions(it) }
            MockResponse().setResponseCode(204)
        }
    }

    private fun String.toHttpUrlOrSelf(state: String?): String =
        if (state == null) this else this + (if (contains("?")) "&" else "?") + "state=" + enc(state)
}
