/*
 * Shows a data-export flow driven by ExportDataViewModel, whose LiveData values this composable
 * observes. A spinner is shown until an export state arrives, and then the content cross-fades
 * between per-state title, subtitle, description and button. One button moves the flow on: in
 * DEFAULT it asks the model to request an export, in REQUESTED it reloads the status, and in READY
 * it opens the export URL as external content. The model's data is loaded once when the screen
 * first composes, and the top bar title follows the current state.
 */
package com.garnorex.roads.setting.export

import android.text.format.DateFormat
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.R
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.screen.rememberTopBarState
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.button.RoadsButton
import com.garnorex.roads.common.ui.topbar.TopBarState
import de.charlex.compose.HtmlText

@Composable
fun ExportDataScreen(
    screenNavController: NavController,
    onShowScreen: (TopBarState?) -> Unit
) {
    val model: ExportDataViewModel = hiltViewModel()

    // This is null until the LiveData emits, and null is what selects the spinner branch below.
    val exportState by model.exportState.observeAsState()
    val exportUrl by model.exportUrl.observeAsState()
    val exportExpirationDate by model.exportExpirationDate.observeAsState()
    // Defaults to false so the button is enabled before the first emission.
    val isLoading by model.isLoading.observeAsState(false)

    // Keying on exportState discards anything remembered inside when the state changes, so the top
    // bar state is rebuilt with the DEFAULT title or the export title instead of keeping the first
    // one.
    val topBarState = key(exportState) {
        val topBarTitle =
            stringResource(id = if (exportState == ExportDataState.DEFAULT) R.string.Settings_App_Tracking_OpenUserExport else R.string.User_Export_Title)
        rememberTopBarState(
            title = topBarTitle
        )
    }
    // Does nothing while exportState is null, and in READY does nothing if no URL has arrived.
    val onButtonClick: () -> Unit = {
        exportState?.let {
            when (it) {
                ExportDataState.DEFAULT -> model.requestExportData()
                // In REQUESTED the button reloads the status rather than requesting again, so
                // repeated taps only poll.
                ExportDataState.REQUESTED -> model.loadExportData()
                ExportDataState.READY -> {
                    exportUrl?.let { url ->
                        screenNavController.navigate(route = ScreenRoute.ExternalContent.withUrlEncodedParams(url))
                    }
                }
            }
        }
    }

    // The Unit key runs this once when the screen enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        model.loadExportData()
    }

    RoadsScreen(state = topBarState, onShowScreen = onShowScreen) {

        // Copied into a local so the null check smart-casts; a delegated property cannot be
        // smart-cast.
        val state = exportState

        if (state == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                RoadsCircularProgressIndicator()
            }
        } else {
            Crossfade(
                targetState = state,
                label = "ExportDataScreen.crossfade"
            ) {
                val context = LocalContext.current
                // Cached per crossfade state, so each state's text is built once rather than on
                // every recomposition.
                val subtitle = remember(it) {
                    when (it) {
                        ExportDataState.READY -> {
                            // Formats the expiration with the device's date format; when no date
                            // is known an empty string fills the placeholder.
                            val date = exportExpirationDate?.let { expirationDate ->
                                DateFormat.getDateFormat(context)
                                    .format(expirationDate)
                            } ?: ""
                            L.i { "date: $date, exportExpirationDate: $exportExpirationDate" }
                            context.getString(it.subtitle, date)
                        }

                        else -> {
                            context.getString(it.subtitle)
                        }
                    }
                }
                val description = remember(it) {
                    when (it) {
                        // DEFAULT's text takes two format arguments and REQUESTED's takes one;
                        // other states take none.
                        ExportDataState.DEFAULT -> context.getString(it.text, "48h", "15min")
                        ExportDataState.REQUESTED -> context.getString(it.text, "48h")
                        else -> context.getString(it.text)
                    }
                }
                // SpaceBetween keeps the title block at the top, the button at the bottom and the
                // description between them.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        Text(
                            text = stringResource(id = it.title),
                            color = MaterialTheme.colorScheme.onBackground,
                            textAlign = TextAlign.Center,
                            style = RoadsByPorscheTheme.typography.largeTitle,
                        )
                        // The subtitle is rendered as HTML, so its string resources may carry
                        // markup.
                        HtmlText(
                            text = subtitle,
                            color = MaterialTheme.colorScheme.onBackground,
                            textAlign = TextAlign.Center,
                            style = RoadsByPorscheTheme.typography.headline
                        )
                    }
                    Text(
                        text = description,
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = RoadsByPorscheTheme.typography.body
                    )
                    // Disabled while the model reports loading, so taps during a request or reload
                    // are ignored.
                    RoadsButton(
                        title = stringResource(id = it.buttonLabel),
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 60.dp),
                        onClick = onButtonClick,
                        active = !isLoading,
                    )
                }
            }
        }
    }

}
