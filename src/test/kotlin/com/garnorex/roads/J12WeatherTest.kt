/*
 * Reads the temperature the dashboard shows for the signed-in user and compares it with what the
 * stub's weather endpoint returns for the same coordinate. The test polls the screen texts until
 * one matches the pattern. It then posts its own request to the stub and allows a difference of up
 * to 0.3 degrees.
 */
package com.garnorex.roads

import com.fasterxml.jackson.databind.ObjectMapper
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.abs
import org.junit.Assert.assertTrue
import org.junit.Test

/** J12: the dashboard shows the current temperature at my location, as the weather host reports it. */
class J12WeatherTest : RoadsAppHarness() {
    @Test
    fun dashboardShowsTheTemperatureOfMyLocation() {
        launchSignedIn("j12-user")
        val (lat, lng) = profileOf("j12-user").coordinate!!
        // Matches a whole text such as "-3,5 °C" or "21°C". Group 1 holds the number with at most
        // one decimal, separated by a comma or a point.
        val pattern = Regex("^(-?[0-9]+([.,][0-9])?)\\s?°C$")
        var shown: Double? = null
        waitUntil("a temperature on screen") {
            shown = screenTexts().firstNotNullOfOrNull { pattern.find(it)?.groupValues?.get(1)?.replace(',', '.')?.toDouble() }
            shown != null
        }
        val reported = weatherAt(lat, lng)
        assertTrue("shown $shown, reported $reported", abs(shown!! - reported) <= 0.3)
    }

    private fun weatherAt(lat: Double, lng: Double): Double {
        val connection = URL("${stub.baseUrl}/v4/timelines").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"location":"$lat, $lng","fields":["temperature","weatherCode"],"timesteps":["current"]}""".toByteArray()) }
        val json = ObjectMapper().readTree(connection.inputStream)
        return json["data"]["timelines"][0]["intervals"][0]["values"]["temperature"].asDouble()
    }
}
