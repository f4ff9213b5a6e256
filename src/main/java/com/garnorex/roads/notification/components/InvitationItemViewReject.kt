/*
 * Wraps onReject in a function object, so invoking the object simply runs onReject once.
 */
package com.garnorex.roads.notification.components

internal class InvitationItemViewReject(private val onReject: Function0<Unit>) : Function0<Unit> {

  override fun invoke() {
    invokeOnReject()
  }

  fun invokeOnReject() {
    this.onReject()
  }
}
