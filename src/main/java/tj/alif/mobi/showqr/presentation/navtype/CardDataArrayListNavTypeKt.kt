/*
 * Shared instance of the list nav type, which serializes each card with the library's default
 * parcelable serializer bound to CardData.
 */
@file:JvmName("CardDataArrayListNavTypeKt")

package tj.alif.mobi.showqr.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.card.CardData

val cardDataArrayListNavType =
    CardDataArrayListNavType(DefaultParcelableNavTypeSerializer(CardData::class.java))
