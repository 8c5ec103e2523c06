/*
 * Hosts the AutoDetectNavigation Compose screen inside a fragment under AlifTheme. Each navigation
 * intent that the screen emits is turned into a fragment navigation action. Once the view exists,
 * the window's soft-input mode is set to resize.
 */
package tj.alif.mobi.providers.autodetect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model.intent.PaymentMobileNavIntent
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.screens.AutoDetectNavigation

@AndroidEntryPoint(Fragment::class)
class AutoDetectNumberFragment : Hilt_AutoDetectNumberFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AlifTheme {
                    // requireArguments throws if the fragment has no arguments; a missing "title"
                    // key falls back to the default string.
                    val title = requireArguments().getString("title")
                        ?: "Мобильная связь"

                    // Every intent case except NavigateToAddCard passes its bundle on as the
                    // destination's arguments.
                    AutoDetectNavigation(title) { intent ->
                        when (intent) {
                            is PaymentMobileNavIntent.NavigateToSuccess ->
                                this@AutoDetectNumberFragment.goToScreenById(R.id.action_autoDetect_to_successPage, intent.bundle)
                            is PaymentMobileNavIntent.NavigateToWebKit ->
                                this@AutoDetectNumberFragment.goToScreenById(R.id.action_autoDetect_to_paymentToWebKitFragment, intent.bundle)
                            is PaymentMobileNavIntent.NavigateToSalom ->
                                this@AutoDetectNumberFragment.goToScreenById(R.id.action_autoDetect_to_salomCondition, intent.bundle)
                            // Matched by equality rather than type, so it has no bundle and opens
                            // the global action without arguments.
                            PaymentMobileNavIntent.NavigateToAddCard ->
                                this@AutoDetectNumberFragment.goToScreenById(R.id.action_global_binCheckerAttachCardFragment)
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_RESIZE shrinks the window above the soft keyboard; if the fragment has no
        // activity, the mode stays unchanged.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
