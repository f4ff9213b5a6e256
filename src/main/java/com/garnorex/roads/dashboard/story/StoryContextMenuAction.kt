/*
 * Lists the story context-menu actions, each with a fixed numeric id.
 */
package com.garnorex.roads.dashboard.story

enum class StoryContextMenuAction (val id: Int) {
    COMMENT(1),
    SHARE(2),
    REPORT(3)
}
