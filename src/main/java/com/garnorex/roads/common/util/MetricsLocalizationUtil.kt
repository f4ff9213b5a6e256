/*
 * Converts vehicle and route figures between their base units (meters, cubic centimeters, watts)
 * and the unit a locale prefers, and renders them as "value label" strings. Each conversion reads
 * the ICU measurement system from the locale again on every call, so no state is kept between
 * calls. The string builders call the numeric converters, then append a narrow unit label from
 * getUnitLabel. A null value prints as "-" and still keeps its label. Locales with the language
 * "de" skip the measurement-system test for displacement and power, and use cubic centimeters and
 * PS.
 */
package com.garnorex.roads.common.util

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.LocaleData
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.icu.util.ULocale
import com.garnorex.roads.R
import java.util.Locale
import kotlin.math.roundToInt

object MetricsLocalizationUtil {

    /**
     * Each factor multiplies a base-unit value into its display unit, and the reverse converters
     * divide by the same factor.
     */
    private const val CM3_TO_CU = 0.0610237
    private const val CM3_TO_L = 0.001
    private const val WATT_TO_HP = 0.00134102
    private const val WATT_TO_PS = 0.00135962
    private const val METER_TO_KM = 0.001
    private const val METER_TO_MILE = 0.000621371

    /**
     * Formats the number and the unit together in SHORT width. The caller supplies the unit, so no
     * locale-based conversion happens here.
     */
    fun localizeTemperature(
        locale: Locale,
        temperature: Double,
        unit: MeasureUnit
    ): String {
        return MeasureFormat.getInstance(
            ULocale.forLocale(locale),
            MeasureFormat.FormatWidth.SHORT
        ).formatMeasures(
            Measure(temperature, unit)
        )
    }

    /**
     * SI locales get kilometers and every other system gets miles. For example, 6200 m becomes 6
     * under SI and 4 otherwise (3.85 rounded).
     */
    fun meterToDistanceString(locale: Locale, distanceInMeter: Int?): String {
        val measureSystem = LocaleData.getMeasurementSystem(ULocale.forLocale(locale))

        val measurementUnit: MeasureUnit = if (measureSystem == LocaleData.MeasurementSystem.SI) {
            MeasureUnit.KILOMETER
        } else {
            MeasureUnit.MILE
        }

        return "${
            distanceInMeter?.let {
                meterToDistance(measureSystem, it).toString()
            } ?: "-"
        } ${getUnitLabel(locale, measurementUnit)}"
    }

    fun meterToDistance(locale: Locale, distanceInMeter: Int): Int {
        val measureSystem = LocaleData.getMeasurementSystem(ULocale.forLocale(locale))
        return meterToDistance(measureSystem, distanceInMeter)
    }

    private fun meterToDistance(
        measureSystem: LocaleData.MeasurementSystem,
        distanceInMeter: Int
    ): Int {
        return if (measureSystem == LocaleData.MeasurementSystem.SI) {
            (distanceInMeter * METER_TO_KM).roundToInt()
        } else {
            (distanceInMeter * METER_TO_MILE).roundToInt()
        }
    }

    /**
     * The unit picked here has to match cubicCentiMeterToCubicCapacity, which repeats the same
     * test on language first and measurement system second.
     */
    fun cubicCentiMeterToCubicCapacityString(locale: Locale, cubicCentiMeter: Int?): String {
        val measurementSystem = LocaleData.getMeasurementSystem(ULocale.forLocale(locale))
        val cuUnit: MeasureUnit = if (locale.language == Locale.GERMANY.language) {
            MeasureUnit.CUBIC_CENTIMETER
        } else {
            if (measurementSystem == LocaleData.MeasurementSystem.US) {
                MeasureUnit.CUBIC_INCH
            } else {
                MeasureUnit.LITER
            }
        }

        return "${
            cubicCentiMeter?.let {
                cubicCentiMeterToCubicCapacity(locale, it)
            } ?: "-"
        } ${getUnitLabel(locale, cuUnit)}"
    }

    /**
     * The result is rounded to whole units. For example, 1500 cm³ becomes 92 cubic inches in a US
     * locale, and 2 liters in other locales whose language is not "de".
     */
    fun cubicCentiMeterToCubicCapacity(locale: Locale, cubicCentiMeter: Int): Int {
        val measurementSystem = LocaleData.getMeasurementSystem(ULocale.forLocale(locale))
        return if (locale.language == Locale.GERMANY.language) {
            cubicCentiMeter
        } else {
            if (measurementSystem == LocaleData.MeasurementSystem.US) {
                (cubicCentiMeter * CM3_TO_CU).roundToInt()
            } else {
                (cubicCentiMeter * CM3_TO_L).roundToInt()
            }
        }
    }

    /**
     * This is the inverse of cubicCentiMeterToCubicCapacity, but the forward step rounds, so a
     * round trip can drift. For example, 2 liters comes back as 2000 cm³, not 1500.
     */
    fun cubicCapacityToCubicCentiMeter(locale: Locale, cubicCapacity: Int): Int {
        val measurementSystem = LocaleData.getMeasurementSystem(ULocale.forLocale(locale))
        return if (locale.language == Locale.GERMANY.language) {
            cubicCapacity
        } else {
            if (measurementSystem == LocaleData.MeasurementSystem.US) {
                (cubicCapacity / CM3_TO_CU).roundToInt()
            } else {
                (cubicCapacity / CM3_TO_L).roundToInt()
            }
        }
    }

    /**
     * For "de", the PS label is read from an app string resource. Other languages get ICU's narrow
     * horsepower label.
     */
    fun wattToPowerString(context: Context, locale: Locale, powerInWatt: Int?): String {
        val powerUnit: String = if (locale.language == Locale.GERMANY.language) {
            context.getString(R.string.Car_Properties_Power_Unit_PS)
        } else {
            getUnitLabel(locale, MeasureUnit.HORSEPOWER)
        }

        return "${
            powerInWatt?.let {
                wattToPower(locale, it)
            } ?: "-"
        } $powerUnit"
    }

    /**
     * For example, 110000 W gives 150 PS (149.56 rounded) for "de" and 148 hp (147.51 rounded)
     * otherwise.
     */
    fun wattToPower(locale: Locale, powerInWatt: Int): Int {
        return if (locale.language == Locale.GERMANY.language) {
            (powerInWatt * WATT_TO_PS).roundToInt()
        } else {
            (powerInWatt * WATT_TO_HP).roundToInt()
        }
    }

    /**
     * Divides by the same factor that wattToPower multiplies by, so 100 hp becomes 74570 W.
     */
    fun powerToWatt(locale: Locale, power: Int): Int {
        return if (locale.language == Locale.GERMANY.language) {
            (power / WATT_TO_PS).roundToInt()
        } else {
            (power / WATT_TO_HP).roundToInt()
        }
    }

    /**
     * Returns only the unit's NARROW display name, with no number, so callers put the value in
     * front themselves.
     */
    private fun getUnitLabel(locale: Locale, unit: MeasureUnit): String {
        return MeasureFormat.getInstance(
            locale,
            MeasureFormat.FormatWidth.NARROW
        ).getUnitDisplayName(unit)
    }
}
