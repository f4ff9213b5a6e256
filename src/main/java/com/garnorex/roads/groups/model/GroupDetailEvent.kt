/*
 * Outcomes of group join, leave, delete and report actions.
 */
package com.garnorex.roads.groups.model

enum class GroupDetailEvent {
    JOIN_SUCCESS,
    JOIN_ERROR,
    LEAVE_SUCCESS,
    LEAVE_ERROR,
    DELETE_SUCCESS,
    DELETE_ERROR,
    REPORT_SUCCESS,
    REPORT_ERROR
}
