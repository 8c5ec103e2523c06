/*
 * Shared NoBillingPayload nav type instance, backed by the library's default parcelable serializer
 * for that class.
 */
@file:JvmName("NoBillingPayloadNavTypeKt")

package tj.alif.mobi.showqr.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload

val noBillingPayloadNavType =
    NoBillingPayloadNavType(DefaultParcelableNavTypeSerializer(NoBillingPayload::class.java))
