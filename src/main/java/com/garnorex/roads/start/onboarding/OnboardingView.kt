/*
 * A Compose onboarding flow that walks the user through an ordered list of stages and gathers
 * name, brands, driving preference and locations into the OnboardingInfo that OnboardingViewModel
 * exposes. OnboardingView owns the stage index and renders the current stage inside
 * OnboardingContainer, which layers a background video, dimming overlays and a loading crossfade.
 * Each submit callback writes its value onto the observed info object and then advances the index.
 * The FINISHED stage passes the info to updateProfile, and a ui state that is successful and not
 * loading calls onOnboardingSuccessful. ProgressBar animates a fill fraction, and a map-based
 * Saver persists part of OnboardingInfo.
 */
package com.garnorex.roads.start.onboarding

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mapbox.common.location.Location
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.video.BackgroundVideo
import com.garnorex.roads.start.onboarding.stage.OnboardingStage

/**
 * Writes only name, brands and drivingPrefId under the keys "name", "brands" and "driving"; the
 * location fields are not included in the map.
 */
private object OnboardingInfoSaverSave : Function2<SaverScope, OnboardingInfo, Map<String, Any?>> {
    override fun invoke(
        scope: SaverScope,
        it: OnboardingInfo
    ): Map<String, Any?> {
        return linkedMapOf(
            "name" to it.name,
            "brands" to it.brands,
            "driving" to it.drivingPrefId
        )
    }
}

private object OnboardingInfoSaverRestore : Function1<Map<String, Any?>, OnboardingInfo> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        it: Map<String, Any?>
    ): OnboardingInfo {
        // "name" must hold a String, because a missing or null entry makes the hard cast throw; a
        // missing or non-list "brands" becomes an empty list, and "driving" may be null.
        return OnboardingInfo(
            name = it["name"] as String,
            brands = (it["brands"] as? List<String>) ?: emptyList(),
            drivingPrefId = it["driving"] as String?
        )
    }
}

/**
 * mapSaver joins the two objects, so every value in the map has to be storable by the saved-state
 * registry.
 */
val OnboardingInfoSaver: Saver<OnboardingInfo, Any> = mapSaver(
    save = OnboardingInfoSaverSave,
    restore = OnboardingInfoSaverRestore
)

