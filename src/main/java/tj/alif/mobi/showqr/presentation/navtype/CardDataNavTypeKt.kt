/*
 * Shared CardData nav type instance, using the library's default parcelable serializer for
 * CardData.
 */
@file:JvmName("CardDataNavTypeKt")

package tj.alif.mobi.showqr.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.card.CardData

val cardDataNavType =
    CardDataNavType(DefaultParcelableNavTypeSerializer(CardData::class.java))
