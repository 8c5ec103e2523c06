/*
 * Shared instance whose default Parcelable serializer is bound to MerchantAddressData, so list
 * items decode to that class.
 */
package tj.alif.mobi.feature.uz.installment.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantAddressData

val merchantAddressDataArrayListNavType: MerchantAddressDataArrayListNavType =
    MerchantAddressDataArrayListNavType(
        DefaultParcelableNavTypeSerializer(MerchantAddressData::class.java)
    )
