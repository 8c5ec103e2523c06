package tj.alif.mobi.home.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import tj.alif.mobi.home.presentation.dialogs.NonDismissableDialog
import tj.alif.mobi.home.presentation.dialogs.PrayTimeSettingDialog

object PrayTimeSettingDialogDestination : HomeDirectionDestination {
    /**
     * No arguments are appended, so route equals baseRoute.
     */
    override val route: String = "pray_time_setting_dialog"

    override val baseRoute: String
        get() = "pray_time_setting_dialog"

    override val style: DestinationStyle = NonDismissableDialog

    override fun argsFrom(bundle: Bundle?) {
        super.argsFrom(bundle)
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The Boolean sent here must match the Boolean recipient for this destination in
        // HomeScreenDestination, or HomeScreen will not receive the result.
        PrayTimeSettingDialog(resultNavigator = resultBackNavigator<Boolean>())
    }
}
