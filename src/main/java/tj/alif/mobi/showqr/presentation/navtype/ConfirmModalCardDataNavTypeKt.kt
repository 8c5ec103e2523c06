/*
 * Shared instance for ConfirmModalCardData arguments, built on the library's default parcelable
 * serializer for that class.
 */
@file:JvmName("ConfirmModalCardDataNavTypeKt")

package tj.alif.mobi.showqr.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

val confirmModalCardDataNavType =
    ConfirmModalCardDataNavType(DefaultParcelableNavTypeSerializer(ConfirmModalCardData::class.java))
