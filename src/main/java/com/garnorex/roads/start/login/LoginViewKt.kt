/*
 * Drives a login screen that runs an AppAuth authorization flow and animates through a series of
 * scenes. The stateful LoginView collects the view model's UI state, wires the authorization
 * intent launch, the token exchange and result handling into callbacks, and reacts to logged-in,
 * onboarding and error state through effects. The stateless LoginView turns the current scene into
 * visibility flags and draws a background video, gradient backdrops, a logo, headline text and a
 * main button whose label cross-fades per scene. A click goes to the view model, which hands back
 * an authorization request; the activity result returns to the view model and, through a callback,
 * starts the token request.
 */
package com.garnorex.roads.start.login

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garnorex.roads.R
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.common.video.BackgroundVideo
import com.garnorex.roads.common.ui.button.WhiteButton
import com.garnorex.roads.start.onboarding.stage.OnboardingStage
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService

@Composable
fun LoginView(
    modifier: Modifier = Modifier, onLoggedIn: () -> Unit = {},
    onShowOnboarding: (stages: List<OnboardingStage>) -> Unit = {},
) {
    val context = LocalContext.current
    // hiltViewModel returns the view model scoped to the current ViewModelStoreOwner, so the same
    // instance survives recomposition of this screen.
    val loginViewModel = hiltViewModel<LoginViewModel>()
    val uiState by loginViewModel.uiState.collectAsState()
    // remember keeps one AuthorizationService across recompositions; the DisposableEffect below
    // disposes it, so it must not be used after this composable leaves composition.
    val authService = remember { AuthorizationService(context) }

    // Given to processLoginResult as a continuation: it exchanges the authorization code in the
    // response for tokens and passes the token response or exception, with the context, back to
    // the view model.
    val onAuthorizationResponse = { response: AuthorizationResponse ->
        authService.performTokenRequest(response.createTokenExchangeRequest()) { tokenResponse, exception ->
            loginViewModel.processTokenRequestResponse(context, tokenResponse, exception)
        }
    }

    // The launcher has to be registered during composition, so it is created up front; its raw
    // ActivityResult goes to processLoginResult together with onAuthorizationResponse, which
    // continues the flow.
    val loginResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) {
        loginViewModel.processLoginResult(it, onAuthorizationResponse)
    }

    // Given to startLogin; it turns the view model's AuthorizationRequest into the authorization
    // intent from AuthorizationService and starts it through the launcher, so the result comes
    // back to the callback above.
    val onAuthRequest = { request: AuthorizationRequest ->
        loginResultLauncher.launch(
            authService.getAuthorizationRequestIntent(request),
        )
    }

    // Shared by the main button and onSocialLoginClick; the type decides which login the view
    // model starts.
    val onLoginClick = { type: LoginType ->
        loginViewModel.startLogin(type, onAuthRequest)
    }

    // The main button acts by scene: in PRE_LOGIN it only advances the scene, and in LOGIN it
    // starts a login of the fixed type. In any other scene a click does nothing.
    val onMainButtonClick = {
        if (uiState.currentScene == LoginScene.PRE_LOGIN) {
            loginViewModel.nextScene()
        } else if (uiState.currentScene == LoginScene.LOGIN) {
            onLoginClick(LoginType.PORSCHE)
        }
    }

    // Keyed on Unit, so it runs once each time the screen enters composition; if a login already
    // exists, the loggedIn effect below leaves the screen.
    LaunchedEffect(Unit) {
        loginViewModel.checkIfLoggedIn(context)
    }

    // On leaving composition, view model state is cleared first and then the remembered
    // AuthorizationService is released.
    DisposableEffect(Unit) {
        onDispose {
            loginViewModel.clear()
            authService.dispose()
        }
    }

    // Leave the login screen once logged in, via onboarding if stages are pending
    LaunchedEffect(uiState.loggedIn, uiState.onboardingStages) {
        // Keyed on both values, so the effect runs again when either changes. While loggedIn is
        // false nothing happens, and a change to the stage list while logged in triggers the
        // navigation choice again.
        if (uiState.loggedIn) {
            if (uiState.onboardingStages.isNotEmpty()) {
                onShowOnboarding(uiState.onboardingStages)
            } else {
                onLoggedIn()
            }
        }
    }

    // Runs again only when error changes to an unequal value. Both the resource-id pair and the
    // string pair are checked, so an error holding both shows two alerts, ids first. In each pair,
    // first and second go to showAlert in that order.
    LaunchedEffect(uiState.error) {
        uiState.error?.ids?.let {
            DialogUtil.showAlert(
                context,
                context.getString(it.first),
                context.getString(it.second),
            )
        }

        uiState.error?.strings?.let {
            DialogUtil.showAlert(
                context,
                it.first,
                it.second,
            )
        }
    }

    // Back is intercepted only while the scene's index is above 2, and then it steps to the
    // previous scene; otherwise the back press falls through to the default handler.
    BackHandler(enabled = uiState.currentScene.index > 2) {
        loginViewModel.prevScene()
    }

    // Rendering goes to the stateless overload, which gets only plain values and callbacks and has
    // no access to the view model.
    LoginView(
        scene = uiState.currentScene,
        modifier = modifier,
        buttonEnabled = uiState.buttonEnabled,
        isLoading = uiState.isLoading,
        onMainButtonClick = onMainButtonClick,
        onSocialLoginClick = onLoginClick,
    )
}

