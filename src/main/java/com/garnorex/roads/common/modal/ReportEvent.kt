/*
 * Outcome of a report submission that the report view model emits as an event.
 */
package com.garnorex.roads.common.modal

enum class ReportEvent {
    REPORT_SUCCESS,
    REPORT_ERROR
}
