/*
 * Builds the shared ConfirmModalCardData nav type, backed by a Parcelable route serializer bound
 * to that class.
 */
@file:JvmName("ConfirmModalCardDataNavTypeKt")

package tj.alif.mobi.uzatto.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

val confirmModalCardDataNavType = ConfirmModalCardDataNavType(
    DefaultParcelableNavTypeSerializer(ConfirmModalCardData::class.java)
)