@Composable
fun OnboardingView(
    modifier: Modifier = Modifier,
    stages: List<OnboardingStage> = listOf(OnboardingStage.BASE_INFO),
    onOnboardingSuccessful: () -> Unit = {},
    onLogout: () -> Unit = {}
) {
    // Stages with progress get 24 + 35 = 59dp of top padding, which leaves room for the progress
    // bar drawn above them.
    val spaceM = 24.dp
    val progressBarHeight = 35.dp

    var viewModel = hiltViewModel<OnboardingViewModel>()
    var uiStateState = viewModel.uiState.collectAsState()
    var infoState = viewModel.info.observeAsState()

    // Stays null until the view model's LiveData emits, which is expected after loadProfile below.
    var info = infoState.value

    // Evaluated when called: it is true while no info has arrived, and it drives the spinner in
    // every container.
    var infoLoading = remember(info) {
        { info == null }
    }

    // Keyed on stages, so a different list resets the flow to its first stage.
    val stageIndex = remember(stages) {
        mutableIntStateOf(0)
    }

    val currentStage = remember(stages, stageIndex) {
        // Reading stageIndex inside derivedStateOf makes the stage follow index changes; an empty
        // list falls back to BASE_INFO, so index 0 never reads out of bounds.
        derivedStateOf {
            if (stages.isNotEmpty()) stages[stageIndex.intValue]
            else OnboardingStage.BASE_INFO
        }
    }

    val progress = remember(currentStage.value) {
        currentStage.value.progress
    }

    val showProgress = remember(
        progress
    ) {
        progress > 0f
    }

    // A new lambda is built on every composition, so the remember blocks keyed on it rebuild their
    // callbacks each time.
    val onNextStageRequest = {
        if (stages.isNotEmpty()) {
            // Clamped at the last stage: with 3 stages, index 2 stays at 2, so the final stage can
            // call it without overflowing.
            stageIndex.intValue = (stageIndex.intValue + 1).coerceAtMost(stages.size - 1)
        }
    }

    // Sets the field on the current info object in place, with no new LiveData emission; if info
    // is still null, the write is skipped but the flow still advances.
    val onBaseInfoSubmit = remember(
        infoState,
        onNextStageRequest
    ) {
        { name: String ->
            infoState.value?.name = name
            onNextStageRequest()
        }
    }

    val onBrandInfoSubmit = remember(
        infoState,
        onNextStageRequest
    ) {
        { brands: List<String> ->
            infoState.value?.brands = brands
            onNextStageRequest()
        }
    }

    val onDrivingPrefInfoSubmit = remember(
        infoState,
        onNextStageRequest
    ) {
        { drivingPrefId: String ->
            infoState.value?.drivingPrefId = drivingPrefId
            onNextStageRequest()
        }
    }

    // Both the center and the exact location may be null, and they are stored as given.
    val onLocationInfoSubmit = remember(
        infoState,
        onNextStageRequest
    ) {
        { location: Location?, exactLocation: Location? ->
            infoState.value?.centerLocation = location
            infoState.value?.exactLocation = exactLocation
            onNextStageRequest()
        }
    }

    // Calls updateProfile only when info is present; the result comes back through uiState and the
    // effect below.
    val onFinishSubmit: () -> Unit = {
        infoState.value?.let(viewModel::updateProfile)
    }

    // Going back to BASE_INFO is never offered. For stages [BASE_INFO, GREETING, BRANDS], back is
    // off at GREETING (index 1) and on at BRANDS (index 2).
    val showBack = stageIndex.intValue > 0 &&
        stages[stageIndex.intValue - 1] != OnboardingStage.BASE_INFO

    val onBack = remember(stageIndex) {
        {
            stageIndex.intValue -= 1
        }
    }

    // Only while showBack holds is the system back press intercepted; otherwise it falls through
    // to the default handling.
    BackHandler(enabled = showBack, onBack = onBack)

    // Keyed on Unit, so the profile is requested once when this view enters composition.
    LaunchedEffect(Unit) { viewModel.loadProfile() }
    // Reruns on each new ui state and reports success only once loading has stopped.
    LaunchedEffect(uiStateState.value) {
        if (!uiStateState.value.isLoading && uiStateState.value.isSuccessful) {
            onOnboardingSuccessful.invoke()
        }
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Each stage change crossfades a whole container, video included, rather than only its
        // content.
        Crossfade(
            targetState = currentStage.value,
            modifier = Modifier.fillMaxSize(),
            label = "OnboardingView.stageCrossfade"
        ) { stage ->
            val topPadding = remember(stage) {
                {
                    // Pushes the content below the progress bar only on stages where the bar is
                    // visible.
                    if (stage.progress > 0f) spaceM + progressBarHeight else 0.dp
                }
            }

            var paddingsForContent = remember(topPadding) {
                {
                    PaddingValues(
                        start = 30.dp,
                        top = topPadding(),
                        end = 30.dp,
                        bottom = 0.dp
                    )
                }
            }

            // Each content function returns a composable lambda, and the trailing () invokes it at
            // once.
            when (stage) {
                OnboardingStage.BASE_INFO -> {
                    OnboardingContainer(
                        videoId = R.raw.onboarding_bg_1,
                        isLoading = infoLoading()
                    ) {
                        OnboardingViewBaseInfoContent(paddingsForContent(), onBaseInfoSubmit, onLogout)()
                    }
                }

                OnboardingStage.GREETING -> {
                    OnboardingContainer(
                        videoId = R.raw.onboarding_bg_2,
                        isLoading = infoLoading()
                    ) {
                        // Receives infoState itself rather than a copied value, so it reads
                        // whatever the view model currently holds.
                        OnboardingViewGreetingContent(paddingsForContent(), onNextStageRequest, infoState)()
                    }
                }

                OnboardingStage.MORE_INFO_INTRO -> {
                    OnboardingContainer(
                        videoId = R.raw.onboarding_bg_2,
                        isLoading = infoLoading()
                    ) {
                        OnboardingViewMoreInfoIntroContent(paddingsForContent(), onNextStageRequest)()
                    }
                }

                OnboardingStage.BRANDS -> {
                    OnboardingContainer(
                        videoId = R.raw.onboarding_bg_3,
                        isLoading = infoLoading()
                    ) {
                        OnboardingViewBrandsContent(paddingsForContent(), onBrandInfoSubmit)()
                    }
                }

                OnboardingStage.DRIVING_PREF_INTRO -> {
                    OnboardingContainer(
                        videoId = R.raw.onboarding_bg_3,
                        isLoading = infoLoading()
                    ) {
                        OnboardingViewDrivingPrefIntroContent(paddingsForContent(), onNextStageRequest)()
                    }
                }

                OnboardingStage.DRIVING_PREF -> {
                    OnboardingContainer(
                        videoId = R.raw.onboarding_bg_3,
                        isLoading = infoLoading()
                    ) {
                        OnboardingViewDrivingPrefContent(paddingsForContent(), onDrivingPrefInfoSubmit)()
                    }
                }

                OnboardingStage.LOCATION -> {
                    OnboardingContainer(
                        videoId = R.raw.onboarding_bg_4,
                        isLoading = infoLoading()
                    ) {
                        OnboardingViewLocationContent(paddingsForContent(), onLocationInfoSubmit)()
                    }
                }

                OnboardingStage.PRE_FINISHED -> {
                    OnboardingContainer(
                        videoId = R.raw.onboarding_bg_5,
                        isLoading = infoLoading()
                    ) {
                        OnboardingViewPreFinishedContent(paddingsForContent(), onNextStageRequest)()
                    }
                }

                OnboardingStage.FINISHED -> {
                    OnboardingContainer(
                        videoId = R.raw.onboarding_bg_6,
                        isLoading = infoLoading()
                    ) {
                        // Gets the ui state so it can show the result of the profile update that
                        // onFinishSubmit starts.
                        OnboardingViewFinishedContent(paddingsForContent(), onFinishSubmit, uiStateState)()
                    }
                }
            }
        }

        // Overlays the stages at top center with 52% of the width, 24dp from the top, and slides
        // in or out as showProgress changes.
        AnimatedVisibility(
            visible = showProgress,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = spaceM)
                .fillMaxWidth(0.52f),
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut(),
        ) {
            ProgressBar(progress, modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun OnboardingContainer(
    videoId: Int,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    content: @Composable (() -> Unit)
) {
    val context = LocalContext.current
    // Builds an android.resource URI from the package name and raw resource id; it is rebuilt only
    // when the id changes.
    val videoUri = remember(videoId) {
        Uri.parse("android.resource://${context.packageName}/$videoId")
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        BackgroundVideo(videoUri = videoUri)

        // A 35% black scrim over the video keeps the white content readable.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.35f))
        )

        // The bottom 20% fades from transparent to solid black.
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.2f)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 1f)
                        )
                    )
                )
                .align(Alignment.BottomCenter)
        )

        // Shows a centered white spinner while loading and the stage content otherwise,
        // crossfading between the two.
        Crossfade(
            targetState = isLoading,
            modifier = Modifier.fillMaxSize(),
            label = "OnboardingContainer.crossFade"
        ) { loading ->
            if (loading) {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White
                    )
                }
            } else {
                content()
            }
        }
    }
}

@Composable
fun ProgressBar(progress: Float, modifier: Modifier = Modifier) {
    // Reset to the new value whenever progress changes, which hands animateFloatAsState a fresh
    // target.
    val progressState = remember(progress) { mutableFloatStateOf(progress) }
    // Animates from the fraction last shown to the target, so moving from 0.25 to 0.5 grows the
    // fill smoothly instead of jumping.
    val progressAnim = animateFloatAsState(
        progressState.floatValue,
        label = "ProgressBar.floatAnim"
    )
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Color.White.copy(alpha = 0.1f),
                RoundedCornerShape(50.dp)
            )
            .padding(15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A dim full-width track that the white fill is drawn over.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(50.dp))
        )

        // The fill width is the animated fraction of the padded inner width, for example half of
        // it at 0.5.
        Box(
            modifier = Modifier
                .fillMaxWidth(progressAnim.value)
                .height(5.dp)
                .background(Color.White, RoundedCornerShape(50.dp))
        )
    }
}

@Composable
fun ProgressBarPreview() {
    RoadsByPorscheTheme {
        ProgressBar(0.25f)
    }
}
