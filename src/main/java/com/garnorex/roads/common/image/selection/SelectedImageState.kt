/*
 * Lists four states, IDLE, PROGRESS, ERROR and COMPLETE, with no data attached.
 */
package com.garnorex.roads.common.image.selection

enum class SelectedImageState {
    IDLE,
    PROGRESS,
    ERROR,
    COMPLETE,
}
