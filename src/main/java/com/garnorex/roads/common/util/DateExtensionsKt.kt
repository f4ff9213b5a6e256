/*
 * Turns dates into display text: a coarse bucketed label, a relative span from now, or a short
 * locale date. The bucketed label tests its cases in order, and the first one that matches wins.
 */
package com.garnorex.roads.common.util

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import com.garnorex.roads.R
import java.util.Calendar
import java.util.Date

fun Date.formatToExtendedTimeAgoString(context: Context): String {
  val now = Date()
  val calendar = Calendar.getInstance()
  calendar.time = this
  // A single Calendar instance is reused; its time is set to the date first and then to now.
  val thenWeek = calendar[Calendar.WEEK_OF_YEAR]
  val thenYear = calendar[Calendar.YEAR]
  calendar.time = now
  val nowWeek = calendar[Calendar.WEEK_OF_YEAR]
  val nowYear = calendar[Calendar.YEAR]
  val thenMonth = DateFormat.format("MMMM yyyy", this).toString()
  val nowMonth = DateFormat.format("MMMM yyyy", Date()).toString()
  return when {
    DateUtils.isToday(this.time) -> {
      context.getString(R.string.General_DatesAndTimes_Today)
    }
    // Adds one day and asks whether the result falls today; a date at 23:00 yesterday becomes
    // 23:00 today and matches.
    DateUtils.isToday(this.time + DateUtils.DAY_IN_MILLIS) -> {
      context.getString(R.string.General_DatesAndTimes_Yesterday)
    }
    // Needs the same year and week number, and also less than seven days elapsed.
    thenYear == nowYear && thenWeek == nowWeek && now.time - this.time < DateUtils.WEEK_IN_MILLIS -> {
      context.getString(R.string.General_DatesAndTimes_ThisWeek)
    }
    // Only matches within one year, so a date in the last week of the previous year skips this
    // case and falls through to the month checks.
    thenYear == nowYear && thenWeek + 1 == nowWeek -> {
      context.getString(R.string.General_DatesAndTimes_LastWeek)
    }
    // Compares the formatted month-and-year strings, so the month and the year must both match.
    thenMonth == nowMonth -> {
      context.getString(R.string.General_DatesAndTimes_ThisMonth)
    }
    thenYear == nowYear -> {
      DateFormat.format("MMMM", this).toString()
    }
    else -> {
      thenMonth
    }
  }
}

fun Date.formatToTimeAgoString() = this.time.formatToTimeAgoString()

fun Long.formatToTimeAgoString(): String {
  val target = Calendar.getInstance()
  // MINUTE_IN_MILLIS sets the resolution, so the span is reported in minutes or larger units.
  return DateUtils.getRelativeTimeSpanString(this, target.timeInMillis, DateUtils.MINUTE_IN_MILLIS) as String
}

fun Date.formatToShortDateString(): String {
  // SHORT style in the default locale.
  val df = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT)
  return df.format(this)
}
