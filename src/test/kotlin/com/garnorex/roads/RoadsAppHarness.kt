// Base of the tests that run the app as it runs on a device: RoadsApplication from the manifest with
// its real Hilt graph, activities launched as the launcher and the system would, against the backend
// stand-in. Compose's clock is advanced by hand, together with the main looper, while network work
// runs on real background threads.
package com.garnorex.roads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backendstub.BackendStub
import backendstub.Profile
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import com.garnorex.roads.start.StartActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
abstract class RoadsAppHarness {
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = kotlinx.coroutines.Dispatchers.Main.immediate)

    val stub: BackendStub get() = EmulatedDevice.stub
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun prepareDevice() {
        compose.mainClock.autoAdvance = false
        EmulatedDevice.prepare(app)
    }

    /** Launches StartActivity as the launcher does. */
    fun launchFromLauncher(): ActivityScenario<StartActivity> =
        launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartActivity::class.java))

    /**
     * Launches the app on a device where [subject] signed in before, with a finished profile, and
     * follows it to MainComposeActivity's dashboard.
     */
    fun launchSignedIn(subject: String): ActivityScenario<MainComposeActivity> {
        stub.accounts.completeUser(subject)
        EmulatedDevice.saveSession(app, subject)
        launchFromLauncher()
        return follow(MainComposeActivity::class.java).also { waitForText(app.getString(R.string.Dashboard_Title)) }
    }

    private val scenarios = mutableListOf<ActivityScenario<*>>()

    fun <A : Activity> launch(intent: Intent): ActivityScenario<A> =
        ActivityScenario.launch<A>(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).also { scenarios += it }

    /** The activities a test started end with it, so none keeps running into the next test. */
    @After
    fun closeActivities() {
        scenarios.forEach { it.close() }
    }

    /** Waits until the app starts an activity of the given class, then launches it as the system would. */
    fun <A : Activity> follow(activity: Class<A>): ActivityScenario<A> = launch(waitForStarted(activity))

    /** Advances Compose's clock and the main looper, with real time for background threads, until [condition] holds. */
    fun waitUntil(what: String, seconds: Int = 30, condition: () -> Boolean) {
        repeat(seconds * 50) {
            if (condition()) return
            advance(50)
        }
        if (!condition()) throw AssertionError("Timed out waiting for $what")
    }

    /** Advances Compose's clock and the main looper by [millis], letting background threads run meanwhile. */
    fun advance(millis: Long) {
        repeat((millis / 50).toInt()) {
            compose.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Waits for [text], failing with what the screen shows instead. */
    fun see(text: String) = try {
        waitForText(text)
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; the screen shows ${screenTexts()}")
    }

    /** All texts on screen, for messages of failed waits. */
    fun screenTexts(): List<String> = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten() }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    /** The stand-in's profile of the user [subject]. */
    fun profileOf(subject: String): Profile = stub.accounts.ensureAccount(subject).profile!!

    /** The profile id of the user [subject]; a user without one gets a finished profile. */
    fun profileIdOf(subject: String): String = stub.accounts.ensureAccount(subject).profileId ?: stub.accounts.completeUser(subject).profileId!!

    fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    fun waitForText(text: String) = waitUntil("\"$text\" on screen") { shows(text) }

    /** Lets the screen settle (animations run out), then taps the first node with the text. */
    fun tap(text: String) {
        waitForText(text)
        waitUntil("animations to settle", 5) { compose.onAllNodesWithText(text).fetchSemanticsNodes().size == 1 }
        compose.onAllNodesWithText(text).onFirst().performClick()
    }

    /**
     * Signs in from the login screen of the activity: through its two scenes, then the browser
     * signs in at the stand-in (as the user [subject], or a new user when null).
     */
    fun signIn(scenario: ActivityScenario<out Activity>, subject: String? = null, onScene: (String) -> Unit = {}) {
        stub.signIn.nextSubject = subject
        waitForText(app.getString(R.string.Onboarding_V2_AfterLaunch_Button_Title))
        onScene("pre-login")
        tap(app.getString(R.string.Onboarding_V2_AfterLaunch_Button_Title))
        waitForText(app.getString(R.string.Onboarding_V2_Login_Button_Title))
        onScene("login")
        tap(app.getString(R.string.Onboarding_V2_Login_Button_Title))
        var activity: Activity? = null
        scenario.onActivity { activity = it }
        waitUntil("the sign-in to open the browser") { EmulatedDevice.signInStarted(activity!!) }
        EmulatedDevice.completeSignInInBrowser(activity!!)
    }

    /** Waits until the app starts an activity of the given class and returns its intent. */
    fun waitForStarted(activity: Class<out Activity>): Intent {
        var intent: Intent? = null
        waitUntil("${activity.simpleName} to be started") {
            intent = intent ?: EmulatedDevice.nextStarted(app, activity)
            intent != null
        }
        return intent!!
    }

    /** Saves what the window of the resumed activity shows now as target/screens/[name].png. */
    fun screenshot(name: String) {
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            EmulatedDevice.stub
        }
    }
}
