/*
 * Declares the app's screen destinations as singleton routes for Jetpack Navigation. The nested
 * Uris enum holds each screen's route pattern and whether the bottom bar shows. Each data object
 * pairs one of those patterns with typed navArgument definitions and DeepLink entries, and passes
 * all three to ViewRoute. A brace placeholder in a pattern is filled by the navArgument of the
 * same name: path placeholders are part of the route, and query placeholders may be left out when
 * nullable or defaulted. Adding a screen means adding an Uris entry and a data object whose
 * argument names match that pattern's placeholders.
 */
package com.garnorex.roads.common.navigation.route

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Sealed, so every screen route is one of the objects below and a when over ScreenRoute can be
 * exhaustive. Arguments and deep links default to empty lists for screens that take none. The
 * deepLinks parameter reaches ViewRoute under the name roadsDeepLinks.
 */
sealed class ScreenRoute(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<DeepLink> = emptyList(),
) : ViewRoute(
    route = route,
    arguments = arguments,
    roadsDeepLinks = deepLinks,
) {

    /**
     * showBottomBar is true unless an entry passes false. The entries that pass false are
     * ROUTE_GENERATION through NAVIGATION, IMAGE_FULLSCREEN and EXTERNAL_CONTENT; the last two
     * pass it positionally as the second argument.
     */
    enum class Uris(val uri: String, val showBottomBar: Boolean = true) {
        DASHBOARD("dashboard?latLng={latLng}"),
        MY_ROUTES("routes"),
        ROUTE_DETAILS("route_detail?routeId={routeId}&slug={slug}"),
        /**
         * profileId sits in the path while editable and latLng are query parameters. So
         * profile/abc?editable=true yields profileId abc and editable true, with latLng omitted.
         */
        PROFILE("profile/{profileId}?editable={editable}&latLng={latLng}"),
        CAR_DETAIL("car_detail/{carId}?editable={editable}"),
        SETTINGS("settings"),
        EXPORT_DATA("export_data"),
        LICENSES("licenses"),
        LIKE_GALLERY("like_gallery?postId={postId}"),
        FAQ("faq"),
        STORY("story/{storyId}"),
        GROUPS("groups_screen"),
        GROUP_DETAIL("group_detail?groupId={groupId}&slug={slug}"),
        GROUP_SHARED_ROUTES("group_shared_routes_context_view"),
        GROUP_THREAD_OVERVIEW("group_thread_overview/{groupId}"),
        GROUP_THREAD_DETAIL("group_thread_detail/{groupId}/{threadId}"),
        NOTIFICATION_CENTER("notification_center"),
        NOTIFICATION_SETTINGS("notification_settings"),
        SHARED_ROUTES("shared_routes/{groupId}"),

        //Fullscreens
        ROUTE_GENERATION(
            uri = "generate_route?latLng={latLng}&" +
                    "recommendationId={recommendationId}&" +
                    "duration={duration}&" +
                    "bearing={bearing}&" +
                    "wayPoints={wayPoints}&" +
                    "passByCode={passByCode}&" +
                    "gpxImport={gpxImport}", showBottomBar = false
        ),
        ROUTE_OF_WEEK_GENERATION("generate_route_of_week/{proposalId}", showBottomBar = false),
        ROUTE_ROUND_TRIP_EDITOR("route_round_trip_editor?latLng={latLng}", showBottomBar = false),
        ROUTE_WAY_POINT_EDITOR(
            uri = "route_waypoint_editor?latLng={latLng}&points={points}",
            showBottomBar = false
        ),
        /**
         * The polyline fills a path segment, so the caller must URI-encode it; a raw slash or
         * question mark in the value would split the path or start a query.
         */
        NAVIGATION("navigation/{polyline}", showBottomBar = false),
        ROUTE_EXPLORE("route_explore"),

        /**
         * imageUri is passed as a query value, so its own ? and & characters must be encoded, or
         * they would be read as separators of this route.
         */
        IMAGE_FULLSCREEN(uri = "image?imageId={imageId}&imageUri={imageUri}", false),
        /**
         * Same encoding rule as IMAGE_FULLSCREEN: the whole target uri has to be encoded into one
         * query value.
         */
        EXTERNAL_CONTENT(uri = "external_content?uri={uri}", false),
        /**
         * Has the profileId and editable shape of PROFILE without latLng, and keeps the bottom
         * bar.
         */
        FOLLOWER("follower/{profileId}?editable={editable}")
    }

    /**
     * latLng is a nullable string query parameter, so the route dashboard with no query still
     * matches this pattern.
     */
    data object Dashboard : ScreenRoute(
        Uris.DASHBOARD.uri,
        arguments = listOf(
            navArgument("latLng") { type = NavType.StringType; nullable = true },
        ),
        deepLinks = listOf(
            DeepLink.Dashboard
        )
    )

    /**
     * carId is a required path value. editable is a Boolean query parameter defaulting to false,
     * so car_detail/7 arrives with editable false while car_detail/7?editable=true sets it true.
     */
    data object CarDetail : ScreenRoute(
        Uris.CAR_DETAIL.uri,
        arguments = listOf(
            navArgument("carId") { type = NavType.StringType },
            navArgument("editable") { type = NavType.BoolType; defaultValue = false }
        ),
        deepLinks = listOf(
            DeepLink.CarDetail
        )
    )

    /**
     * slug is declared but has no placeholder in Uris.PROFILE, so a route built from that pattern
     * cannot carry it. profileId and slug are both nullable, and nothing here requires either.
     */
    data object Profile : ScreenRoute(
        Uris.PROFILE.uri,
        arguments = listOf(
            navArgument("profileId") { type = NavType.StringType; nullable = true },
            navArgument("slug") { type = NavType.StringType; nullable = true },
            navArgument("editable") { type = NavType.BoolType; defaultValue = false },
            navArgument("latLng") { type = NavType.StringType; nullable = true }
        ),
        deepLinks = listOf(
            DeepLink.Profile,
            DeepLink.ProfileSlug
        )
    )

    /**
     * routeId and slug are both optional query values. route_detail?slug=x matches with routeId
     * absent, so the screen must cope with either one, or neither, being given.
     */
    data object RouteDetails : ScreenRoute(
        Uris.ROUTE_DETAILS.uri,
        arguments = listOf(
            navArgument("routeId") { type = NavType.StringType; nullable = true },
            navArgument("slug") { type = NavType.StringType; nullable = true }
        ),
        deepLinks = listOf(
            DeepLink.RouteDetails,
            DeepLink.RouteDetailsSlug
        )
    )

    /**
     * Takes no arguments or deep links, so the route string is the pattern itself and is navigated
     * to as is.
     */
    data object MyRoutes : ScreenRoute(
        Uris.MY_ROUTES.uri,
    )

    data object Settings : ScreenRoute(
        Uris.SETTINGS.uri,
    )

    data object Licenses : ScreenRoute(
        Uris.LICENSES.uri,
    )

    /**
     * postId is an optional query value, and no deep link is declared for this screen.
     */
    data object LikeGallery : ScreenRoute(
        Uris.LIKE_GALLERY.uri,
        arguments = listOf(
            navArgument("postId") { type = NavType.StringType; nullable = true }
        ),
    )

    data object ExportData : ScreenRoute(
        Uris.EXPORT_DATA.uri,
        deepLinks = listOf(
            DeepLink.ExportData
        )
    )

    data object Faq : ScreenRoute(
        Uris.FAQ.uri,
    )

    data object Story : ScreenRoute(
        Uris.STORY.uri,
        arguments = listOf(
            navArgument("storyId") { type = NavType.StringType; nullable = true }
        ),
        deepLinks = listOf(
            DeepLink.Story
        )
    )

    data object Groups : ScreenRoute(
        Uris.GROUPS.uri,
    )

    /**
     * Same shape as RouteDetails: groupId and slug are optional query values, with one deep link
     * for each way of identifying the group.
     */
    data object GroupDetail : ScreenRoute(
        Uris.GROUP_DETAIL.uri,
        arguments = listOf(
            navArgument("groupId") { type = NavType.StringType; nullable = true },
            navArgument("slug") { type = NavType.StringType; nullable = true }
        ),
        deepLinks = listOf(
            DeepLink.GroupDetails,
            DeepLink.GroupDetailsSlug
        )
    )

    /**
     * groupId is a required path value with no default, so a route missing that segment does not
     * match this destination.
     */
    data object GroupThreadOverView : ScreenRoute(
        Uris.GROUP_THREAD_OVERVIEW.uri,
        arguments = listOf(
            navArgument("groupId") { type = NavType.StringType }
        ),
        deepLinks = listOf(
            DeepLink.GroupThreadOverView
        )
    )

    /**
     * Both ids are required path segments, read by position. For example,
     * group_thread_detail/g1/t9 gives groupId g1 and threadId t9.
     */
    data object ThreadDetail : ScreenRoute(
        Uris.GROUP_THREAD_DETAIL.uri,
        arguments = listOf(
            navArgument("groupId") { type = NavType.StringType },
            navArgument("threadId") { type = NavType.StringType }
        ),
        deepLinks = listOf(
            DeepLink.ThreadDetail
        )
    )

    data object NotificationCenter : ScreenRoute(
        Uris.NOTIFICATION_CENTER.uri,
        deepLinks = listOf(
            DeepLink.NotificationCenter
        )
    )

    data object NotificationSettings : ScreenRoute(
        Uris.NOTIFICATION_SETTINGS.uri,
    )

    /**
     * groupId is a required path value. Unlike GroupThreadOverView, which takes the same argument,
     * no deep link is declared here.
     */
    data object SharedRoutes : ScreenRoute(
        Uris.SHARED_ROUTES.uri,
        arguments = listOf(
            navArgument("groupId") { type = NavType.StringType }
        ),
    )

    //Fullscreens
    data object RouteGeneration : ScreenRoute(
        Uris.ROUTE_GENERATION.uri,
        arguments = listOf(
            navArgument("latLng") { type = NavType.StringType; nullable = true },
            navArgument("recommendationId") { type = NavType.StringType; nullable = true },
            navArgument("duration") { type = NavType.StringType; nullable = true },
            navArgument("bearing") { type = NavType.StringType; nullable = true },
            navArgument("wayPoints") { type = NavType.StringType; nullable = true },
            navArgument("passByCode") { type = NavType.StringType; nullable = true },
            navArgument("gpxImport") { type = NavType.StringType; nullable = true },
        ),
    )

    /**
     * proposalId is nullable, so the slug deep link, which carries no proposalId, can open it.
     */
    data object RouteOfWeekGeneration : ScreenRoute(
        Uris.ROUTE_OF_WEEK_GENERATION.uri,
        arguments = listOf(
            navArgument("proposalId") { type = NavType.StringType; nullable = true },
            navArgument("slug") { type = NavType.StringType; nullable = true }
        ),
        deepLinks = listOf(
            DeepLink.RouteProposalSlug
        )
    )

    data object RouteRoundTripEditor : ScreenRoute(
        Uris.ROUTE_ROUND_TRIP_EDITOR.uri,
        arguments = listOf(
            navArgument("latLng") { type = NavType.StringType; nullable = true },
        ),
    )

    /**
     * points is a single nullable string, so a caller with several waypoints must serialize them
     * into one encoded query value.
     */
    data object RouteWayPointEditor : ScreenRoute(
        Uris.ROUTE_WAY_POINT_EDITOR.uri,
        arguments = listOf(
            navArgument("latLng") { type = NavType.StringType; nullable = true },
            navArgument("points") { type = NavType.StringType; nullable = true }
        ),
    )

    data object Navigation : ScreenRoute(
        Uris.NAVIGATION.uri,
        arguments = listOf(
            navArgument("polyline") { type = NavType.StringType }
        )
    )

    data object RouteExplore : ScreenRoute(
        Uris.ROUTE_EXPLORE.uri,
    )

    /**
     * imageId and imageUri are both nullable, and nothing here requires one of them to be set.
     */
    data object ImageFullscreen : ScreenRoute(
        Uris.IMAGE_FULLSCREEN.uri,
        arguments = listOf(
            navArgument("imageId") { type = NavType.StringType; nullable = true },
            navArgument("imageUri") { type = NavType.StringType; nullable = true },
        ),
    )

    /**
     * uri is nullable, so external_content with no query still matches and leaves the screen
     * without a target.
     */
    data object ExternalContent : ScreenRoute(
        Uris.EXTERNAL_CONTENT.uri,
        arguments = listOf(
            navArgument("uri") { type = NavType.StringType; nullable = true },
        ),
    )

    /**
     * profileId is required and editable defaults to false.
     */
    data object Follower : ScreenRoute(
        Uris.FOLLOWER.uri,
        arguments = listOf(
            navArgument("profileId") { type = NavType.StringType },
            navArgument("editable") { type = NavType.BoolType; defaultValue = false },
        ),
    )
}
