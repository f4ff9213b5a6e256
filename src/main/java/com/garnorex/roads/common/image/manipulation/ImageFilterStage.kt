/*
 * Builds a full-screen editor where the user picks a filter for an image, previews it, sets its
 * strength, and then saves or cancels. ImageFilterStage first measures the available width and
 * decodes a downsampled bitmap sized to it. It then shows a preview, an intensity slider with a
 * reset button, and a paged row of filter thumbnails, all sharing one current-filter state. Each
 * filter change makes FilterPreview stack a new AppliedFilter layer whose circular clip animates
 * from a random point, and older layers are dropped once the newest layer's animation ends. Every
 * layer reads the shared intensity as its alpha, and saving passes the uri, filter, intensity and
 * onResult to saveFilteredImage.
 */
package com.garnorex.roads.common.image.manipulation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.image.manipulation.filter.DefaultFilter
import com.garnorex.roads.common.image.manipulation.filter.ImageFilter
import com.garnorex.roads.common.image.manipulation.filter.originalFilter as defaultOriginalFilters
import com.garnorex.roads.common.image.selection.ImageFilterContainer
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.button.OpaqueHollowButton
import com.garnorex.roads.common.ui.shape.CircularCutout
import com.garnorex.roads.common.ui.tab.ScrollableTabBar
import com.garnorex.roads.common.util.ImageUtil
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.random.Random
import com.garnorex.roads.R

/**
 * Hosts the whole stage: onResult gets null on cancel and is handed on to saveFilteredImage on
 * save.
 */
