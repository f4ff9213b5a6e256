/*
 * Sources a route can come from, written by Jackson as the constant names.
 */
package com.garnorex.roads.backend.route.model.response

enum class RouteCreationOrigin {
    ROUTE_OF_WEEK,
    PORSCHE_GTS_ROUTES,
    PORSCHE_CURATED,
    APP_GENERATOR,
    APP_EDITOR,
    APP_RECORDER,
    APP_IMPORT_GPX,
    PORSCHE_IMPORT_GPX,
    APP_GPX,
    WEB_API,
    /**
     * Default origin of RouteProposalResponseDTO.
     */
    UNKNOWN
}
