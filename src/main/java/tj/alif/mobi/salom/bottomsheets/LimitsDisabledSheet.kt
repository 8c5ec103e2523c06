package tj.alif.mobi.salom.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

class LimitsDisabledSheet : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Compose content is hosted in a plain view so the Material bottom sheet dialog can show
        // it.
        val view = ComposeView(requireActivity())
        setTransparentBackground(this@LimitsDisabledSheet)
        // This releases the composition with the fragment's view lifecycle rather than on window
        // detach.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AlifTheme {
                // remember is keyed on this sheet, so the dismiss lambda stays the same across
                // recompositions.
                AlertModalCardContent(
                    R.drawable.ic_alert_info_modal,
                    stringResource(R.string.salom_dates_all_disabled_title),
                    stringResource(R.string.salom_dates_all_disabled_description),
                    Pair(
                        remember(this@LimitsDisabledSheet) { { dismiss() } },
                        stringResource(R.string.understооd)
                    )
                )
            }
        }
        return view
    }
}
