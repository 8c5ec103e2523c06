/*
 * Shows an installment identification bottom sheet by passing the given icon, text resources and
 * isMyId flag unchanged to the shared InstallmentIdentificationContent.
 */
package tj.alif.mobi.uz.payment.presentation.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.model.identificationType.InstallmentIdentificationType
import tj.alif.mobi.core.ui.components.installment.InstallmentIdentificationContent

@Composable
fun PaymentInstallmentIdenBottomSheet(
    navigator: ResultBackNavigator<InstallmentIdentificationType>,
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes desc: Int,
    @StringRes confirmText: Int,
    @StringRes dismissText: Int,
    isMyId: Boolean
) {
    // Whatever identification type the content reports when it closes is sent through the
    // navigator as this destination's result, so the calling screen receives it.
    InstallmentIdentificationContent(
        icon = icon,
        title = title,
        desc = desc,
        confirmText = confirmText,
        dismissText = dismissText,
        isMyId = isMyId,
        navigateBack = { type -> navigator.navigateBack(type) }
    )
}