@Composable
fun ImageFilterStage(
    uri: Uri?,
    modifier: Modifier = Modifier,
    onResult: (Uri?) -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // True while a save runs; it disables the save action and shows a spinner over the preview.
    var isWorking by remember { mutableStateOf(false) }
    // Uses the first entry of the built-in filter list as the baseline, so that list must not be
    // empty. Remembering it keeps its filter id stable for the comparisons below.
    val originalFilter = remember { defaultOriginalFilters[0] }
    // Starts on the baseline filter, so the preview adds one layer for it on first show and the
    // slider starts out disabled.
    var currentFilter by remember { mutableStateOf<ImageFilter?>(originalFilter.filter) }
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    // Stays null until the measuring placeholder reports its width, and the decode effect waits
    // for it.
    var stageWidth by remember { mutableStateOf<Dp?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // Kept as a state object rather than a delegated var, so lambdas such as the preview's
    // intensity provider read the latest value when they run.
    val effectIntensityState = remember { mutableFloatStateOf(1f) }
    // Filter and intensity are read when the click fires, so the save uses whatever is selected at
    // that moment.
    val onSave: () -> Unit = {
        coroutineScope.launch {
            saveFilteredImage(
                uri = uri,
                isWorking = { isWorking = it },
                context = context,
                currentFilter = currentFilter,
                onResult = onResult,
                effectIntensity = effectIntensityState.floatValue,
            )
        }
    }
    // Reruns when either the uri or the measured width changes. While either is still null, it
    // returns without touching bitmap.
    LaunchedEffect(key1 = uri, key2 = stageWidth) {
        val stageWidthValue = stageWidth ?: return@LaunchedEffect
        uri ?: return@LaunchedEffect
        val (srcWidth, srcHeight, _) = ImageUtil.readDimensionsAndType(context, uri)
        val decodeWidth = with(density) { stageWidthValue.toPx() }
        // Keeps the source aspect ratio at the stage width: a 4000×3000 source on a 1080 px stage
        // gives 3000 × (1080 / 4000) = 810.
        val decodeHeight = srcHeight * (decodeWidth / srcWidth)
        // These target sizes go to ImageUtil, and its result becomes BitmapFactory's inSampleSize,
        // where a value of n decodes 1/n of the width and height.
        val inSampleSize = ImageUtil.calculateInSampleSize(
            srcWidth,
            srcHeight,
            decodeWidth.toInt(),
            decodeHeight.toInt()
        )
        // decode a downsampled version that fits the stage width
        val decodeOptions = BitmapFactory.Options().apply {
            this.inSampleSize = inSampleSize
        }
        // Setting bitmap switches the layout below from the measuring placeholder to the editor.
        // use closes the stream once decoding ends.
        bitmap = context.contentResolver.openInputStream(uri).use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, decodeOptions)
        }
    }
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel action: reports null without saving. The clip comes before clickable so the
            // press ripple keeps the rounded corners.
            Text(
                text = stringResource(id = R.string.ImageFilterView_NavigationBar_Leading_Title),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.callOut,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { onResult(null) }
                    .padding(
                        start = 20.dp,
                        top = 8.5.dp,
                        end = 20.dp,
                        bottom = 10.5.dp
                    )
            )
            Text(
                text = stringResource(id = R.string.ImageFilterView_NavigationBar_Title),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.callOutBold
            )
            // Save action, disabled while isWorking so repeated taps cannot start overlapping
            // saves.
            Text(
                text = stringResource(id = R.string.ImageFilterView_NavigationBar_Trailing_Title),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.callOut,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(enabled = !isWorking, onClick = onSave)
                    .padding(
                        start = 20.dp,
                        top = 8.5.dp,
                        end = 20.dp,
                        bottom = 10.5.dp
                    )
            )
        }
        // let returns the Column's Unit, which is not null, so the elvis branch composes only
        // while bitmap is null. isResetEnable is true whenever the chosen filter's id differs from
        // the baseline's.
        bitmap?.let { bitMap ->
            val isResetEnable = remember(currentFilter) { currentFilter?.id != originalFilter.filter.id }
            // image preview
            Column(
                modifier = modifier
                    .fillMaxSize()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // Intensity is passed as a provider lambda, not a value, so the preview reads
                    // it inside its graphics layers and a slider move does not have to recompose
                    // the preview.
                    FilterPreview(
                        sourceBitmap = bitMap,
                        filter = currentFilter,
                        modifier = Modifier.fillMaxSize()
                    ) { effectIntensityState.floatValue }
                    // The spinner overlays the preview for as long as a save runs.
                    if (isWorking) {
                        RoadsCircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 20.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(27.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Enabled only while a non-baseline filter is selected. The slider's default 0
                    // to 1 range maps straight onto the layer alpha.
                    EffectSlider(
                        value = effectIntensityState.floatValue,

                        enabled = isResetEnable,

                        onValueChange = {
                            effectIntensityState.floatValue = it
                        },
                        modifier = Modifier.weight(1f)
                    )
                    // Reset restores full intensity and the baseline filter. The filter change
                    // makes the preview append a new layer for the baseline.
                    OpaqueHollowButton(
                        label = stringResource(id = R.string.ImageFilterView_Reset_Title), onClick = {
                            effectIntensityState.floatValue = 1f
                            currentFilter = originalFilter.filter
                        }
                    )
                }

                // Thumbnails start from the same decoded bitmap, which the list shrinks further
                // before filtering.
                ImageFilterList(
                    originalFilter = originalFilter,
                    sourceBitmap = bitMap,
                    modifier = Modifier.padding(bottom = 10.dp),
                    selectedFilter = currentFilter,
                    onFilterSelect = { currentFilter = it },
                )
            }
        } ?: BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
        ) {
            // Runs once when the placeholder enters composition. Writing stageWidth starts the
            // decode effect, and the placeholder leaves once bitmap is set.
            LaunchedEffect(key1 = Unit) {
                stageWidth = maxWidth
            }
        }
    }
}

/**
 * Draws the source bitmap with a stack of filter layers on top, adding one layer each time the
 * filter changes.
 */
