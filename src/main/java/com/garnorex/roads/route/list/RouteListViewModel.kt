/*
 * Holds the state for the route list screens. It hands out paged flows of the user's own and
 * bookmarked routes on request. load() publishes two values: the user's region as a Location and a
 * paged flow of routes shared with their public profile. The account is fetched once and kept, so
 * later load() calls reuse it, and both LiveData stay null until load() fills them.
 */
package com.garnorex.roads.route.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.mapbox.common.location.Location
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.api.appv2.shares.route.model.response.GroupedRouteShareDTO
import com.garnorex.roads.backend.route.RouteRepository
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.backend.share.ShareRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class RouteListViewModel @Inject constructor(
    val routeRepository: RouteRepository,
    val accountRepository: AccountRepository,
    val shareRepository: ShareRepository
) : ViewModel() {

    /**
     * This stays null until getUser returns an account, so a null result is fetched again on the
     * next loadUser call.
     */
    private var _account: AccountDTO? = null
    private val _sharedRoutes: MutableLiveData<Flow<PagingData<GroupedRouteShareDTO>>> = MutableLiveData(null)
    val sharedRoutes: LiveData<Flow<PagingData<GroupedRouteShareDTO>>> = _sharedRoutes

    private val _location = MutableLiveData<Location>(null)
    val location: LiveData<Location> = _location

    private suspend fun loadUser(): AccountDTO? {
        if (_account == null) {
            _account = accountRepository.getUser()
        }

        return _account
    }

    fun getMyRoutesAsFlow(): Flow<PagingData<ExtendedRouteResponseDTO>> {
        // cachedIn keeps loaded pages for as long as viewModelScope lives, but every call builds a
        // new cached flow, so pages are shared only among the collectors of one returned flow.
        return routeRepository.getMyRoutesAsFlow().cachedIn(viewModelScope)
    }

    fun getBookmarkedRoutesAsFlow(): Flow<PagingData<ExtendedRouteResponseDTO>> {
        return routeRepository.getBookmarkedRoutesAsFlow().cachedIn(viewModelScope)
    }

    /**
     * The work runs in viewModelScope, so it is cancelled when the view model is cleared. Nothing
     * is published when there is no account or primary profile.
     */
    fun load() {
        viewModelScope.launch {
            loadUser()?.let { account ->
                account.primaryProfile?.let { profile ->
                    profile.region?.coordinate?.let { coordinate ->
                        _location.value = Location.Builder()
                            .latitude(coordinate.latitude)
                            .longitude(coordinate.longitude)
                            .build()
                    }
                    // Location is set only when the region has a coordinate; otherwise it keeps
                    // its earlier value, while shared routes are still loaded.
                    val id = profile.publicProfile.id
                    // This flow is not passed through cachedIn, so each collector starts its own
                    // paging.
                    _sharedRoutes.value = shareRepository.getSharedRoutesByContextAsFlow(id)
                }
            }
        }
    }
}
