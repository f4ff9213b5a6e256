/*
 * Animates the pager to the given page and suspends until the scroll settles.
 */
package com.garnorex.roads.common.image.manipulation

import androidx.compose.foundation.pager.PagerState

private suspend inline fun PagerState.scrollFilterPageIntoView(index: Int) {
  animateScrollToPage(index)
}
