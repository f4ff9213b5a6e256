/*
 * Marker interface with no members, implemented by the shared-route payload types here.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

interface NotificationDetailsPayload
