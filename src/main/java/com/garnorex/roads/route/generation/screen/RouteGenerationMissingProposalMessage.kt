/*
 * Returns a fixed message saying a route can't be saved without a proposal id.
 */
package com.garnorex.roads.route.generation.screen

private object RouteGenerationMissingProposalMessage : () -> String {
    override fun invoke(): String = "Can't save route. No proposal id."
}
