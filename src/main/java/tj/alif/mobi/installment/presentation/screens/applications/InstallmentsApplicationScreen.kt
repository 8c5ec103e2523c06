/*
 * Shows the installment applications in a Scaffold whose top bar navigates back up. The content
 * collects the view model's application state and picks one of three renderings: an empty-screen
 * message on Error, a lazy list of application rows on Success, or a loading indicator on Loading.
 * A separate extension maps an application status key to a theme colour.
 */
package tj.alif.mobi.installment.presentation.screens.applications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import tj.alif.mobi.R
import tj.alif.mobi.components.CustomTopAppBar
import tj.alif.mobi.components.ShowLoading
import tj.alif.mobi.core.model.installment.InstallmentApplication
import tj.alif.mobi.core.model.installment.InstallmentApplicationModel
import tj.alif.mobi.core.model.installment.InstallmentApplicationStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.installment.presentation.components.InstallmentApplicationItem
import tj.alif.mobi.installment.presentation.screens.InstallmentEmptyScreen
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentViewModel
import tj.alif.mobi.repositories.tranche.ScreenState
import tj.alif.mobi.utils.Utils

@Composable
fun InstallmentsApplicationScreen(
    navController: NavController,
    installmentViewModel: InstallmentViewModel
) {
    // The context is cast to HomeActivity, so this screen must be hosted there or the cast throws.
    val activity = (LocalContext.current as HomeActivity)
    // Runs on every recomposition, passing false each time.
    Utils.setBottomBarState(activity, false)
    Scaffold(
        topBar = {
            CustomTopAppBar(title = stringResource(R.string.nasia_all_applies),
                onBackClicked = {
                    navController.navigateUp()
                })
        }, backgroundColor = AlifTheme.colors.surface500
    ) {
        val getApplications by installmentViewModel.application.collectAsState()
        // The states are checked in order; a state matching none of the three branches leaves the
        // body empty.
        if (getApplications is ScreenState.Error) {
            InstallmentEmptyScreen(
                message = (getApplications as ScreenState.Error).message
            )
        } else if (getApplications is ScreenState.Success<*>) {
            // Success is matched with a star projection and then cast to the model type so that
            // its data can be read.
            val paymentScheduleModel: InstallmentApplicationModel =
                (getApplications as ScreenState.Success<InstallmentApplicationModel>).data
            val applicationPayload = paymentScheduleModel.payload
            // A null payload or null data both become an empty list.
            val applicationsItems: List<InstallmentApplication> =
                applicationPayload?.data ?: emptyList()
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AlifTheme.colors.surface400)
            ) {
                if (applicationsItems.isNotEmpty()) {
                    items(applicationsItems.size) { index ->
                        // Рендерим ваш UI для каждого элемента списка
                        InstallmentApplicationItem(applicationsItems[index])
                    }
                } else {
                    // An empty list still gets one blank item, so the column shows nothing rather
                    // than the empty screen.
                    item {
                    }
                }
            }
        } else if (getApplications is ScreenState.Loading) {
            ShowLoading()
        }
    }
}

/**
 * The key match is exact and case-sensitive, so any other spelling or key falls through to
 * basic500.
 */
@Composable
fun InstallmentApplicationStatus.setStatusColor() = when (this.key) {
    "CANCELLED", "REJECTED" -> AlifTheme.colors.error
    "REVIEWING" -> AlifTheme.colors.shop
    "COMPLETED", "APPROVED" -> AlifTheme.colors.primary500
    else -> AlifTheme.colors.basic500
}
