/*
 * Exposes one shared ProvidersPayloadNavType whose route strings use the library's default
 * Parcelable serializer, bound to the ProvidersPayload class.
 */
@file:JvmName("ProvidersPayloadNavTypeKt")

package tj.alif.mobi.uz.payment.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.provider.ProvidersPayload

val providersPayloadNavType : ProvidersPayloadNavType = ProvidersPayloadNavType(
    stringSerializer = DefaultParcelableNavTypeSerializer(ProvidersPayload::class.java)
)
