package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class CreditLine(
    var creditLineNumber: String,
    var tranches: List<Tranche>
)
