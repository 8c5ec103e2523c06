/*
 * Holds the shared TransferRequest list navigation type, backed by the library's default
 * Parcelable serializer for TransferRequest elements.
 */
@file:JvmName("TransferRequestArrayListNavTypeKt")

package tj.alif.mobi.transfer.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.transfer.TransferRequest

val transferRequestArrayListNavType =
    TransferRequestArrayListNavType(DefaultParcelableNavTypeSerializer(TransferRequest::class.java))
