/*
 * Singleton supplier of a fixed error text for a save that lacks a proposal id.
 */
package com.garnorex.roads.route.generation.modal

object NoProposalIdMessage : () -> String {
    override fun invoke(): String {
        return "Can't save route. No proposal id."
    }
}
