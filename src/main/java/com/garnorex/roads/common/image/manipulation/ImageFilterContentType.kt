/*
 * Turns a per-item content-type lambda into a lookup by index into items.
 */
package com.garnorex.roads.common.image.manipulation

private inline fun imageFilterContentType(
  crossinline contentType: (Any) -> Any?,
  items: List<Any>
): (Int) -> Any? {
  return { contentType(items[it]) }
}