@Composable
fun FilterPreview(
    sourceBitmap: Bitmap,
    filter: ImageFilter?,
    modifier: Modifier = Modifier,
    effectIntensityProvider: (() -> Float),
) {
    val density = LocalDensity.current
    val animatingEffects = remember { mutableStateListOf<ImageEffect>() }
    // Full-size filtered bitmaps keyed by filter id, so returning to a filter reuses its earlier
    // result instead of filtering again.
    val bitmapCache = remember { hashMapOf<String, Bitmap>() }
    // On a miss, it applies the filter to sourceBitmap and stores the result under the filter's id
    // before returning it.
    val cacheBitmapByFilter: (ImageFilter) -> Bitmap = { imageFilter ->
        bitmapCache[imageFilter.id] ?: imageFilter.apply(sourceBitmap).apply {
            bitmapCache[imageFilter.id] = this
        }
    }
    // keep only the newest effect once its animation has finished
    val onAnimationComplete: (String) -> Unit = { effectId ->
        if (effectId == animatingEffects.last().id) {
            // Drops every effect below the newest one, while an older effect finishing removes
            // nothing. With A, B and C animating, A finishing leaves all three, but C finishing
            // leaves only C.
            animatingEffects.removeRange(0, animatingEffects.size - 1)
        }
    }
    // Keyed on the filter, so each new selection, including the initial baseline, appends exactly
    // one layer. A null filter adds nothing.
    LaunchedEffect(key1 = filter) {
        if (filter != null) {
            animatingEffects.add(
                ImageEffect(
                    source = sourceBitmap,
                    filtered = cacheBitmapByFilter(filter)
                )
            )
        }
    }
    // BoxWithConstraints supplies maxWidth and maxHeight, which are converted to pixels for each
    // layer's random cutout point.
    BoxWithConstraints(
        modifier = modifier
    ) {
        // The plain source is always drawn at the bottom, beneath every layer.
        Image(
            bitmap = sourceBitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )

        // Layers draw in list order, so the most recent selection ends up on top.
        animatingEffects.forEach { imageEffect ->
            AppliedFilter(
                imageEffect = imageEffect,
                maxWidth = with(density) { maxWidth.toPx() },
                maxHeight = with(density) { maxHeight.toPx() },
                effectIntensityProvider = effectIntensityProvider,
                modifier = Modifier.fillMaxSize(),
                onAnimationComplete = onAnimationComplete

            )
        }
    }
}

/**
 * Draws the effect bitmap over the source and sets its alpha inside graphicsLayer, so the
 * intensity is read while drawing. At 0 only the source shows, and at 1 only the effect.
 */
