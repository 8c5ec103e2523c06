/*
 * Builds the shared RequisitePaymentArg nav type, wiring in the library's default Parcelable
 * serializer for that argument class.
 */
@file:JvmName("RequisitePaymentArgNavTypeKt")

package tj.alif.mobi.requisite.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.requisite.presentation.arguments.RequisitePaymentArg

val requisitePaymentArgNavType =
    RequisitePaymentArgNavType(DefaultParcelableNavTypeSerializer(RequisitePaymentArg::class.java))
