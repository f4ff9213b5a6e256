/*
 * Renders an onboarding step where the user picks car brands from two paged lists: a promoted list
 * shown at once, and a full list revealed by a button. Both paging flows come from BrandsViewModel
 * for the device's first locale, and they are remembered per language, so a locale change requests
 * new flows. Each check is recorded in two places: a local state map that drives checkbox
 * rendering and the finish button's enabled state, and the view model's selection, which is what
 * gets reported. The finish button is drawn over the bottom of the list and passes the view
 * model's selected brands to onBrandsSelected.
 */
package com.garnorex.roads.start.onboarding.stage.brands

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.response.ImageType
import com.garnorex.roads.common.localization.Language
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.WhiteButton

@Composable
fun BrandsStage(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onBrandsSelected: (List<String>) -> Unit = {},
) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so the selection
    // outlives recomposition of this stage.
    val viewModel: BrandsViewModel = hiltViewModel()
    val selectedBrands = viewModel.selectedBrands
    val context = LocalContext.current
    val resource = context.resources.configuration.locales[0]
    // Only the first configured locale is consulted, and if Language cannot map it, brands are
    // requested with the English code.
    val language = Language.fromLocale(resource) ?: Language.ENGLISH
    // Keeping the flow in remember keyed on language hands the same Flow to the paging collector
    // on every recomposition, whereas creating it inline would restart paging and reload the list
    // each time.
    val promotedBrands = remember(language) { mutableStateOf(viewModel.getPromotedCarBrandsForRegionAsFlow(language.code)) }
    val allBrands = remember(language) { mutableStateOf(viewModel.getNonPromotedCarBrandsForRegionAsFlow(language.code)) }
    val layoutDirection = LocalLayoutDirection.current
    // The left inset of paddingValues is applied to both horizontal sides of the finish button.
    val paddingStartPlusTextPadding = remember(paddingValues) {
        PaddingValues(horizontal = paddingValues.calculateLeftPadding(layoutDirection))
    }
    // Plain remember with no key keeps the full list revealed for as long as this composition
    // lives, but the flag is not saved across process recreation.
    var isShowingAllBrands by remember { mutableStateOf(false) }
    // The map is seeded from the view model's selection so that previously chosen brands show as
    // checked, and a key being present means checked while an absent key means unchecked.
    val stateChecked = remember(selectedBrands) {
        mutableStateMapOf<String, Boolean>(
            *selectedBrands.map { it to true }
                .toTypedArray()
        )
    }
    // Because unchecking removes the entry rather than storing false, size equals the number of
    // checked brands. Checking A and B gives size 2 and an active button, and unchecking both
    // brings it to 0 and disables it.
    val isCompleteActive = remember(stateChecked.size) { stateChecked.size > 0 }

    // Both lists share this handler, which updates the local map first for immediate redraw and
    // then the view model, whose list is the one the finish button sends.
    val onBrandStateChanged: (String, Boolean) -> Unit = { key, checked ->
        if (checked) {
            stateChecked[key] = true
            viewModel.selectBrand(key)
        } else {
            stateChecked.remove(key)
            viewModel.deselectBrand(key)
        }
    }
    Box(
        modifier
            .padding(top = paddingValues.calculateTopPadding())
            .fillMaxSize(1f),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.Onboarding_V2_CarBrands_Title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 50.dp, vertical = 30.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = RoadsByPorscheTheme.typography.title2Regular,
            )
            // collectAsLazyPagingItems is composable, so it is called here rather than inside the
            // LazyColumn builder, which is not a composable scope.
            val promoted = promotedBrands.value.collectAsLazyPagingItems()
            val all = allBrands.value.collectAsLazyPagingItems()
            // The 104dp bottom content padding lets the last rows scroll clear of the finish
            // button, which overlays this list inside the Box.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clip(RoundedCornerShape(topStart = 50.dp))
                    .background(
                        Color.White.copy(alpha = 0.1f),
                        shape = RoundedCornerShape(topStart = 50.dp),
                    ),
                contentPadding = PaddingValues(bottom = 104.dp, top = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only the promoted list's refresh state is checked: during its initial load a
                // single progress item replaces its rows, while the full list's section below
                // ignores its own load state.
                when (promoted.loadState.refresh) {
                    is LoadState.Loading -> item {
                        BrandsProgress()
                    }

                    else -> {
                        // itemKey keys rows by brand id so they keep identity as pages arrive, and
                        // a null entry, as for a placeholder, renders nothing.
                        items(promoted.itemCount, key = promoted.itemKey { brand -> brand.id }) { index ->
                            promoted[index]?.let {
                                // A missing name text falls back to an empty string, and a missing
                                // logo gives ImageType.NONE with a null logo id.
                                val name = it.name.text ?: ""
                                val id = it.id
                                val iconType = it.logo?.type ?: ImageType.NONE
                                BrandItem(
                                    id,
                                    name,
                                    iconType,
                                    Modifier.fillMaxWidth(),
                                    stateChecked[id] ?: false,
                                    it.logo?.id,
                                    onBrandStateChanged
                                )
                            }
                        }
                    }
                }
                // Until the button is tapped it occupies this slot, and afterwards a header and
                // the full list are appended beneath the promoted rows.
                if (isShowingAllBrands) {
                    item {
                        BrandsHeaderText()
                    }
                    items(all.itemCount, key = all.itemKey { brand -> brand.id }) { index ->
                        all[index]?.let {
                            val name = it.name.text ?: ""
                            BrandItem(
                                it.id,
                                name,
                                it.logo?.type ?: ImageType.NONE,
                                Modifier.fillMaxWidth(),
                                stateChecked[it.id] ?: false,
                                it.logo?.id,
                                onCheckedChange = onBrandStateChanged
                            )
                        }
                    }

                } else {
                    item {
                        ShowAllBrandsButton(
                            label = stringResource(id = R.string.Onboarding_V2_CarBrands_List_Button_Title),
                            modifier = Modifier.padding(start = 30.dp, top = 20.dp, end = 30.dp),
                            onClick = { isShowingAllBrands = true }
                        )
                    }
                }
            }
        }
        // The horizontal inset is combined with a 24dp bottom margin, and the button is pinned to
        // the bottom-start of the Box.
        val hPadding = Modifier.padding(paddingStartPlusTextPadding)
        // On click it sends a list copy of the view model's selection, not the contents of the
        // local map.
        WhiteButton(
            stringResource(id = R.string.Onboarding_V2_CarBrands_Button_Title),
            Modifier
                .then(hPadding)
                .padding(bottom = 24.dp)
                .align(Alignment.BottomStart),
            active = isCompleteActive,
            onClick = { onBrandsSelected(selectedBrands.toList()) }
        )
    }
}

/**
 * Progress item shown in place of the promoted rows while their first load runs.
 */
@Composable
private fun LazyItemScope.BrandsProgress() = ComposableSingletonsBrandsStageKt.lambda_1(this)

/**
 * Header item placed above the full brand list once it has been revealed.
 */
@Composable
private fun LazyItemScope.BrandsHeaderText() = ComposableSingletonsBrandsStageKt.lambda_2(this)
