/*
 * Builds the shared RequisiteData nav type, backed by the library's default Parcelable serializer
 * for RequisiteData.
 */
@file:JvmName("RequisiteDataNavTypeKt")

package tj.alif.mobi.requisite.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.requisite.common.RequisiteData

val requisiteDataNavType =
    RequisiteDataNavType(DefaultParcelableNavTypeSerializer(RequisiteData::class.java))
