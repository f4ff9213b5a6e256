/*
 * Turns a per-item key lambda into a key lookup by index into items.
 */
package com.garnorex.roads.common.image.manipulation

private inline fun imageFilterItemKey(
  crossinline key: (Any) -> Any,
  items: List<Any>
): (Int) -> Any {
  return { key(items[it]) }
}
