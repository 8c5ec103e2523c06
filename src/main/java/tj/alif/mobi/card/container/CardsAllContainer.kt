/*
 * Hosts the all-cards Compose screen inside a Hilt fragment and turns the screen's intents into
 * Navigation-component moves. onCreateView builds a ComposeView whose content passes two
 * preference values and the shared view model to CardAllRoute.Content. The screen reports user
 * actions back through navigate. When the LiveBus account-change flag is true, a forced reload of
 * all cards is dispatched and the flag is reset. Analytics events are sent before the add-card
 * sheet and the card detail screen open.
 */
package tj.alif.mobi.card.container

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.screens.allCard.CardAllRoute
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.navigation.OrderNavigation
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardAllViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class CardsAllContainer : Hilt_CardsAllContainer() {

    private val viewModel: CardAllViewModel by viewModels()

    /**
     * Lazy because requireContext throws before the fragment is attached; the first read happens
     * during composition, after attachment.
     */
    private val defaultPrefs: SharedPreferences by lazy {
        PreferenceHelper.defaultPreference(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                LiveBus.changedCardAccount.observe(viewLifecycleOwner) { changedAccount ->
                    if (changedAccount) {
                        // LoadAllCards(true) is dispatched from a coroutine in the fragment's
                        // lifecycleScope, so the reload outlives a recomposition but stops when
                        // the fragment is destroyed.
                        lifecycleScope.launch {
                            viewModel.onEventDispatcher(
                                CardAllIntent.LoadAllCards(
                                    true
                                )
                            )
                        }
                        // LiveData hands its latest value to each newly active observer, so
                        // leaving true in place would trigger another reload whenever the view
                        // returns; false is ignored by the check above.
                        LiveBus.changedCardAccount.postValue(false)
                    }
                }
                AlifTheme {
                    // Both preference values are read as plain properties when this content is
                    // composed, so the screen is not updated by later preference changes.
                    CardAllRoute.Content(
                        viewModel = viewModel,
                        isShowCardsBalance = defaultPrefs.isShowCardsBalance,
                        cardBaseUrlImg = defaultPrefs.cardsBaseUrl,
                        navigationDispatcher = ::navigate
                    )
                }
            }
        }
    }

    private fun navigate(cardAllIntent: CardAllIntent) {
        // Only the five listed intents lead anywhere; any other intent reaches the empty else
        // branch and does nothing.
        when (cardAllIntent) {
            is CardAllIntent.NavigateBack -> findNavController().navigateUp()
            is CardAllIntent.NavigateToAddCard -> {
                MixPanelHelper.sendSingleEvent(
                    MixPanelEvents.BUTTON_CARD_PLUS.value,
                    "pressed"
                )
                Utils.openCardActionBottomSheet(
                    requireContext(),
                    requireActivity(),
                    findNavController()
                )
            }

            is CardAllIntent.NavigateToOrderVisa -> {
                goToScreenById(R.id.action_cardAllScreen_to_visaOrderContainer)
            }

            is CardAllIntent.NavigateToDetailCard -> {
                goToCardsDetailScreen(cardAllIntent.card)
            }

            is CardAllIntent.NavigateToVisaOrderInfoFragment -> {
                // Uses the same action as ordering a Visa card, but the bundle makes the order
                // flow start at visa status details with the given order.
                goToScreenById(
                    R.id.action_cardAllScreen_to_visaOrderContainer,
                    bundleOf("startDestination" to OrderNavigation.visaStatusDetails.name, "orderInfo" to cardAllIntent.visaOrder)
                )
            }

            else -> {}
        }
    }

    /**
     * The bundle marks the category as "attach" and carries the card as a Parcelable; the card's
     * gate is sent as text to analytics before navigating.
     */
    private fun goToCardsDetailScreen(card: CardPayload) {
        val bundle = bundleOf().apply {
            putString("category", "attach")
            putParcelable("card", card)
        }
        MixPanelHelper.sendSingleEvent(
            MixPanelEvents.SELECTED_CARD_PRESSED.value, card.gate.toString()
        )
        goToScreenById(
            R.id.action_cardAllScreen_to_cardDetailScreen,
            bundle
        )
    }
}
