// Part of the stand-in for Mapbox Search (not served): the small list of real European cities and
// towns that the stand-in SearchEngine searches, with coordinates, region and country, and other
// names they are also found by.
package com.mapbox.search

internal class SearchPlace(
    val name: String,
    val region: String,
    val country: String,
    val latitude: Double,
    val longitude: Double,
    val otherNames: List<String> = emptyList(),
) {
    /**
     * The id is built from the name rather than returned by the service. Each run of characters
     * that are not letters or digits becomes one hyphen, and letters such as ü are kept. For
     * example, "Freiburg im Breisgau" gives "place.freiburg-im-breisgau" and "Düsseldorf" gives
     * "place.düsseldorf". Two places with the same lowercased name would share an id, and select
     * would return the first one in the list.
     */
    val id: String = "place." + name.lowercase().replace(Regex("[^\\p{L}\\p{N}]+"), "-")

    // "Berlin, Germany" where the place is its own region, else "Stuttgart, Baden-Württemberg, Germany"
    val fullAddress: String = listOf(name, region, country).distinct().joinToString(", ")
}

/**
 * Every suggestion search, selection and reverse lookup of the stub SearchEngine answers only from
 * this list, unlike the SDK, which queries the Mapbox service. A query for any other town gives no
 * suggestions, and reverse geocoding returns the nearest listed places however far away they are.
 */
internal val SEARCH_PLACES: List<SearchPlace> = listOf(
    SearchPlace("Stuttgart", "Baden-Württemberg", "Germany", 48.7758, 9.1829),
    SearchPlace("Ludwigsburg", "Baden-Württemberg", "Germany", 48.8975, 9.1922),
    SearchPlace("Tübingen", "Baden-Württemberg", "Germany", 48.5216, 9.0576, listOf("Tuebingen")),
    SearchPlace("Karlsruhe", "Baden-Württemberg", "Germany", 49.0069, 8.4037),
    SearchPlace("Heidelberg", "Baden-Württemberg", "Germany", 49.3988, 8.6724),
    SearchPlace("Freiburg im Breisgau", "Baden-Württemberg", "Germany", 47.9990, 7.8421),
    SearchPlace("Ulm", "Baden-Württemberg", "Germany", 48.4011, 9.9876),
    SearchPlace("Konstanz", "Baden-Württemberg", "Germany", 47.6603, 9.1758, listOf("Constance")),
    SearchPlace("München", "Bayern", "Germany", 48.1371, 11.5754, listOf("Munich", "Muenchen")),
    SearchPlace("Nürnberg", "Bayern", "Germany", 49.4521, 11.0767, listOf("Nuremberg", "Nuernberg")),
    SearchPlace("Garmisch-Partenkirchen", "Bayern", "Germany", 47.4921, 11.0958),
    SearchPlace("Berlin", "Berlin", "Germany", 52.5200, 13.4050),
    SearchPlace("Hamburg", "Hamburg", "Germany", 53.5511, 9.9937),
    SearchPlace("Bremen", "Bremen", "Germany", 53.0793, 8.8017),
    SearchPlace("Hannover", "Niedersachsen", "Germany", 52.3759, 9.7320, listOf("Hanover")),
    SearchPlace("Köln", "Nordrhein-Westfalen", "Germany", 50.9375, 6.9603, listOf("Cologne", "Koeln")),
    SearchPlace("Düsseldorf", "Nordrhein-Westfalen", "Germany", 51.2277, 6.7735, listOf("Duesseldorf")),
    SearchPlace("Frankfurt am Main", "Hessen", "Germany", 50.1109, 8.6821),
    SearchPlace("Leipzig", "Sachsen", "Germany", 51.3397, 12.3731),
    SearchPlace("Dresden", "Sachsen", "Germany", 51.0504, 13.7373),
    SearchPlace("Wien", "Wien", "Austria", 48.2082, 16.3738, listOf("Vienna")),
    SearchPlace("Salzburg", "Salzburg", "Austria", 47.8095, 13.0550),
    SearchPlace("Innsbruck", "Tirol", "Austria", 47.2692, 11.4041),
    SearchPlace("Graz", "Steiermark", "Austria", 47.0707, 15.4395),
    SearchPlace("Zürich", "Zürich", "Switzerland", 47.3769, 8.5417, listOf("Zurich", "Zuerich")),
    SearchPlace("Bern", "Bern", "Switzerland", 46.9480, 7.4474),
    SearchPlace("Basel", "Basel-Stadt", "Switzerland", 47.5596, 7.5886),
    SearchPlace("Luzern", "Luzern", "Switzerland", 47.0502, 8.3093, listOf("Lucerne")),
    SearchPlace("Genève", "Genève", "Switzerland", 46.2044, 6.1432, listOf("Geneva", "Genf")),
    SearchPlace("Davos", "Graubünden", "Switzerland", 46.8027, 9.8360),
    SearchPlace("Paris", "Île-de-France", "France", 48.8566, 2.3522),
    SearchPlace("Lyon", "Auvergne-Rhône-Alpes", "France", 45.7640, 4.8357),
    SearchPlace("Annecy", "Auvergne-Rhône-Alpes", "France", 45.8992, 6.1294),
    SearchPlace("Strasbourg", "Grand Est", "France", 48.5734, 7.7521, listOf("Straßburg")),
    SearchPlace("Nice", "Provence-Alpes-Côte d'Azur", "France", 43.7102, 7.2620, listOf("Nizza")),
    SearchPlace("Marseille", "Provence-Alpes-Côte d'Azur", "France", 43.2965, 5.3698),
    SearchPlace("Milano", "Lombardia", "Italy", 45.4642, 9.1900, listOf("Milan", "Mailand")),
    SearchPlace("Como", "Lombardia", "Italy", 45.8081, 9.0852),
    SearchPlace("Torino", "Piemonte", "Italy", 45.0703, 7.6869, listOf("Turin")),
    SearchPlace("Bolzano", "Trentino-Alto Adige", "Italy", 46.4983, 11.3548, listOf("Bozen")),
    SearchPlace("Firenze", "Toscana", "Italy", 43.7696, 11.2558, listOf("Florence", "Florenz")),
    SearchPlace("Roma", "Lazio", "Italy", 41.9028, 12.4964, listOf("Rome", "Rom")),
    SearchPlace("Amsterdam", "Noord-Holland", "Netherlands", 52.3676, 4.9041),
    SearchPlace("Bruxelles", "Brussels-Capital", "Belgium", 50.8503, 4.3517, listOf("Brussels", "Brüssel")),
    SearchPlace("Luxembourg", "Luxembourg", "Luxembourg", 49.6116, 6.1319, listOf("Luxemburg")),
    SearchPlace("Praha", "Praha", "Czechia", 50.0755, 14.4378, listOf("Prague", "Prag")),
    SearchPlace("København", "Hovedstaden", "Denmark", 55.6761, 12.5683, listOf("Copenhagen", "Kopenhagen")),
    SearchPlace("Barcelona", "Catalonia", "Spain", 41.3874, 2.1686),
    SearchPlace("Madrid", "Community of Madrid", "Spain", 40.4168, -3.7038),
    SearchPlace("Lisboa", "Lisboa", "Portugal", 38.7223, -9.1393, listOf("Lisbon", "Lissabon")),
    SearchPlace("London", "England", "United Kingdom", 51.5072, -0.1276),
)
