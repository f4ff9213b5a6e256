/*
 * Backs a group thread detail screen: loadPost fetches the current account and then the post,
 * publishing each through LiveData, while deletePost and the like calls act on a thread by id.
 * Editing goes through updateThread, which saves the text first and only then uploads selected
 * images against the saved post, with sheet state inherited from ThreadModalViewModel tracking
 * progress. Failed repository calls leave earlier LiveData values unchanged.
 */
package com.garnorex.roads.groups.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garnorex.roads.backend.ApiResponse
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.groups.GroupsRepository
import com.garnorex.roads.backend.like.LikeRepository
import com.garnorex.roads.groups.model.GroupPostData
import com.garnorex.roads.groups.model.convertGroupPostDto

import javax.inject.Inject

import kotlinx.coroutines.launch

class GroupThreadDetailViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val groupsRepository: GroupsRepository,
    private val likeRepository: LikeRepository,
) : ThreadModalViewModel() {
    companion object {
        const val TAG_IMAGE_WORK = "GroupThreadDetailViewModel.tagImageWork"
    }

    private val _post = MutableLiveData<GroupPostData?>(null)
    val post: LiveData<GroupPostData?> = _post

    private val _account = MutableLiveData<AccountDTO?>(null)
    val account: LiveData<AccountDTO?> = _account

    private val _deleteSuccess = MutableLiveData(false)
    val deleteSuccess: LiveData<Boolean> = _deleteSuccess

    override fun createThread(
        context: Context,
        groupId: String,
        categoryId: String,
        title: String,
        text: String,
        onComplete: () -> Unit
    ) {
        // No-op
    }

    /**
     * Runs in the caller's coroutine; a null result leaves the inherited category list as it was.
     */
    suspend fun loadGroupPostCategories(groupId: String) {
        val categories = groupsRepository.getGroupPostCategories(groupId)
        if (categories != null) {
            _groupPostCategories.value = categories.elements
        }
    }

    override fun updateThread(
        context: Context,
        groupId: String,
        postId: String,
        categoryId: String,
        title: String,
        text: String,
        onComplete: () -> Unit
    ) {
        _sheetUiState.value = _sheetUiState.value.copy(true)
        // Set before the request starts so it is in place when the upload finishes; onComplete
        // runs only on this path, not when the edit fails.
        onImageUploadComplete = {
            _sheetUiState.value =
                _sheetUiState.value.copy(false, true, true)
            onComplete()
        }
        viewModelScope.launch {
            when (val res =
                groupsRepository.editGroupPost(postId, categoryId, title, text)) {
                is ApiResponse.Success -> {
                    // Images are attached to the id returned by the server rather than the postId
                    // argument.
                    val postDTO = res.value
                    // upload the image
                    uploadSelectedImages(context, postDTO.id)
                }
                else -> {
                    _sheetUiState.value =
                        _sheetUiState.value.copy(false, false, true)
                }
            }
        }
    }

    fun loadPost(postId: String) {
        viewModelScope.launch {
            // Awaited before the post request, so account is set first; a failed post fetch leaves
            // post as it was, null until a load succeeds.
            _account.value = accountRepository.getUser()
            when (val res = groupsRepository.getGroupPost(postId)) {
                is ApiResponse.Success -> {
                    val postDTO = res.value
                    _post.value = convertGroupPostDto(postDTO)
                }
                else -> {}
            }
        }
    }

    fun deletePost(postId: String) {
        viewModelScope.launch {
            when (val res = groupsRepository.deleteThread(postId)) {
                is ApiResponse.Success -> {
                    // Nothing here resets the flag to false, so observers keep seeing true after
                    // one success.
                    _deleteSuccess.value = true
                }

                else -> {}
            }
        }
    }

    /**
     * True for any non-null repository result; no LiveData changes, so callers update their own
     * display.
     */
    suspend fun likeThread(threadId: String): Boolean {
        return likeRepository.addLike(threadId) != null
    }

    suspend fun unlikeThread(threadId: String): Boolean {
        return likeRepository.removeLike(threadId) != null
    }


}