@Composable
fun LoginView(
    scene: LoginScene,
    modifier: Modifier = Modifier,
    buttonEnabled: Boolean = true,
    isLoading: Boolean = false,
    onMainButtonClick: () -> Unit = {},
    onSocialLoginClick: (type: LoginType) -> Unit = {},
) {
    val context = LocalContext.current
    // Builds an android.resource URI from the package name and the raw resource id; remember
    // reuses the same Uri across recompositions so the video is not handed a new one each time.
    val uri = remember {
        Uri.parse("android.resource://${context.packageName}/${R.raw.background_video}")
    }

    // The flags start false and the scene effect sets them after the first composition, so even
    // the first appearance runs the enter animations instead of popping in.
    var whiteButtonVisible by remember { mutableStateOf(false) }
    var preLoginTextVisible by remember { mutableStateOf(false) }
    var socialLoginVisible by remember { mutableStateOf(false) }
    var bigBackdropVisible by remember { mutableStateOf(false) }
    var smallBackdropVisible by remember { mutableStateOf(false) }

    // In LOGIN the small backdrop is laid over the bottom, so the full backdrop animates from 0.75
    // down to 0.45 alpha, and back to 0.75 when leaving LOGIN.
    val bigBackdropAlpha by animateFloatAsState(
        targetValue = if (smallBackdropVisible) {
            0.45f
        } else {
            0.75f
        },
        label = "LoginView.bigBackdropAlpha",
    )

    // Each branch sets all five flags, so no flag keeps a value from the previous scene.
    // SPLASH_SCREEN and LOGO_ONLY show only the big backdrop, PRE_LOGIN adds the button and text,
    // and LOGIN also turns on social login and the small backdrop.
    LaunchedEffect(scene) {
        when (scene) {
            LoginScene.SPLASH_SCREEN, LoginScene.LOGO_ONLY -> {
                whiteButtonVisible = false
                preLoginTextVisible = false
                socialLoginVisible = false
                bigBackdropVisible = true
                smallBackdropVisible = false
            }

            LoginScene.PRE_LOGIN -> {
                whiteButtonVisible = true
                preLoginTextVisible = true
                socialLoginVisible = false
                bigBackdropVisible = true
                smallBackdropVisible = false
            }

            LoginScene.LOGIN -> {
                whiteButtonVisible = true
                preLoginTextVisible = true
                socialLoginVisible = true
                bigBackdropVisible = true
                smallBackdropVisible = true
            }
        }
    }

    // Children draw in order, so the video is at the back, then the two backdrops, and the content
    // column on top.
    Box(modifier = modifier.fillMaxSize()) {
        BackgroundVideo(videoUri = uri, modifier = Modifier.fillMaxSize())
        AnimatedVisibility(
            visible = bigBackdropVisible,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(1.0f)
                .align(alignment = Alignment.BottomStart)
                .alpha(bigBackdropAlpha),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            FooterBackDrop()
        }
        // Covers the bottom 35% of the box height; for an 800dp box that is 280dp, aligned to the
        // bottom edge.
        AnimatedVisibility(
            visible = smallBackdropVisible,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.35f)
                .align(alignment = Alignment.BottomStart)
                .alpha(0.75f),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            ScrollableFooterBackdrop()
        }

        // Content is centred with 30dp padding on all sides. The weighted spacer blocks below
        // split the free height only while the button is visible; once hidden they shrink to
        // nothing and leave the logo centred alone.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f, fill = false) lets each spacer take at most an equal share of the
            // leftover height; four visible spacers share it in quarters around the logo, text and
            // button.
            AnimatedVisibility(
                visible = whiteButtonVisible,
                modifier = Modifier
                    .weight(1.0f, fill = false)
                    .fillMaxWidth(1.0f),
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                Spacer(modifier = Modifier.fillMaxHeight())
            }
            // The logo is 30% of the column width measured inside the padding; the empty
            // contentDescription gives it no spoken label.
            Icon(
                painter = painterResource(R.drawable.rbp_logo),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(fraction = 0.3f),
                tint = Color.White,
            )
            AnimatedVisibility(
                visible = whiteButtonVisible,
                modifier = Modifier
                    .weight(1.0f, fill = false)
                    .fillMaxWidth(1.0f),
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                Spacer(modifier = Modifier.fillMaxHeight())
            }
            AnimatedVisibility(
                visible = preLoginTextVisible,
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(
                        animationSpec = spring(
                            stiffness = Spring.StiffnessMediumLow,
                            visibilityThreshold = IntSize.VisibilityThreshold,
                        ),
                    ),
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut(),
            ) {
                // The cross-fade is keyed on scene, so the old and new text blend when the scene
                // changes; only LOGIN yields a non-empty headline, and the other scenes show empty
                // text.
                Crossfade(
                    targetState = scene,
                    label = "LoginView.textCrossFade",
                ) { targetScene ->
                    val text =
                        when (targetScene) {
                            LoginScene.SPLASH_SCREEN, LoginScene.LOGO_ONLY -> ""
                            LoginScene.PRE_LOGIN -> ""
                            LoginScene.LOGIN -> stringResource(id = R.string.Onboarding_V2_Login_Headline)
                        }
                    Text(
                        text = text,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center,
                        color = Color.White,
                    )
                }
            }
            AnimatedVisibility(
                visible = whiteButtonVisible,
                modifier = Modifier
                    .weight(1.0f, fill = false)
                    .fillMaxWidth(1.0f),
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                Spacer(modifier = Modifier.fillMaxHeight())
            }

            // 흰색 버튼(로그인 시작하기, 로그인하기 누를 시 다음 단계로)
            AnimatedVisibility(
                visible = whiteButtonVisible,
                modifier = Modifier
                    .fillMaxWidth(),
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut(),
            ) {
                // The label cross-fades by scene while the same onMainButtonClick stays attached,
                // since the stateful overload decides what a click does; buttonEnabled and
                // isLoading pass through unchanged.
                Crossfade(
                    targetState = scene,
                    label = "LoginView.whiteButtonLabelCrossfade",
                ) {
                    val label = when (it) {
                        LoginScene.SPLASH_SCREEN, LoginScene.LOGO_ONLY -> ""
                        LoginScene.PRE_LOGIN -> stringResource(id = R.string.Onboarding_V2_AfterLaunch_Button_Title)
                        LoginScene.LOGIN -> stringResource(id = R.string.Onboarding_V2_Login_Button_Title)
                    }
                    WhiteButton(
                        label,
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .height(60.dp),
                        onClick = onMainButtonClick,
                        active = buttonEnabled,
                        isLoading = isLoading,
                    )
                }
            }
            AnimatedVisibility(
                visible = whiteButtonVisible,
                modifier = Modifier
                    .weight(1.0f, fill = false)
                    .fillMaxWidth(1.0f),
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                Spacer(modifier = Modifier.fillMaxHeight())
            }
        }
    }
}

/**
 * Full-size backdrop, transparent at the top and black at the bottom.
 */
@Composable
private fun FooterBackDrop() {
    // The vertical gradient spans the box's full height, so the caller's fillMaxHeight(1.0f)
    // stretches it over the whole screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
    )
}

/**
 * Same transparent-to-black gradient as FooterBackDrop, for the small backdrop of the LOGIN scene.
 */
@Composable
private fun ScrollableFooterBackdrop() {
    // Placed in a box 35% of the screen tall, the same gradient reaches black over that shorter
    // span and darkens the bottom more steeply.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
    )
}
