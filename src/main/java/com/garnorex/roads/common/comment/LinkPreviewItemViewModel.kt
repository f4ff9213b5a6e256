/*
 * Lets the UI fetch link previews through a Hilt-injected LinkRepository. The suspend call passes
 * a nullable url on unchanged and returns the repository's nullable result.
 */
package com.garnorex.roads.common.comment

import androidx.lifecycle.ViewModel
import com.garnorex.roads.backend.link.LinkRepository
import com.garnorex.roads.backend.link.model.response.UrlPreviewResponseDTO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LinkPreviewItemViewModel @Inject constructor(
    private val linkRepository: LinkRepository
) : ViewModel() {
    suspend fun getLinkPreview(url: String?): UrlPreviewResponseDTO? = linkRepository.getLinkPreview(url)
}
