/*
 * Creates the one shared ConfirmModalCardDataNavType, backed by the library's default Parcelable
 * serializer for ConfirmModalCardData.
 */
@file:JvmName("ConfirmModalCardDataNavTypeKt")

package tj.alif.mobi.uz.payment.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

val confirmModalCardDataNavType: ConfirmModalCardDataNavType =
    ConfirmModalCardDataNavType(DefaultParcelableNavTypeSerializer(ConfirmModalCardData::class.java))
