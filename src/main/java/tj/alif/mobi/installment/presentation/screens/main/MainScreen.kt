/*
 * Renders the main installment screen as a single lazy list: a header block chosen by the profile
 * status in MainUiState, then an optional merchant-category grid, then an FAQ block. User actions
 * are turned into MainIntent values and sent through eventDispatcher, with one exception: the QR
 * scan action navigates directly through viewNavController. The view model is passed to sections
 * that read its data themselves (limit, credits, FAQ), while everything else is drawn from
 * uiState, so this composable holds no state of its own.
 */
package tj.alif.mobi.installment.presentation.screens.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tj.alif.mobi.R
import tj.alif.mobi.components.DefaultButton
import tj.alif.mobi.components.gridItems
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileStatus
import tj.alif.mobi.core.ui.components.installment.MerchantCategoryItem
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.components.FeedBackBanner
import tj.alif.mobi.installment.presentation.components.InstallmentMainTitleItem
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentMainViewModel
import tj.alif.mobi.installment.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.MainUiState
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

/**
 * Stateless renderer. It only reads uiState and the view model's credits flow, and it reports
 * clicks outward, so the caller owns collecting uiState and handling every dispatched intent.
 */
@Composable
fun MainsScreenContent(
    paddingValues: PaddingValues,
    uiState: MainUiState,
    viewModel: InstallmentMainViewModel,
    viewNavController: NavController,
    eventDispatcher: (MainIntent) -> Unit
) {

    // Applies the scaffold's paddingValues before the background, so the pale colour fills only
    // the inner area and the list never slides under the parent's bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(AlifTheme.colors.backgroundPale),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Only the matching status branch adds header items. For example, CREATED adds one
            // item, and IDENTIFIED adds three, or four while showPopUpSuccess is true.
            when (uiState.profileStatus) {
                InstallmentProfileStatus.CREATED -> {
                    item {
                        // Both analytics events are sent before the intent is dispatched, so they
                        // are recorded even if identification then fails. The Mixpanel event
                        // always carries the fixed value "success".
                        NotIdentifiedSection(uiState) {
                            MixPanelHelper.sendSingleEvent(MixPanelEvents.INITIATION_BUTTON_CLICK.value, "success")
                            AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.INSTALLMENT_GO)
                            eventDispatcher(MainIntent.RequestToIdentification)
                        }
                    }
                }
                InstallmentProfileStatus.IDENTIFIED -> {
                    item {
                        InstallmentMainTitleItem(uiState, eventDispatcher)
                    }
                    // The success pop-up is placed between the title and the limit section only
                    // while the flag is set. Its close callback dispatches CloseSuccessPopUp and
                    // does not change uiState here.
                    if (uiState.showPopUpSuccess) {
                        item {
                            InstallmentSuccessStatus {
                                eventDispatcher(MainIntent.CloseSuccessPopUp)
                            }
                        }
                    }
                    item {
                        // Unlike the other actions, scanning goes straight to the QR scanner
                        // destination through navigateSafe and never passes through
                        // eventDispatcher.
                        InstallmentLimitSection(viewModel, uiState.cardBaseUrl, {
                            viewNavController.navigateSafe(R.id.action_global_to_qrScannerUzFragment)
                        })
                    }

                    item {
                        // Credits come from the view model's own flow rather than from uiState,
                        // and are collected as state inside this list item.
                        val creditsPaged = viewModel.credits.collectAsState().value
                        MainCreditSection(creditsPaged, viewModel, eventDispatcher)
                    }
                }

                InstallmentProfileStatus.FIXED -> {
                    item {
                        InstallmentMainTitleItem(uiState, eventDispatcher)
                    }
                    item {
                        // The two flags handed to FixedSection are always opposite. When
                        // requirementStep is LOADING they are false and true, and for any other
                        // step they are true and false.
                        val isHasFixedState = uiState.requirementStep == Requirements.LOADING
                        Spacer(Modifier.size(24.dp))
                        // If profileModel is null, this item shows only the 24 dp spacer and no
                        // fixed-state content.
                        uiState.profileModel?.let {
                            FixedSection(
                                it, uiState.fixedReasons, !isHasFixedState, isHasFixedState
                            ) {
                                eventDispatcher(MainIntent.RequestToIdentification)
                            }
                        }
                    }
                }

                InstallmentProfileStatus.REVIEWED -> {
                    item {
                        InstallmentMainTitleItem(uiState, eventDispatcher)
                    }
                    item { ReviewedSection() }
                }

                // The error banner shows uiState.errorMessage as its description, and its update
                // button dispatches Reload so the view model can fetch again.
                InstallmentProfileStatus.ERROR -> {
                    item {
                        Spacer(Modifier.size(56.dp))
                        FeedBackBanner(
                            title = stringResource(R.string.nasia_main_error),
                            description = uiState.errorMessage,
                            icon = R.drawable.ic_load_failed,
                            buttonText = stringResource(R.string.update),
                            buttonIcon = R.drawable.ic_refresh_history_detail,
                            onClick = { eventDispatcher(MainIntent.Reload) })
                    }
                }

                InstallmentProfileStatus.LOADING -> {
                    item { LoadingSection() }
                }

                // The phone-change state reuses the same 56 dp top gap as the error banner before
                // showing the authorization section.
                InstallmentProfileStatus.CHANGE_PHONE -> {
                    item {
                        Spacer(Modifier.size(56.dp))
                        AuthorizeErrorSection(uiState, eventDispatcher)
                    }
                }
            }
            // The whole merchant block, including its title, grid and "all stores" button, is
            // skipped when the list is empty, so nothing of it appears without merchants.
            if (uiState.merchants.isNotEmpty()) {
                item { CategoriesTitle() }
                // two merchant categories per row
                gridItems(
                    uiState.merchants,
                    2,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                ) { itemData ->
                    MerchantCategoryItem(uiState.installmentBaseUrl, itemData) { category ->
                        eventDispatcher(MainIntent.OpenSelectedMerchant(category.id))
                    }
                }
                item {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    ) {
                        Spacer(Modifier.size(8.dp))
                        DefaultButton(
                            text = stringResource(R.string.all_stores),
                            textColor = AlifTheme.colors.surface500,
                            backgroundColor = AlifTheme.colors.primary500
                        ) {
                            // Category tiles dispatch their own category id, while this button
                            // dispatches 0 to open the full store list instead of a single
                            // category.
                            eventDispatcher(
                                MainIntent.OpenSelectedMerchant(0)
                            )
                        }
                        Spacer(Modifier.size(16.dp))
                    }
                }
            }
            // The FAQ block is added after every status branch, and whether or not merchants
            // exist, so it always ends the list.
            item {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    InstallmentFaqSection(viewModel)
                    Spacer(Modifier.size(20.dp))
                }
            }
        }
    }

}
