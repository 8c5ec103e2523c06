/*
 * Bundles a loading flag, the payment methods and a profile id as parcelable navigation arguments.
 */
package tj.alif.mobi.uz.payment.presentation.bottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tj.alif.mobi.core.model.payment.PaymentMethodData

/**
 * Parcelize generates the Parcelable implementation from all three constructor fields.
 */
@Parcelize
data class PaymentMethodArgs(
    val loading: Boolean,
    val methods: ArrayList<PaymentMethodData>,
    val profileId: Int,
): Parcelable
