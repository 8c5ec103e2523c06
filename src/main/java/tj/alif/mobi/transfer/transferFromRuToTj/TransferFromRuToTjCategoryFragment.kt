/*
 * Hosts a Compose navigation flow for one transfer category inside a Fragment and maps the flow's
 * navigation intents onto the Fragment navigation graph. The category comes in as a required
 * parcelable argument and is passed to InternationalTransferNavigation. The intents that the flow
 * emits are matched in one when block: back, currency converter, or a success screen chosen by
 * whether the intent carries a web value. Resume lets the window draw behind the system bars,
 * while pause and destroy switch it back. Because of this, the content pads itself for the insets.
 */
package tj.alif.mobi.transfer.transferFromRuToTj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavigation
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavigationIntent

@AndroidEntryPoint(Fragment::class)
internal class TransferFromRuToTjCategoryFragment : Hilt_TransferFromRuToTjCategoryFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This throws if the arguments are missing or hold no parcelable under "transferCategory",
        // so every navigation into this Fragment must supply one.
        val transferCategory =
            requireArguments().getParcelable<UiTransferCategoryModel>("transferCategory")!!
        return ComposeView(requireActivity()).apply {
            setContent {
                AlifTheme {
                    // The paddings apply in order, and each one skips insets that an outer padding
                    // already covered. A status bar inside the system bars is therefore padded
                    // once, and the IME adds its height only while the keyboard is open.
                    Box(
                        modifier = Modifier
                            .windowInsetsPadding(WindowInsets.statusBars)
                            .windowInsetsPadding(WindowInsets.systemBars)
                            .windowInsetsPadding(WindowInsets.navigationBars)
                            .windowInsetsPadding(WindowInsets.ime)
                    ) {
                        InternationalTransferNavigation(
                            categoryModel = transferCategory,
                            onIntent = { intent ->
                                when (intent) {
                                    is InternationalTransferNavigationIntent.OnBackPress -> {
                                        // Pops this Fragment from the back stack, which leaves the
                                        // whole Compose flow rather than a single composable
                                        // screen.
                                        findNavController().navigateUp()
                                    }

                                    is InternationalTransferNavigationIntent.NavigateToCurrency -> {
                                        findNavController().navigateSafe(R.id.action_transferFromRuToTj_to_currencyConverter)
                                    }

                                    is InternationalTransferNavigationIntent.NavigateToSuccess -> {
                                        // Selects the destination from the web value. For example,
                                        // web = "" opens the payment result screen, and any
                                        // non-empty value opens the webkit screen. Both
                                        // destinations receive the intent's bundle.
                                        if (intent.web.isEmpty())
                                            goToScreenById(
                                                R.id.action_transferFromRuTo_paymentResult,
                                                intent.bundle
                                            )
                                        else {
                                            goToScreenById(
                                                R.id.action_transferFromRu_toWebkit,
                                                intent.bundle
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Puts the window back to fitting system windows while other screens are shown.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        super.onPause()
    }

    override fun onDestroy() {
        // Sets fitting back again in case the Fragment is destroyed. A second call with true after
        // pause leaves the window in the same state.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so edge-to-edge drawing comes back after another
        // screen has set fitting again. The padding around the Box keeps the content clear of the
        // bars.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
    }
}
