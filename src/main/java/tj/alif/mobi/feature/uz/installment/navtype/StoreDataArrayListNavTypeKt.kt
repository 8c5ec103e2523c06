/*
 * Builds one top-level StoreDataArrayListNavType that converts each list item with the library's
 * default Parcelable serializer for StoreData.
 */
@file:JvmName("StoreDataArrayListNavTypeKt")

package tj.alif.mobi.feature.uz.installment.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.feature.uz.installment.data.models.common.StoreData

val storeDataArrayListNavType = StoreDataArrayListNavType(
    DefaultParcelableNavTypeSerializer(StoreData::class.java)
)
