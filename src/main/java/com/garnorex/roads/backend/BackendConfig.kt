package com.garnorex.roads.backend

/**
 * Host addresses, each read once from a Java system property so that tests and the start command
 * can point the app at another server. No trailing slash; BASE_URL and WEATHER_URL have no path.
 */
object BackendConfig {
    val BASE_URL: String = System.getProperty("roads.backend.url", "https://backend.example")
    val WEATHER_URL: String = System.getProperty("roads.weather.url", "https://api.tomorrow.io")
    val FILES_URL: String = System.getProperty("roads.files.url", "https://files.example")
    val LEGAL_URL: String = System.getProperty("roads.legal.url", "https://s3-eu-west-1.amazonaws.com/rbp-common/legal-documents")
    val FAQ_URL: String = System.getProperty("roads.faq.url", "https://static-content.example")
    val SHARE_URL: String = System.getProperty("roads.share.url", "https://app.example")
}
