/*
 * Content-type function that returns null for every item, whatever it is.
 */
package com.garnorex.roads.common.image.manipulation

private data object ImageFilterNoContentType : (Any) -> Any? {
  override fun invoke(item: Any) = null
}
