/*
 * Marks whether a story screen's data has been loaded yet.
 */
package com.garnorex.roads.dashboard.story

enum class StoryScreenLoadingState {
    NOT_LOADED,
    LOADED
}
