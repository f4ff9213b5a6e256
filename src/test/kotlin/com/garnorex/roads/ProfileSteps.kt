// Steps the profile and car job tests share (J46 to J57): opening my profile from the dashboard,
// the stand-in's profile of a subject, and what the screen shows.
package com.garnorex.roads

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.appcompat.app.AlertDialog
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.garnorex.roads.common.image.selection.ImageSelectionActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Signs [subject] in and opens the own profile through the avatar at the dashboard's top left. */
fun RoadsAppHarness.openMyProfile(subject: String, before: (backendstub.Profile) -> Unit = {}): backendstub.Profile {
    stub.accounts.completeUser(subject)
    val profile = profileOf(subject).also(before)
    launchSignedIn(subject)
    // The avatar is the top bar's 32 dp round button; it has no text of its own. It opens the
    // profile once the dashboard has loaded the account, which it has when its content shows.
    waitForText(app.getString(R.string.Dashboard_AddRouteCTA_Title))
    val clickable = compose.onAllNodes(hasClickAction())
    val nodes = clickable.fetchSemanticsNodes()
    val avatar = nodes.first { val b = it.boundsInRoot; b.top < 100f && b.width in 30f..34f && b.height in 30f..34f }
    clickable[nodes.indexOfFirst { it.id == avatar.id }].performClick()
    waitForText(app.getString(R.string.Profile_Header_RegisteredSince_Title))
    return profile
}

/** Puts a car into the garage of [profile] at the stand-in, as an earlier "add car" would have. */
fun RoadsAppHarness.carOf(profile: backendstub.Profile, brand: String, model: String): backendstub.Catalog.Car {
    val fields = backendstub.mapper.createObjectNode().put("brand", brand).put("model", model)
    val car = backendstub.Catalog.Car(backendstub.newId("car"), profile.id, fields)
    stub.catalog.cars[car.id] = car
    stub.social.registerEntity(car.id, "car", profile.id)
    return car
}

/** The activity in front, the one the user sees. */
fun RoadsAppHarness.frontActivity(): Activity =
    ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()

/** Taps the node with the click action that [pick] chooses among all clickable nodes on screen. */
fun RoadsAppHarness.tapClickable(what: String, pick: (List<SemanticsNode>) -> SemanticsNode?) {
    var node: SemanticsNode? = null
    val enabled = { n: SemanticsNode -> !n.config.contains(SemanticsProperties.Disabled) }
    try {
        waitUntil(what, 10) { node = pick(compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter(enabled)); node != null }
    } catch (e: AssertionError) {
        val shown = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter(enabled)
            .map { "${it.boundsInRoot} ${it.config.getOrNull(SemanticsProperties.Text)}" }
        throw AssertionError("${e.message}; clickable: $shown")
    }
    // Through its click action, as the node may lie below the short window of the test device.
    val all = compose.onAllNodes(hasClickAction())
    all[all.fetchSemanticsNodes().indexOfFirst { it.id == node!!.id }].performSemanticsAction(SemanticsActions.OnClick)
}

internal fun SemanticsNode.hasText(): Boolean {
    if (config.getOrNull(SemanticsProperties.Text)?.isNotEmpty() == true) return true
    return children.any { it.hasText() }
}

internal fun SemanticsNode.root(): SemanticsNode = generateSequence(this) { it.parent }.last()

/** Opens the options menu of the top bar: its rightmost button. */
fun RoadsAppHarness.openOptionsMenu() = tapClickable("the options button") { nodes ->
    nodes.filter { it.boundsInRoot.top < 100f && !it.hasText() }.maxByOrNull { it.boundsInRoot.right }
}

/**
 * Answers the ImageSelectionActivity that [host] started as the system would: launches it with the
 * app's intent, picks a new PNG in the photo picker it opens, accepts the crop, keeps the original
 * filter, types [description] where it asks for one, and hands its result back to [host].
 */
