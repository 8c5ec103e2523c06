/*
 * Creates the one shared ProviderFieldsModelArrayListNavType, whose element serializer is the
 * library's default Parcelable serializer for ProviderFieldsModel.
 */
@file:JvmName("ProviderFieldsModelArrayListNavTypeKt")

package tj.alif.mobi.uz.payment.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import tj.alif.mobi.core.model.provider.ProviderFieldsModel

val providerFieldsModelArrayListNavType: ProviderFieldsModelArrayListNavType =
    ProviderFieldsModelArrayListNavType(DefaultParcelableNavTypeSerializer(ProviderFieldsModel::class.java))