@Composable
fun AppliedEffect(
    sourceBitmap: Bitmap,
    effectBitmap: Bitmap,
    effectIntensityProvider: () -> Float,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        Image(
            bitmap = sourceBitmap.asImageBitmap(),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )
        Image(
            bitmap = effectBitmap.asImageBitmap(),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    alpha = effectIntensityProvider()
                },
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Draws the same two-image stack, with the whole layer clipped to a CircularCutout built from the
 * cutout point and the current scale.
 */
@Composable
fun AppliedEffect(
    sourceBitmap: Bitmap,
    effectBitmap: Bitmap,
    cutoutX: Float,
    cutoutY: Float,
    scaleProvider: () -> Float,
    effectIntensityProvider: () -> Float,
    modifier: Modifier = Modifier
) {
    AppliedEffect(
        sourceBitmap = sourceBitmap,
        effectBitmap = effectBitmap,
        effectIntensityProvider = effectIntensityProvider,
        modifier = modifier.graphicsLayer {
            clip = true
            // The scale provider is invoked inside the layer block, so each animation frame
            // updates the clip shape without recomposing.
            shape = CircularCutout(
                cutoutX,
                cutoutY,
                scaleProvider.invoke()
            )
        }
    )
}

/**
 * A single preview layer: it picks a cutout point, animates its scale and draws the clipped
 * effect.
 */
@Composable
fun AppliedFilter(
    imageEffect: ImageEffect,
    maxWidth: Float,
    maxHeight: Float,
    effectIntensityProvider: () -> Float,
    modifier: Modifier = Modifier,
    onAnimationComplete: (String) -> Unit
) {
    // Picks a random point inside the preview bounds in pixels, so both bounds must be at least 1
    // px because nextInt needs a positive limit. The point is used only when the saveable state is
    // first created, so later recompositions keep it.
    val state = rememberEffectState(
        cutoutX = Random.nextInt(maxWidth.toInt()).toFloat(),
        cutoutY = Random.nextInt(maxHeight.toInt()).toFloat()
    )
    // Recreated for each new ImageEffect and seeded from the saved scale, which defaults to 0.
    val scaleAnimatable = remember(imageEffect) { Animatable(state.scale) }
    // The remembered lambda reads the animatable's current value on every call, so the clip sees
    // each frame.
    val scaleProvider: () -> Float = remember(scaleAnimatable) { { scaleAnimatable.value } }
    val coroutineScope = rememberCoroutineScope()
    // The animation starts only when the scale is not already 1. animateAppliedFilterScale gets
    // both the effect and the completion callback, which is what lets FilterPreview trim its list.
    LaunchedEffect(key1 = imageEffect) {
        if (scaleAnimatable.value != 1f) {
            coroutineScope.launch {
                animateAppliedFilterScale(
                    scale = scaleAnimatable,
                    effectState = state,
                    onAnimationComplete = onAnimationComplete,
                    imageEffect = imageEffect
                )
            }
        }
    }
    AppliedEffect(
        sourceBitmap = imageEffect.source,
        effectBitmap = imageEffect.filtered,
        cutoutX = state.cutoutX,
        cutoutY = state.cutoutY,
        scaleProvider = scaleProvider,
        effectIntensityProvider = effectIntensityProvider,
        modifier = modifier
    )
}

/**
 * Wraps the Material slider with the theme's track colours and a custom thumb. Callers may pass
 * their own interaction source.
 */
@Composable
fun EffectSlider(
    value: Float,
    enabled: Boolean,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        colors = SliderDefaults.colors(
            thumbColor = Color.White,
            activeTrackColor = RoadsByPorscheTheme.colorScheme.brandRed,
            inactiveTrackColor = MaterialTheme.colorScheme.onBackground.copy(0.1f)
        ),
        interactionSource = interactionSource,
        thumb = {
            EffectSliderThumb()
        }
    )
}

/**
 * A 28 dp white disc. The shadow modifier comes before the background, so the elevation shadow is
 * drawn under the white fill.
 */
@Composable
fun EffectSliderThumb() {
    Box(
        modifier = Modifier
            .size(28.dp)
            .shadow(elevation = 7.dp, shape = CircleShape)
            .background(color = Color.White, shape = CircleShape)
    )
}

