/*
 * Wraps onAccept in a function object, so invoking the object simply runs onAccept once.
 */
package com.garnorex.roads.notification.components

internal class InvitationItemViewAccept(private val onAccept: Function0<Unit>) : Function0<Unit> {

  override fun invoke() {
    invokeOnAccept()
  }

  fun invokeOnAccept() {
    this.onAccept()
  }
}
