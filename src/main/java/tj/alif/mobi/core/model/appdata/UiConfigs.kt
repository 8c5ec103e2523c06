/*
 * Holds UI feature toggles; qrScannerIsFirst is mutable and stays null unless it is set.
 */
package tj.alif.mobi.core.model.appdata

import androidx.annotation.Keep

@Keep
data class UiConfigs(
    val hasBiometricIdentification: Boolean,
    val hasSharedBalance: Boolean,
    val paymentMethodsStyle: String?,
    val showDecimalPart: Boolean,
    var qrScannerIsFirst: Boolean? = null
)
