/*
 * Navigation destination that opens PaymentMethodBottomSheet as a bottom sheet, registered with
 * CardListArgsModel and an empty default. The sheet gets a navigator and a result-back navigator,
 * so it can return the chosen method to the screen below.
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.transfer.presentation.arguments.CardListArgsModel
import tj.alif.mobi.transfer.presentation.dialogs.PaymentMethodBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PaymentMethodBottomSheetDestination : TransferModelDestination<CardListArgsModel>(CardListArgsModel::class.java, "payment_method_bottom_sheet", { CardListArgsModel() }) {
    // Shows the content in a bottom sheet instead of a full screen.
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<CardListArgsModel>.Content() {
        // resultBackNavigator carries the sheet's result back to the screen that opened it.
        PaymentMethodBottomSheet(navController = destinationsNavigator, resultBackNavigator = resultBackNavigator())
    }
}
