package com.garnorex.roads.common.ui

/**
 * FormInput
 * This enum is used to aid identifying and displaying the correct error messages within a form in the UI layer.
 * The values in the enum can clarify the specific input that requires corrective action.
 */

enum class FormInput {
    /**
     * Each entry tags one form field so its error message can be shown there.
     */
    TITLE,
    DESCRIPTION,
    EMAIL,
    CATEGORY,
    PERMISSION
}
