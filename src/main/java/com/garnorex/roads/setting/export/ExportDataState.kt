/*
 * Maps each export stage to the string resource IDs a screen shows for it: title, subtitle, body
 * text and button label. ExportDataViewModel picks the stage from the repository's profile data.
 */
package com.garnorex.roads.setting.export

import com.garnorex.roads.R

/**
 * Stages run from no request, through a pending request, to a downloadable export.
 */
enum class ExportDataState {
    DEFAULT,
    REQUESTED,
    READY,
    ;

    /**
     * Each getter uses an exhaustive when, so a new stage will not compile until all four getters
     * map it.
     */
    val title: Int
        get() {
            return when (this) {
                DEFAULT -> R.string.User_Export_Request_Title
                REQUESTED -> R.string.User_Export_Status_Title
                READY -> R.string.User_Export_Download_Title
            }
        }

    val subtitle: Int
        get() {
            return when (this) {
                DEFAULT -> R.string.User_Export_Request_Subtitle
                REQUESTED -> R.string.User_Export_Status_Subtitle
                READY -> R.string.User_Export_Download_Subtitle
            }
        }

    val text: Int
        get() {
            return when (this) {
                DEFAULT -> R.string.User_Export_Request_Text
                REQUESTED -> R.string.User_Export_Status_Text
                READY -> R.string.User_Export_Download_Text
            }
        }

    val buttonLabel: Int
        get() {
            return when (this) {
                DEFAULT -> R.string.User_Export_Request_Button_Confirm
                REQUESTED -> R.string.User_Export_Status_Button_Reload
                READY -> R.string.User_Export_Download_Button_Confirm
            }
        }
}