fun RoadsAppHarness.pickImage(host: Activity, description: String? = null) {
    waitUntil("the app to start ImageSelectionActivity") {
        shadowOf(host).peekNextStartedActivityForResult()?.intent?.component?.className == ImageSelectionActivity::class.java.name
    }
    val started = shadowOf(host).nextStartedActivityForResult
    var selection: ImageSelectionActivity? = null
    val scenario = launch<ImageSelectionActivity>(Intent(started.intent)).onActivity { selection = it }
    val chooser = shadowOf(selection!!)
    waitUntil("the photo picker to open") { chooser.peekNextStartedActivityForResult() != null }
    val picker = chooser.nextStartedActivityForResult
    val file = File(app.cacheDir, "picked-${System.nanoTime()}.png").apply { writeBytes(stub.files.png(name, 120, 80)) }
    chooser.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    if (started.intent.getBooleanExtra(ImageSelectionActivity.EXTRA_USE_CROP, false)) {
        // The cropper is a dialog without texts; its accept button is the rightmost of its top bar.
        tapClickable("the cropper's accept button") { nodes ->
            val cropper = nodes.map { it.root() }.distinctBy { it.id }.firstOrNull { !it.hasText() && nodes.count { n -> n.root().id == it.id } >= 7 }
            nodes.filter { cropper != null && it.root().id == cropper.id }.minByOrNull { it.boundsInRoot.top }
                ?.let { top -> nodes.filter { it.root().id == cropper!!.id && it.boundsInRoot.top <= top.boundsInRoot.bottom } }
                ?.maxByOrNull { it.boundsInRoot.right }
        }
    }
    if (started.intent.getBooleanExtra(ImageSelectionActivity.EXTRA_USE_FILTER, false)) {
        waitForText(app.getString(R.string.ImageFilterView_Reset_Title))
        tap(app.getString(R.string.ImageFilterView_NavigationBar_Trailing_Title))
    }
    if (started.intent.getBooleanExtra(ImageSelectionActivity.EXTRA_USE_DESCRIPTION, false)) {
        waitForText(app.getString(R.string.ImageUpload_Caption_NavigationBar_Title))
        description?.let { compose.onNode(hasSetTextAction() and hasText(app.getString(R.string.ImageUpload_Caption_Placeholder))).performTextInput(it) }
        tap(app.getString(R.string.General_Save))
    }
    waitUntil("ImageSelectionActivity to finish") { selection!!.isFinishing }
    val result = shadowOf(selection!!).resultCode to shadowOf(selection!!).resultIntent
    scenario.close()
    shadowOf(host).receiveResult(started.intent, result.first, result.second)
}

/** The text field of the form row titled [title]: the one beside the title. */
fun RoadsAppHarness.field(title: String): androidx.compose.ui.test.SemanticsNodeInteraction {
    waitForText(title)
    val label = compose.onAllNodes(hasText(title), useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
    val fields = compose.onAllNodes(hasSetTextAction())
    val index = fields.fetchSemanticsNodes().indexOfFirst { (it.boundsInRoot.center.y - label.center.y) in -15f..15f }
    return fields[index]
}

/**
 * Taps the node with [text] further down a screen taller than the test device's window, through its
 * click action as accessibility services do (the window is too short to show it without scrolling).
 */
fun RoadsAppHarness.tapFirstByAction(text: String) {
    waitForText(text)
    waitUntil("animations to settle", 5) { compose.onAllNodesWithText(text).fetchSemanticsNodes().size == 1 }
    compose.onAllNodesWithText(text).onFirst().performSemanticsAction(SemanticsActions.OnClick)
}

/** Signs [subject] in and opens the profile of the user named [name], found through my entourage's people search. */
fun RoadsAppHarness.openProfileOf(subject: String, name: String): backendstub.Profile {
    val me = openMyProfile(subject)
    tapFirstByAction(app.getString(R.string.Community_Menu_People_Followers_Title))
    tap(app.getString(R.string.Profile_Entourage_Followers_Empty_Button))
    tap(name)
    waitForText(app.getString(R.string.Profile_Header_RegisteredSince_Title))
    return me
}

/** Taps the one clickable node with [text], where the same text also shows as a title. */
fun RoadsAppHarness.tapOnlyButton(text: String) {
    val button = androidx.compose.ui.test.hasText(text) and hasClickAction()
    waitUntil("a \"$text\" button", 10) { compose.onAllNodes(button).fetchSemanticsNodes().size == 1 }
    compose.onNode(button).performClick()
}

/** Taps the button without text in the row of the text [text] (its rightmost one). */
fun RoadsAppHarness.tapButtonBeside(text: String) {
    waitForText(text)
    val label = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
    tapClickable("the button beside \"$text\"") { nodes ->
        nodes.filter { !it.hasText() && (it.boundsInRoot.center.y - label.center.y) in -20f..20f }.maxByOrNull { it.boundsInRoot.right }
    }
}

/** The link the app handed to the system's share sheet. */
fun RoadsAppHarness.sharedLink(): String {
    var chooser: Intent? = null
    waitUntil("the share sheet") {
        chooser = chooser ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        chooser != null
    }
    @Suppress("DEPRECATION")
    val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SEND, send.action)
    return send.getStringExtra(Intent.EXTRA_TEXT)!!
}

/** Confirms the report dialog (an AppCompat AlertDialog of DialogUtil) and sends [reason] from the report sheet. */
fun RoadsAppHarness.confirmAndReport(reason: String) {
    waitUntil("the report confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    see(app.getString(R.string.report_textfield_placeholder))
    compose.onNode(hasSetTextAction()).performTextInput(reason)
    tapOnlyButton(app.getString(R.string.Group_Action_Report))
}
