package com.garnorex.roads.common.navigation.route

import com.garnorex.roads.common.urlEncoded

open class ParamPath(private val path: String) {
    /**
     * Fills placeholders left to right. Extra params are ignored and unfilled path placeholders
     * stay, e.g. "a/{x}/{y}" with "1" gives "a/1/{y}"; unfilled query parameters are left out, so
     * navigation reads them as absent.
     */
    fun withParams(vararg params: String): String = params.fold(path) { acc, param ->
        acc.replaceFirst(Regex("""\{[^{}]+}"""), Regex.escapeReplacement(param))
    }.withoutUnfilledQuery()

    /**
     * Replaces only the first placeholder named key. A key with no matching placeholder leaves the
     * path unchanged.
     */
    fun withParams(params: List<Pair<String, String>>): String = params.fold(path) { acc, (key, value) ->
        acc.replaceFirst(Regex("""\{$key}"""), Regex.escapeReplacement(value))
    }.withoutUnfilledQuery()

    private fun String.withoutUnfilledQuery() = replace(Regex("""[^?&=/]+=\{[^{}]+}&?"""), "").trimEnd('&', '?')

    /**
     * Values are URL-encoded before they are substituted into the path.
     */
    fun withUrlEncodedParams(vararg params: String): String = withParams(*params.map { it.urlEncoded() }.toTypedArray())

    fun withUrlEncodedParams(params: List<Pair<String, String>>): String = withParams(params.map { (key, value) ->
        key to value.urlEncoded()
    })
}
