package com.garnorex.roads.route.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garnorex.roads.databinding.FragmentRouteNavigationBinding

/**
 * Hosts the Mapbox navigation view for one route. The route comes as the encoded polyline in the
 * "polyline" argument, which RouteNavigationScreen sets after the container has created this
 * fragment, so the route is taken both when the view is created and when arguments are set.
 */
class RouteNavigationFragment : Fragment() {

    private var binding: FragmentRouteNavigationBinding? = null

    // Encoded polyline of the route the current navigation view was given, null until then
    var polyline: String? = null
        private set

    val hasRoute: Boolean
        get() = polyline != null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentRouteNavigationBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startRoute()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        startRoute()
    }

    override fun onDestroyView() {
        binding = null
        polyline = null
        super.onDestroyView()
    }

    // Hands the polyline to the navigation view once both are there; a route is never replaced.
    private fun startRoute() {
        if (hasRoute) return
        val navigationView = binding?.navigationView ?: return
        val routePolyline = arguments?.getString("polyline") ?: return
        polyline = routePolyline
        navigationView.tag = routePolyline
    }
}
