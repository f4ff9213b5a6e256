/*
 * Defines the app's deep link URI templates as a closed set of objects. Each object takes its
 * template from the private DeepLinks enum, whose entries are all built on BASE_URI, and hands it
 * to ParamPath so callers fill the {placeholders} with withParams or withUrlEncodedParams. Keeping
 * the enum private leaves the objects as the only way to reach a template.
 */
package com.garnorex.roads.common.navigation.route

/**
 * Deep link navigation paths.
 */
sealed class DeepLink private constructor(var uri: String) : ParamPath(uri) {
    data object Dashboard : DeepLink(DeepLinks.DASHBOARD.uri)

    data object ExportData : DeepLink(DeepLinks.EXPORT_DATA.uri)

    data object GroupDetails : DeepLink(DeepLinks.GROUP_DETAILS.uri)

    data object GroupDetailsSlug : DeepLink(DeepLinks.GROUP_DETAILS_SLUG.uri)

    data object GroupThreadOverView : DeepLink(DeepLinks.GROUP_THREAD_OVERVIEW.uri)

    data object NotificationCenter : DeepLink(DeepLinks.NOTIFICATION_CENTER.uri)

    data object Profile : DeepLink(DeepLinks.PROFILE.uri)

    data object ProfileSlug : DeepLink(DeepLinks.PROFILE_SLUG.uri)

    data object RouteDetails : DeepLink(DeepLinks.ROUTE_DETAILS.uri)

    data object RouteDetailsSlug : DeepLink(DeepLinks.ROUTE_DETAILS_SLUG.uri)

    data object RouteProposalSlug : DeepLink(DeepLinks.ROUTE_PROPOSAL_SLUG.uri)

    data object CarDetail : DeepLink(DeepLinks.CAR_DETAIL.uri)
    data object Story : DeepLink(DeepLinks.STORY.uri)

    data object ThreadDetail : DeepLink(DeepLinks.GROUP_THREAD_DETAIL.uri)

    /**
     * Positional withParams fills placeholders left to right, so GROUP_THREAD_DETAIL takes
     * groupId, threadId, postId in that order; DASHBOARD's latLng is a query parameter, so
     * withParams() with no values drops "latLng={latLng}" and the trailing "?", giving
     * "$BASE_URI/dashboard".
     */
    private enum class DeepLinks(val uri: String) {
        EXPORT_DATA("$BASE_URI/export"),
        GROUP_THREAD_DETAIL("$BASE_URI/thread/{groupId}/{threadId}/{postId}"),
        GROUP_DETAILS("$BASE_URI/group/{groupId}"),
        GROUP_DETAILS_SLUG("$BASE_URI/slug/group/{slug}"),
        GROUP_THREAD_OVERVIEW("$BASE_URI/threads/{groupId}"),
        PROFILE("$BASE_URI/profile/{profileId}"),
        PROFILE_SLUG("$BASE_URI/slug/profile/{slug}"),
        ROUTE_DETAILS("$BASE_URI/route/{routeId}/{commentId}/{commentCommentId}"),
        ROUTE_DETAILS_SLUG("$BASE_URI/slug/route/{slug}"),
        ROUTE_PROPOSAL_SLUG("$BASE_URI/proposal/{slug}"),
        CAR_DETAIL("$BASE_URI/car/{carId}/{commentId}/{commentCommentId}"),
        DASHBOARD("$BASE_URI/dashboard?latLng={latLng}"),
        NOTIFICATION_CENTER("$BASE_URI/notifications"),
        STORY("$BASE_URI/story"),
    }

    companion object {
        /**
         * Custom scheme and host shared by every template above; changing it changes every deep
         * link URI defined here.
         */
        private const val BASE_URI = "rbpandroid://com.garnorex.roads"
    }
}
