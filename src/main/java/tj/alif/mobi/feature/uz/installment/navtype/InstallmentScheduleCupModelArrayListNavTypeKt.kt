/*
 * Shared instance whose default Parcelable serializer is bound to InstallmentScheduleCupModel, so
 * each item string decodes to that class.
 */
package tj.alif.mobi.feature.uz.installment.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.installment.InstallmentScheduleCupModel

val installmentScheduleCupModelArrayListNavType: InstallmentScheduleCupModelArrayListNavType =
    InstallmentScheduleCupModelArrayListNavType(
        DefaultParcelableNavTypeSerializer(InstallmentScheduleCupModel::class.java)
    )
