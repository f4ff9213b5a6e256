// What the app finds on a device and tests start around it under Robolectric: the backend stand-in
// (started once per class loader, before the app reads BackendConfig), a network, a browser that
// AppAuth can pick and that signs in at the stand-in, and the Android key store.
package com.garnorex.roads

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.security.keystore.KeyGenParameterSpec
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import backendstub.BackendStub
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import com.garnorex.roads.common.util.SecureFileIOUtil
import java.net.URLEncoder
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AuthorizationServiceDiscovery
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

object EmulatedDevice {
    /** The backend stand-in, started at first use; tests touch it in @BeforeClass, before the app is created. */
    val stub: BackendStub by lazy { BackendStub.start() }

    private const val BROWSER = "com.example.browser"

    /** Gives the freshly created app's device a network with internet, a browser and the Android key store. */
    fun prepare(app: Application) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        // AppAuth's BrowserSelector takes an installed, signed package with a full browser's filter.
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = BROWSER
            signatures = arrayOf(Signature("30820122300d06092a"))
            applicationInfo = ApplicationInfo().apply { packageName = BROWSER }
        })
        val browser = ComponentName(BROWSER, "$BROWSER.BrowserActivity")
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })

        // WorkManager runs the app's work in its main process, as on a device: Robolectric names the
        // process apart from its ApplicationInfo, and WorkManager's static instance would otherwise
        // stay bound to the app of the first test that used it.
        app.applicationInfo.processName = Application.getProcessName()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration))

        if (Security.getProvider("AndroidKeyStore")?.javaClass != AndroidKeyStore::class.java) {
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(AndroidKeyStore())
        }
    }

    /** True once the activity has started AppAuth's sign-in for a result. */
    fun signInStarted(activity: Activity): Boolean = shadowOf(activity).peekNextStartedActivityForResult()
        ?.intent?.component?.className == AuthorizationManagementActivity::class.java.name

    /**
     * Does what the browser does with the sign-in the activity started: opens the request at the
     * stand-in, takes its redirect to the app and hands it back as AppAuth's activity would.
     */
    fun completeSignInInBrowser(activity: Activity) {
        val started = shadowOf(activity).nextStartedActivityForResult
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, authorize(request).toIntent())
    }

    /** The browser's part of a sign-in: opens the request at the stand-in and takes its redirect to the app. */
    private fun authorize(request: AuthorizationRequest): AuthorizationResponse {
        val connection = URL(request.toUri().toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = connection.getHeaderField("Location") ?: error("no redirect: HTTP ${connection.responseCode}")
        connection.disconnect()
        return AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
    }

    /**
     * Leaves the session of an earlier sign-in of [subject] on the device, as the app's AuthManager
     * saves it: the sign-in's requests made at the stand-in directly, the state in the app's file.
     */
    fun saveSession(app: Application, subject: String) {
        stub.signIn.nextSubject = subject
        val discovery = URL("${stub.baseUrl}/auth/.well-known/openid-configuration").readText()
        val config = AuthorizationServiceConfiguration(AuthorizationServiceDiscovery(JSONObject(discovery)))
        val request = AuthorizationRequest.Builder(config, "YOUR_AUTH_CLIENT_ID", ResponseTypeValues.CODE, Uri.parse("porsche-roads://auth")).build()
        val response = authorize(request)
        val tokenRequest = response.createTokenExchangeRequest()
        val form = (tokenRequest.requestParameters + ("client_id" to tokenRequest.clientId))
            .entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        val connection = URL(config.tokenEndpoint.toString()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        val token = TokenResponse.Builder(tokenRequest).fromResponseJsonString(connection.inputStream.reader().readText()).build()
        val state = AuthState(response, token, null)
        SecureFileIOUtil.write(app, "authstate", app.filesDir, state.jsonSerializeString().toByteArray())
    }

    /** The next activity the app started of the given class, if any; earlier ones are passed over. */
    fun nextStarted(app: Application, activity: Class<out Activity>): Intent? {
        val shadow = shadowOf(app)
        while (true) {
            val intent = shadow.nextStartedActivity ?: return null
            if (intent.component?.className == activity.name) return intent
        }
    }
}

/** The device's Android key store: AES keys made by its KeyGenerator, kept in memory by alias. */
class AndroidKeyStore : Provider("AndroidKeyStore", "1.0", "Android key store of the test device") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()
        override fun engineInit(random: SecureRandom) { this.random = random }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            random?.let { this.random = it }
        }
        override fun engineInit(keysize: Int, random: SecureRandom) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: error("not initialized")
            val bytes = ByteArray((if (spec.keySize > 0) spec.keySize else 256) / 8).also { random.nextBytes(it) }
            return SecretKeySpec(bytes, "AES").also { keys[spec.keystoreAlias] = it }
        }
    }

    companion object {
        private val keys = Collections.synchronizedMap(LinkedHashMap<String, SecretKey>())
    }
}
