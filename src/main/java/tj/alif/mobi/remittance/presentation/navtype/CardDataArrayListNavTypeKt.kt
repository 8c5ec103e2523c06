/*
 * Supplies one shared CardDataArrayListNavType whose per-card serializer is the library's default
 * Parcelable serializer for CardData.
 */
@file:JvmName("CardDataArrayListNavTypeKt")

package tj.alif.mobi.remittance.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.card.CardData

val cardDataArrayListNavType =
    CardDataArrayListNavType(DefaultParcelableNavTypeSerializer(CardData::class.java))
