/*
 * Navigation destination that opens CardByPhoneBottomSheet as a bottom sheet, with the phone
 * number as its only argument. The argument model and its empty default are passed to
 * TransferModelDestination along with the route name.
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.transfer.presentation.arguments.CardsByPhoneArgsModel
import tj.alif.mobi.transfer.presentation.dialogs.CardByPhoneBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object CardByPhoneBottomSheetDestination : TransferModelDestination<CardsByPhoneArgsModel>(CardsByPhoneArgsModel::class.java, "card_by_phone_bottom_sheet", { CardsByPhoneArgsModel() }) {
    // Shows the content in a bottom sheet instead of a full screen.
    override val style: DestinationStyle = DestinationStyleBottomSheet

    // Builds a direction from a bare phone number by wrapping it in the argument model.
    operator fun invoke(phoneNumber: String): Direction = invoke(CardsByPhoneArgsModel(phoneNumber))

    @Composable
    override fun DestinationScope<CardsByPhoneArgsModel>.Content() {
        // The sheet is given only the navigator as a parameter.
        CardByPhoneBottomSheet(navController = destinationsNavigator)
    }
}
