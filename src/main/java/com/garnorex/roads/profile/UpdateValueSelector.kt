package com.garnorex.roads.profile

// Yields the selected value only when it differs from the current one.
internal object UpdateValueSelector : (String?, String?) -> String? {
    override fun invoke(selected: String?, current: String?): String? =
        if (selected == current) null else selected
}
