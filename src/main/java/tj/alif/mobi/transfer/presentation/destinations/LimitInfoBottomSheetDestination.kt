/*
 * Navigation destination that shows LimitInfoBottomSheet as a bottom sheet. It is registered with
 * LimitInfoArgsModel and an empty default instance, under the route name passed to the base class.
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.transfer.presentation.arguments.LimitInfoArgsModel
import tj.alif.mobi.transfer.presentation.dialogs.LimitInfoBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object LimitInfoBottomSheetDestination : TransferModelDestination<LimitInfoArgsModel>(LimitInfoArgsModel::class.java, "limit_info_bottom_sheet", { LimitInfoArgsModel() }) {
    // Shows the content in a bottom sheet instead of a full screen.
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<LimitInfoArgsModel>.Content() {
        // The sheet is called with no parameters and gets neither a navigator nor a result
        // channel.
        LimitInfoBottomSheet()
    }
}
