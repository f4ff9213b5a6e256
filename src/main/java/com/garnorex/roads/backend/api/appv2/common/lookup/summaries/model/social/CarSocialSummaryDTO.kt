/*
 * Summary of a car, which passes the CAR type to the SocialSummaryDTO constructor.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

data class CarSocialSummaryDTO(
    var id: String = "",
) : SocialSummaryDTO(SocialSummaryType.CAR)
