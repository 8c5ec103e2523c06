package tj.alif.mobi.maps.presentation.utils

import tj.abubakr.maps.R
import tj.alif.mobi.core.model.maps.Atm
import tj.alif.mobi.core.model.maps.CashBacks
import tj.alif.mobi.core.model.maps.MapFilterModel
import tj.alif.mobi.core.model.maps.MapsList
import tj.alif.mobi.core.model.maps.Merchant
import tj.alif.mobi.core.model.maps.MerchantsFilter
import tj.alif.mobi.core.model.maps.ServicePoint
import tj.alif.mobi.core.model.maps.Terminal

/**
 * A null categoryName becomes "", and categoryID is copied as it is.
 */
fun MerchantsFilter.toMapFilter(): MapFilterModel {
    return MapFilterModel(
        filterID = categoryID,
        name = this.categoryName ?: "",
        type = MapsType.MERCHANTS.type
    )
}

/**
 * The landmark becomes the name, and the coordinates and distance are passed through unparsed.
 */
fun Atm.toMapList() = MapsList(
    iconDrawable = R.drawable.ic_atm,
    name = this.landmark,
    address = this.address,
    type = MapsType.ATMS.type,
    latitude = this.latitude,
    longitude = this.longitude,
    id = this.id,
    distance = this.distance,
)

/**
 * A null coordinates object and a blank string both give 0.0. For example, "38.56" becomes 38.56
 * and "  " becomes 0.0.
 */
fun ServicePoint.toMapsList(): MapsList {
    val latitudeNew =
        if (coordinates?.latitude.isNullOrBlank()
        ) 0.0
        else if (coordinates?.latitude != " ") coordinates?.latitude?.toDouble()
        else 0.0

    val longitudeNew =
        if (coordinates?.longitude.isNullOrBlank()
        ) 0.0
        else if (coordinates?.longitude != " ") coordinates?.longitude?.toDouble()
        else 0.0

    return MapsList(
        iconDrawable = R.drawable.ic_service_point,
        id = this.id,
        name = this.name,
        address = this.address,
        type = MapsType.SERVICE_POINTS.type,
        latitude = latitudeNew,
        longitude = longitudeNew,
        distance = this.distance
    )
}

/**
 * A null or false cashoutEnabled gives the plain terminal icon. The type stays TERMINALS for
 * cashout terminals too, so only the icon tells them apart.
 */
fun Terminal.toMapList() = MapsList(
    iconDrawable = if (this.cashoutEnabled == true) R.drawable.ic_terminal_cashout else R.drawable.ic_terminal,
    name = this.name,
    address = this.address,
    type = MapsType.TERMINALS.type,
    id = this.terminalID,
    longitude = this.longitude,
    latitude = this.latitude,
    distance = this.distance
)

/**
 * Same coordinate rule as service points: "68.77" becomes 68.77, while null or "" becomes 0.0.
 */
fun Merchant.toMapList(): MapsList {
    val latitudeNew =
        if (latitude.isNullOrBlank() || latitude == " ") 0.0
        else latitude?.toDouble()
    val longitudeNew =
        if (longitude.isNullOrBlank() || longitude == " ") 0.0
        else longitude?.toDouble()

    return MapsList(
        iconDrawable = R.drawable.ic_merchants,
        name = name,
        address = this.address,
        type = MapsType.MERCHANTS.type,
        latitude = latitudeNew,
        longitude = longitudeNew,
        id = this.id,
        distance = this.distance
    )
}

/**
 * Cashback rows carry storeId and the logo URL instead of an id. The address is the first
 * addressPoint, or "" when contacts or the list is null or empty.
 */
fun CashBacks.toMapList(): MapsList {
    val latitudeNew =
        if (latitude.isNullOrBlank() || latitude == " ") 0.0
        else latitude?.toDouble()
    val longitudeNew =
        if (longitude.isNullOrBlank() || longitude == " ") 0.0
        else longitude?.toDouble()

    // Null, blank or "0" gives 0, and "1500" gives 1500. Non-integer text throws in the condition
    // before the else branch runs.
    val distanceNew =
        if (distance.isNullOrBlank() || distance?.toInt() == 0 || distance == "") 0
        else distance!!.toInt()

    return MapsList(
        iconDrawable = R.drawable.ic_merchants,
        name = name,
        address = contacts?.addressPoint?.firstOrNull().orEmpty(),
        type = MapsType.CASHBACK.type,
        latitude = latitudeNew,
        longitude = longitudeNew,
        iconUrl = logo,
        storeId = this.storeID,
        distance = distanceNew
    )
}
