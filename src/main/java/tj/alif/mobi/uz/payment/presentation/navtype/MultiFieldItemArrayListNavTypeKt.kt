/*
 * Creates the one shared MultiFieldItemArrayListNavType, using the library's default Parcelable
 * serializer for MultiFieldItem on each element.
 */
@file:JvmName("MultiFieldItemArrayListNavTypeKt")

package tj.alif.mobi.uz.payment.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import tj.alif.mobi.uz.payment.data.model.MultiFieldItem

val multiFieldItemArrayListNavType: MultiFieldItemArrayListNavType =
    MultiFieldItemArrayListNavType(DefaultParcelableNavTypeSerializer(MultiFieldItem::class.java))
