/*
 * Names the three outcomes a route share can report: a successful share, a successful edit of a
 * share, or an error.
 */
package com.garnorex.roads.route.detail

enum class RouteDetailEvent {
    SHARE_SUCCESS,
    SHARE_EDIT_SUCCESS,
    SHARE_ERROR,
}
