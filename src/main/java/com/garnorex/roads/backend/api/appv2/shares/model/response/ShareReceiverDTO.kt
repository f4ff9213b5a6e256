/*
 * Holds a count, elements of type T and a mostRelevant string list, with zero and empty lists as
 * defaults.
 */
package com.garnorex.roads.backend.api.appv2.shares.model.response

class ShareReceiverDTO<T> {
    var count: Int = 0
    var elements: List<T> = emptyList()
    var mostRelevant: List<String> = emptyList()
}
