/*
 * Builds the shared ConfirmModalCardData nav type by wiring the library's default Parcelable
 * serializer for that class into ConfirmModalCardDataNavType.
 */
@file:JvmName("ConfirmModalCardDataNavTypeKt")

package tj.alif.mobi.requisite.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

val confirmModalCardDataNavType =
    ConfirmModalCardDataNavType(DefaultParcelableNavTypeSerializer(ConfirmModalCardData::class.java))
