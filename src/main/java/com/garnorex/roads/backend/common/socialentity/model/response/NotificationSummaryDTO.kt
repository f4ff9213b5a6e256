/*
 * Notification summary with two counts, an optional last-notification string and per-category
 * counts, all defaulted so a no-argument instance exists.
 */
package com.garnorex.roads.backend.common.socialentity.model.response

data class NotificationSummaryDTO(var unread: Int = 0,
                                  var unacknowledgedCount: Int = 0,
                                  var lastNotification: String? = null,
                                  var categoryCounts: List<CategoryCountSummaryDTO> = emptyList())
