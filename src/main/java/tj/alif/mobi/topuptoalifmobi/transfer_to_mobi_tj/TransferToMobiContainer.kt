/*
 * Hosts a Compose wallet top-up screen inside a Fragment. It reads the navigation arguments, fills
 * the search field once with an incoming account, and sends the user's chosen result to the next
 * destination as a bundle. The view model is fetched inside composition and gets the transfer
 * category on each recomposition. Before navigating, the result callback clears the search text,
 * resets the info block and disables the button, so the screen is blank when the user comes back.
 * Results for the user's own wallet and for another account go to the same destination, with
 * different bundle keys.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.model.enums.TransitionSource
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.components.TransferToMobiEvent

/**
 * Makes the fragment an injection entry point, so hiltViewModel can resolve the view model inside
 * the composition.
 */
@AndroidEntryPoint(Fragment::class)
class TransferToMobiContainer : Hilt_TransferToMobiContainer() {
    private lateinit var defaultPrefs: SharedPreferences
    /**
     * Guards the one-time prefill so that later recompositions or a restored fragment do not
     * overwrite what the user typed or repeat the wallet check.
     */
    private var accountPrefilled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The stored wallet number from these preferences is passed to the screen and compared
        // with the chosen account in the result callback.
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        // requireArguments throws if the fragment has no arguments. The category itself may be
        // null and is handed to the view model as is.
        val transferCategory = requireArguments().getParcelable<UiTransferCategoryModel>("transferCategory")
        val accountId = requireArguments().getString("accountId")
        val hasDefaultSelectedMethod = requireArguments().getBoolean("hasDefaultSelectedMethod", false)
        // A restored instance counts as already prefilled, so the incoming account is applied only
        // on the first creation.
        if (savedInstanceState != null) accountPrefilled = true

        return ComposeView(requireActivity()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // when the view is destroyed and rebuilt with the next view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    val viewModel: TransferToMobiViewModel = hiltViewModel()
                    // Reassigned on every recomposition, not just once.
                    viewModel.uiData = transferCategory
                    // Prefills only non-empty ids of at most 20 characters; a 21-character id is
                    // ignored and the field stays empty. The flag is set before the view model
                    // calls, so any recomposition they cause does not prefill again.
                    if (!accountPrefilled && accountId.isNotNullOrEmpty() && (accountId?.length ?: 0) <= 20) {
                        accountPrefilled = true
                        // The text is passed through replaceSpace and checkFirstDigit, and the
                        // selection is placed at its end; a processed value of 9 characters puts
                        // the cursor at 9.
                        viewModel.onSearchTextChange(
                            TextFieldValue(
                                checkFirstDigit(replaceSpace(accountId!!)),
                                selection = TextRange(
                                    checkFirstDigit(
                                        replaceSpace(
                                            accountId,
                                        ),
                                    ).length,
                                ),
                            ),
                        )
                        // The wallet check receives the raw argument, not the processed text shown
                        // in the field.
                        viewModel.checkWalletInfo(accountId!!, false)
                    }

                    TransferToMobiMain(
                        defaultPrefs.walletNumber,
                        topUpOwnWallet = {
                            goToScreenById(
                                R.id.action_transferToMobiContainer_to_secondFragment,
                                bundleOf("isOwnWallet" to true, "account" to defaultPrefs.walletNumber),
                            )
                        },
                        backPressed = {
                            findNavController().navigateUp()
                        },
                        onResultCallBack = { viewModel ->
                            val myBundle = bundleOf()
                            if (viewModel.mobiTransferProperties.value?.account ==
                                defaultPrefs.walletNumber
                            ) {
                                // When the chosen account equals the stored wallet number, the
                                // result is handled as an own-wallet top-up and only the
                                // own-wallet keys are set.
                                myBundle.putBoolean("withAttachedCard", true)
                                myBundle.putBoolean("isOwnWallet", true)
                                myBundle.putString(
                                    "account",
                                    defaultPrefs.walletNumber,
                                )
                            } else {
                                // For any other account, the holder name, source and account are
                                // sent, and the original accountId and hasDefaultSelectedMethod
                                // arguments are passed on unchanged.
                                myBundle.putString(
                                    "name",
                                    viewModel.mobiTransferProperties.value?.walletHolderName,
                                )
                                myBundle.putSerializable("from", TransitionSource.FROM_TOP_UP_MOBI)
                                myBundle.putString(
                                    "account",
                                    viewModel.mobiTransferProperties.value?.account,
                                )
                                myBundle.putString("accountId", accountId)
                                myBundle.putBoolean("hasDefaultSelectedMethod", hasDefaultSelectedMethod)
                            }
                            myBundle.putString(
                                "contactThumbUrl",
                                viewModel.mobiTransferProperties.value?.contactThumbUrl,
                            )
                            viewModel.onSearchTextChange(TextFieldValue("", TextRange.Zero))
                            viewModel.onUiEvent(TransferToMobiEvent.OnResetTextFieldInfoBlock)
                            viewModel.onUiEvent(TransferToMobiEvent.OnButtonEnabled(false))
                            Navigation.findNavController(requireView())
                                .navigate(R.id.action_transferToMobiContainer_to_secondFragment, myBundle)
                        },
                    )
                }
            }
        }
    }

    companion object
}
