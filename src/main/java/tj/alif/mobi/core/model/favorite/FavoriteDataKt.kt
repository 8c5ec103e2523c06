package tj.alif.mobi.core.model.favorite

import com.google.gson.GsonBuilder

/**
 * Преобразует [FavoriteData] в JSON-объект.
 */
fun FavoriteData.toJson(): String {
    val gson = GsonBuilder().setPrettyPrinting().create()
    return gson.toJson(this)
}

/**
 * Преобразует [FavoriteData] в [FavoritePayLoad].
 */
fun FavoriteData.toPayload(): FavoritePayLoad {
    // Only same-named fields carry over in the JSON round trip. Fields that FavoriteData lacks
    // stay unset by Gson.
    val gson = GsonBuilder().create()

    // Преобразуем FavoriteData -> JSON -> FavoritePayLoad
    val payLoad = gson.fromJson(gson.toJson(this), FavoritePayLoad::class.java)

    return payLoad.copy()
}
