/*
 * Shared instance with a default Parcelable serializer bound to InfoCredit, so route strings
 * decode to it.
 */
package tj.alif.mobi.feature.uz.installment.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.InfoCredit

val infoCreditNavType: InfoCreditNavType =
    InfoCreditNavType(DefaultParcelableNavTypeSerializer(InfoCredit::class.java))
