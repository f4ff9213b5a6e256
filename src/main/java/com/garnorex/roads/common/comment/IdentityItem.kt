/*
 * Returns its argument unchanged, for use as a no-op string mapping function.
 */
package com.garnorex.roads.common.comment

internal object IdentityItem : (String) -> String {
    override fun invoke(item: String): String = item
}
