package tj.alif.mobi.domain.data.fav

import com.google.gson.GsonBuilder
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.entity.FavoriteEntity
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.favorite.toPayload
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

/**
 * Mapping is one-to-one and keeps list order; an empty list gives an empty list.
 */
fun List<FavoriteData>.toFavoritePayloadList(): List<FavoritePayLoad> = this.map { it.toPayload() }

fun FavoritePayLoad.asInternalModel(): FavoriteEntity {
    val gson = GsonBuilder().create()
    // The Gson round trip copies fields whose JSON names match; target fields absent from the
    // source stay unset. Unlike toEntity, img is kept as it is.
    return gson.fromJson(gson.toJson(this), FavoriteEntity::class.java).copy()
}

private fun FavoriteData.toData(): FavoriteEntity {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteEntity::class.java).copy()
}

fun FavoriteEntity.toData(): FavoriteData {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteData::class.java).copy()
}

// Image URL is built from the payload's host, the screen density and the image name.
fun FavoritePayLoad.toEntity(): FavoriteEntity {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteEntity::class.java).run {
        this.copy(img = this@toEntity.imgHost + Utils.getDensity() + "/${this@toEntity.img}")
    }
}

/**
 * Same image rule as toEntity, so cached and shown items get matching URLs.
 */
private fun FavoritePayLoad.toData(): FavoriteData {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteData::class.java).run {
        this.copy(img = this@toData.imgHost + Utils.getDensity() + "/${this@toData.img}")
    }
}

fun List<FavoriteEntity>.toListFavoritesData(): List<FavoriteData> = this.map { it.toData() }

fun List<FavoritePayLoad>.payloadToDataList(): List<FavoriteData> = this.map { it.toData() }

fun List<FavoritePayLoad>.toListFavoritesEntity(): List<FavoriteEntity> =
    this.map { it.toEntity() }

/**
 * Mutates the items in place so that order equals list position from zero: for [a, b, c] that is
 * 0, 1, 2. Call this before building the JSON if order must follow the list.
 */
internal fun List<FavoritePayLoad>.updateOrder() {
    this.forEachIndexed { index, favoritePayLoad -> favoritePayLoad.order = index }
}

/**
 * Only the keys listed below are sent. org.json drops a key whose value is null, so null fields
 * are left out rather than sent as null.
 */
internal fun List<FavoritePayLoad>.JSONArrayObject(): JSONArray {
    val array = JSONArray()
    this.forEach { fav ->
        val map = JSONObject()
        map.put("title", fav.title)
        map.put("uuid", fav.uuid)
        map.put("order", fav.order)
        map.put("payeeAccount", fav.payeeAccount)
        map.put("gate", fav.gate)
        map.put("comment", fav.comment)
        map.put("method", fav.method)
        map.put("amount", fav.amount)
        map.put("serviceId", fav.serviceId)
        map.put("serviceParentId", fav.serviceParentId)
        map.put("version", fav.version)
        map.put("toView", fav.toView)
        map.put("extraInfo", fav.extraInfo)
        map.put("operationType", fav.operationType)
        map.put("currency", fav.currency)
        map.put("payeeAccountName", fav.payeeAccountName)
        map.put("destAddressMethod", fav.destAddressMethod)
        // With no providerFields the key is left out; an empty list gives an empty array.
        fav.providerFields?.let { fields ->
            map.put("providerFields", fields.fieldsToJson())
        }
        array.put(map)
    }
    return array
}

/**
 * Each field is reduced to its id and value.
 */
private fun List<ProviderFieldsModel>.fieldsToJson(): JSONArray {
    val field = JSONArray()
    this.forEach { item ->
        val map = JSONObject()
        map.put("id", item.id)
        map.put("value", item.value)
        field.put(map)
    }

    return field
}
