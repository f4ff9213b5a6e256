// Stands in for the backend's car brands, driving preferences and the users' cars (/api/v2/car).
package backendstub

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.Date

class Catalog(private val stub: BackendStub) {
    class Brand(val id: String, val name: String, val promotedIn: Set<String>, val position: Int)
    class DrivingPref(val id: String, val name: String, val description: String, val icon: String, val curvature: Float, val slope: Float, val speed: Int, val position: Int)
    class Car(val id: String, val ownerId: String, var fields: ObjectNode, val created: Date = Date())

    companion object {
        val BRANDS = listOf(
            "Alfa Romeo" to setOf("it"), "Aston Martin" to setOf("en"), "Audi" to setOf("de", "en"), "Bentley" to setOf("en"),
            "BMW" to setOf("de", "en"), "Citroën" to setOf("fr"), "Ferrari" to setOf("it", "en"), "Ford" to setOf("en"),
            "Jaguar" to setOf("en"), "Lamborghini" to setOf("it"), "Lotus" to setOf("en"), "Maserati" to setOf("it"),
            "Mazda" to setOf("ja"), "McLaren" to setOf("en"), "Mercedes-Benz" to setOf("de", "en"), "Mini" to setOf("en"),
            "Nissan" to setOf("ja"), "Peugeot" to setOf("fr"), "Renault" to setOf("fr"), "Toyota" to setOf("ja", "en"),
            "Volkswagen" to setOf("de"), "Volvo" to setOf("sv"),
        ).mapIndexed { i, (name, regions) -> Brand("brand-" + name.lowercase().replace(Regex("[^a-z]+"), "-"), name, regions, i + 1) }

        val DRIVING_PREFS = listOf(
            DrivingPref("drivingpref-balanced", "Balanced", "A mix of curves, views and steady progress.", "driving-preference-balanced", 0.5f, 0.5f, 90, 1),
            DrivingPref("drivingpref-curvy", "Curvy", "As many bends as the region offers.", "driving-preference-curvy", 0.9f, 0.6f, 70, 2),
            DrivingPref("drivingpref-speedy", "Speedy", "Flowing roads where the car can stretch its legs.", "driving-preference-speedy", 0.2f, 0.3f, 120, 3),
        )
    }

    val cars = linkedMapOf<String, Car>()

    fun brand(id: String) = BRANDS.firstOrNull { it.id == id } ?: throw HttpError(400, "unknown car brand $id")
    fun drivingPref(id: String) = DRIVING_PREFS.firstOrNull { it.id == id } ?: throw HttpError(404, "unknown driving preference $id")
    fun carsOf(profileId: String) = cars.values.filter { it.ownerId == profileId }
    fun car(id: String) = cars[id] ?: throw HttpError(404, "car $id not found")

    private fun brandDto(b: Brand) = obj("id" to b.id, "name" to tt(b.name), "logo" to obj("id" to stub.files.generated("logo-${b.id}"), "type" to "picture"))

    private fun prefDto(d: DrivingPref) = obj(
        "id" to d.id,
        "meta" to obj("creation" to obj("date" to iso(Date(0))), "modification" to obj("lastModifier" to iso(Date(0)))),
        "name" to ce(d.name, "icon", d.icon), "description" to ce(d.description, "icon", "${d.icon}-profile"),
        "routePreferenceDTO" to obj("curvatureRatio" to d.curvature, "slopeRatio" to d.slope, "feelGoodSpeed" to d.speed),
    )

    fun carDto(c: Car, viewer: String): Map<String, Any?> {
        val out = mapper.convertValue(c.fields, LinkedHashMap::class.java) as MutableMap<String, Any?>
        for (key in listOf("constructionDate", "registrationDate", "manufactorDate")) out[key] = iso(parseDate(c.fields[key]))
        val likers = stub.social.likers(c.id)
        out.putAll(obj(
            "id" to c.id, "userId" to c.ownerId, "likeCount" to likers.size, "commentCount" to stub.social.commentCount(c.id),
            "likedByUser" to likers.contains(viewer), "pictureIds" to ((c.fields["pictureIds"]?.map { it.asText() } ?: emptyList()) + stub.files.picturesOf(c.id, "car_gallery").map { it.id })
                .distinct().filter { stub.files.pictures.containsKey(it) },
            "likedUserIds" to obj("prominentUserIds" to emptyList<String>(), "entourageUserIds" to likers.filter { stub.accounts.profiles[it]?.followers?.containsKey(viewer) == true }, "otherUserIds" to likers),
        ))
        return out.filterValues { it != null }
    }

    private fun saveCar(r: Req, existing: Car?): Any {
        val me = r.me().profile ?: throw HttpError(404, "no profile")
        if (existing != null && existing.ownerId != me.id) throw HttpError(403, "not your car")
        val fields = (r.json.deepCopy<JsonNode>() as ObjectNode).apply { remove(listOf("id", "userId", "likeCount", "commentCount", "likedByUser")) }
        if (fields["brand"]?.asText().isNullOrBlank()) throw HttpError(400, "brand missing")
        val car = existing?.also { it.fields = fields } ?: Car(newId("car"), me.id, fields).also { cars[it.id] = it }
        stub.social.registerEntity(car.id, "car", me.id)
        return carDto(car, me.id)
    }

    fun routes() {
        stub.on("GET", "/api/app/v1/carbrands") { r ->
            val region = r.q("region")?.lowercase()?.substringBefore("-")
            val nameQuery = r.q("nameQuery")?.lowercase()
            var list = BRANDS.toList()
            if (region != null) {
                list = when (r.q("regionInclusion")?.uppercase()) {
                    "INCLUDE" -> list.filter { region in it.promotedIn }
                    "EXCLUDE" -> list.filter { region !in it.promotedIn }
                    else -> list
                }
            }
            if (!nameQuery.isNullOrBlank()) list = list.filter { it.name.lowercase().contains(nameQuery) }
            page(sorted(list, r.q("sort"), mapOf("name" to { b: Brand -> b.name }, "promotionPosition" to { b: Brand -> b.position })), r) { brandDto(it) }
        }
        stub.on("GET", "/api/app/v1/driving-preferences") { r ->
            val list = DRIVING_PREFS
            page(sorted(list, r.q("sort"), mapOf("promotion-position" to { d: DrivingPref -> d.position }, "promotionPosition" to { d: DrivingPref -> d.position }, "name" to { d: DrivingPref -> d.name })), r) { prefDto(it) }
        }
        stub.on("GET", "/api/app/v1/driving-preferences/{id}") { r -> prefDto(drivingPref(r.p("id"))) }
        stub.on("GET", "/api/v2/car/user/{profileId}") { r ->
            page(carsOf(r.p("profileId")).sortedByDescending { it.created }, r, 10) { carDto(it, r.myProfileId) }
        }
        stub.on("POST", "/api/v2/car") { r -> saveCar(r, null) }
        stub.on("PUT", "/api/v2/car/{carId}") { r -> saveCar(r, car(r.p("carId"))) }
        stub.on("GET", "/api/v2/car/{carId}") { r -> carDto(car(r.p("carId")), r.myProfileId) }
        stub.on("DELETE", "/api/v2/car/{carId}") { r ->
            val c = car(r.p("carId"))
            if (c.ownerId != r.myProfileId) throw HttpError(403, "not your car")
            stub.social.deleteEntity(c.id)
            obj("id" to c.id)
        }
    }
}
