/*
 * Loads a route proposal by id through the repository on the view model's coroutine scope and
 * publishes it as read-only LiveData: the proposed route, its accepted flag and a loading state
 * that starts as LOADING.
 */
package com.garnorex.roads.route.generation.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnorex.roads.backend.route.RouteProposalRepository
import com.garnorex.roads.backend.routing.model.response.ProposedRouteDTO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RouteOfWeekGenerationViewModel @Inject constructor(val routeProposalRepository: RouteProposalRepository ) : ViewModel() {

    private val _proposedRoute = MutableLiveData<ProposedRouteDTO?>(null)
    val proposedRoute: LiveData<ProposedRouteDTO?> = _proposedRoute

    private val _alreadySaved = MutableLiveData(false)
    val alreadySaved: LiveData<Boolean> = _alreadySaved

    private val _loadingState =
        MutableLiveData(RouteOfTheWeekGenerationLoadingState.LOADING)
    val loadingState: LiveData<RouteOfTheWeekGenerationLoadingState> = _loadingState

    fun loadRouteForProposalId(proposalId: String? = null) {
        viewModelScope.launch {
            // A null id returns without changing any state, so loadingState keeps its earlier
            // value.
            if(proposalId == null) return@launch

            _loadingState.value = RouteOfTheWeekGenerationLoadingState.LOADING
            // A null proposal reports ERROR and keeps the previous route and saved flag. Both are
            // set before LOADED, so observers reacting to LOADED can read them.
            routeProposalRepository.getProposal(proposalId)?.let {
                _alreadySaved.value = it.accepted
                _proposedRoute.value = it.proposedRoute
                _loadingState.value = RouteOfTheWeekGenerationLoadingState.LOADED
            } ?: run {
                _loadingState.value = RouteOfTheWeekGenerationLoadingState.ERROR
            }
        }
    }
}
