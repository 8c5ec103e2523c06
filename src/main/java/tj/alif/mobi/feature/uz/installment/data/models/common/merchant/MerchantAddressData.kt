package tj.alif.mobi.feature.uz.installment.data.models.common.merchant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A store of a merchant: its id, name, phone and street address. */
@Parcelize
data class MerchantAddressData(
    val id: Int,
    val name: String,
    val phone: String,
    val address: String,
) : Parcelable