/**
 * Shows filter thumbnails as a tab bar over a horizontal pager, with one scrolling row per page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageFilterList(
    sourceBitmap: Bitmap,
    modifier: Modifier = Modifier,
    originalFilter: ImageFilterContainer,
    selectedFilter: ImageFilter?,
    onFilterSelect: (ImageFilter) -> Unit = {}
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val thumbSize = 75.dp
    // The thumb size in pixels is computed once, on first composition.
    val thumbSizeInPx = remember {
        with(density) {
            thumbSize.toPx()
        }
    }
    var resizedBitmap by remember { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(key1 = sourceBitmap) {
        val minimumSize = thumbSizeInPx
        // Scales the image so its longer side matches the thumb size. At density 2.75 the target
        // is 206.25 px, so a 1080×810 source gets ratio min(0.191, 0.255) = 0.191, about 206×154.
        val ratio = min(minimumSize / sourceBitmap.width, minimumSize / sourceBitmap.height)
        val resizedWidth = sourceBitmap.width * ratio
        val resizedHeight = sourceBitmap.height * ratio
        // A filtered downscale. Each thumbnail then filters this small copy rather than the
        // preview bitmap.
        resizedBitmap = Bitmap.createScaledBitmap(
            sourceBitmap,
            resizedWidth.toInt(),
            resizedHeight.toInt(),
            true
        )
    }
    // Two categories, whose label ids become the tab titles in the same order.
    val categories = remember {
        listOf(
            DefaultFilter.Default,
            DefaultFilter.Porsche75Years,
        )
    }
    val tabBar = remember(categories) {
        categories.map { context.getString(it.labelId) }
    }
    // The page count comes from ImageFilterListPageCount, not from the categories list.
    val pagerState = rememberPagerState(0) {
        ImageFilterListPageCount()
    }
    val coroutineScope = rememberCoroutineScope()
    val resizedBitmap1 = resizedBitmap
    // Nothing is composed until the thumbnail bitmap exists. The effect above sets it, which
    // triggers a recomposition.
    if (resizedBitmap1 == null) {
        return
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The tab bar shares pagerState with the pager, and tapping a tab animates the pager to
        // that page.
        ScrollableTabBar(
            modifier = Modifier.fillMaxWidth(),
            titles = tabBar,
            pagerState = pagerState,
            onTabClick = { selectedTabIndex ->
                coroutineScope.launch { pagerState.animateScrollToPage(selectedTabIndex) }
            }
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(9.dp)
            ) {
                // ImageFilterCategoryItems returns a row-content builder for the given page, which
                // is invoked here on the LazyRow's scope.
                ImageFilterCategoryItems(categories, page, originalFilter, thumbSize, selectedFilter, resizedBitmap1, onFilterSelect)(this)
            }
        }
    }
}
/**
 * A thin vertical divider, 2 dp wide, whose tinted bar is centred and spans 53 % of the height.
 */
@Composable
fun ImageFilterItemSeparator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .width(2.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.53f)
                .align(Alignment.Center)
                .background(
                    MaterialTheme.colorScheme.onBackground.copy(0.15f),
                    shape = RoundedCornerShape(2.dp)
                )
        )
    }
}
/**
 * One labelled thumbnail; when selected it dims to 30 % opacity and shows a check mark.
 */
@Composable
fun ImageFilterItem(
    sourceBitmap: Bitmap,
    modifier: Modifier = Modifier,
    label: String,
    filter: ImageFilter,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // Animates the opacity between 1 and 0.3 as selection toggles, rather than jumping.
    val floatAlphaAnimation by animateFloatAsState(
        targetValue = if (selected) 0.3f else 1.0f,
        label = "ImageFilterItem.floatAlphaAnimation"
    )
    var result by remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Filters the small bitmap again whenever the bitmap or the label changes. Until the result
    // arrives, a spinner shows and clicks stay disabled.
    LaunchedEffect(sourceBitmap, label) {
        result = filter.apply(sourceBitmap)
    }
    // Kept square by aspectRatio(1f). The clip comes before clickable so the press ripple keeps
    // the 5 dp corners.
    val imageModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1f)
        .clip(RoundedCornerShape(5.dp))
        .clickable(
            enabled = result != null,
            onClick = onClick
        )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val filtered = result
        if (filtered == null) {
            Box(
                modifier = imageModifier
            ) {
                RoadsCircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(15.dp)
                )
            }
        } else {
            Box(
                modifier = imageModifier
            ) {
                // The in-memory filtered bitmap is passed straight in as the image model.
                GlideImage(
                    imageModel = { filtered },
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(floatAlphaAnimation)
                )
                // The check mark fades in and out with the selection, centred on the thumbnail.
                androidx.compose.animation.AnimatedVisibility(
                    visible = selected,
                    modifier = Modifier.align(Alignment.Center),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_check_filled),
                        contentDescription = null
                    )
                }
            }
        }
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.footnote
        )
    }
}

/**
 * Creates EffectState once per composition slot through rememberSaveable and keeps it across
 * recompositions and saved-state restores. Argument values passed on later calls are ignored.
 */
@Composable
fun rememberEffectState(
    cutoutX: Float = 0f,
    cutoutY: Float = 0f,
    scale: Float = 0f,
    velocity: Float = 0f
): EffectState = rememberSaveable {
    EffectState(cutoutX, cutoutY, scale, velocity)
}
