/*
 * Marks whether dashboard setup has run; there are only two states.
 */
package com.garnorex.roads.dashboard

enum class DashboardInitState {
    UNINITIALIZED,
    INITIALIZED
}
