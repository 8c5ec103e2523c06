/*
 * Builds the installment credit details screen and two of its parts: a header for one installment
 * and a two-tab pager of its schedule and details. InstallmentCreditDetailsScreen asks
 * InstallmentCreditViewModel for the credit details and the penalty once, then redraws from the
 * view model's state flows. Those flows drive three things: a loading indicator or a lazy list, a
 * menu popup, and a progress dialog, link opening or alert for the act download. The showPopup
 * state is shared by the app bar's end icon, the popup's dismiss handler, the popup content and
 * the download link step. TrancheDetailHeader and TrancheInfoViewPager take an Installment; the
 * header can send it back through itemHandler.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.components.HorizontalProgressBar
import tj.alif.mobi.components.ShowLoading
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.components.InstallmentInfoComponent
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentCreditViewModel
import tj.alif.mobi.presentation.component.ProfileAppBarView
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.core.common.utils.Utils as CoreUtils

/**
 * Composable entry for one credit, identified by creditId. It needs API level M or higher and must
 * be hosted in an Activity.
 */
@RequiresApi(Build.VERSION_CODES.M)
@SuppressLint("RememberReturnType")
@Composable
fun InstallmentCreditDetailsScreen(
    creditId: Int,
    installmentCreditViewModel: InstallmentCreditViewModel,
    navController: NavController,
    itemHandler: (Installment) -> Unit,
) {

    // The cast throws a ClassCastException when the composition's context is not an Activity.
    // Every dialog, alert and popup below needs this Activity.
    val activity = LocalContext.current as Activity

    // Recomposes the screen whenever the act download state changes, which drives the dialog
    // branches in the content block.
    val uiActDownloadState by installmentCreditViewModel.uiActDownloadState.collectAsState()
    // Runs during composition, so the bottom bar is hidden again on every recomposition of this
    // screen.
    Utils.setBottomBarState(activity, false)

    // Keyed on Unit, so both requests start once when the screen enters composition.
    // Recompositions do not repeat them, and neither does a later change of creditId while the
    // screen stays composed.
    LaunchedEffect(Unit) {
        installmentCreditViewModel.getInstallmentCreditDetails(creditId)
        installmentCreditViewModel.getInstallmentPenalty(creditId)
    }

    // The State object itself is kept and passed down, so the popup and list read the current
    // value. installmentDetail is the snapshot used to pick the branch below.
    val installmentDetailState = installmentCreditViewModel.installmentDetail.collectAsState()
    val installmentDetail = installmentDetailState.value

    val penaltyInstallment =
        installmentCreditViewModel.installmentPenalty.collectAsState()

    // One flag shared by the end icon handler, the popup dismiss handler, the popup content and
    // openDownloadLink. Setting it false removes the popup from composition.
    val showPopup = remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxSize(),
        topBar = {
            ProfileAppBarView(
                title = "",
                endIcon = R.drawable.ic_menu_dots,
                hasEndIcon = true,
                endIconColor = AlifTheme.colors.basic500,
                onBackClick = NavigateUpAction(navController),
                onEndClick = PopupOpenAction(showPopup),
            )

            if (showPopup.value) {
                // Anchored to the top end, next to the menu icon, and composed only while
                // showPopup is true.
                Popup(
                    alignment = Alignment.TopEnd,
                    onDismissRequest = PopupCloseAction(showPopup)
                ) {
                    // Receives the State holders rather than their values, so the popup follows
                    // later updates to the credit details and the penalty.
                    CreditDetailsContent(
                        credit = installmentDetailState,
                        activity,
                        navController = navController,
                        installmentCreditViewModel = installmentCreditViewModel,
                        showPopup,
                        penaltyInstallment,
                    )
                }
            }
        },
        backgroundColor = AlifTheme.colors.surface500,
        content = {
            when {
                // The branches are checked in order, so loading wins over a finished download or
                // an error that is set at the same time. The progress dialog call runs on every
                // recomposition while loading lasts.
                uiActDownloadState.isLoading -> {
                    AlifAlert.showProgressDialog(activity)
                }
                // Any non-null download result hides the dialog and goes through the link opener.
                uiActDownloadState.isDownLoaded != null -> {
                    AlifAlert.hideProgressDialog()
                    // The constant key runs openDownloadLink once while this branch stays in
                    // composition. If the branch leaves composition and later returns, it runs
                    // again.
                    LaunchedEffect(true) {
                        openDownloadLink(uiActDownloadState, activity, showPopup)
                    }
                }
                // Reached only when the state is neither loading nor downloaded. An empty error
                // string shows nothing.
                uiActDownloadState.error.isNotEmpty() -> {
                    AlifAlert.hideProgressDialog()
                    AlifAlert.showAlert(
                        activity,
                        message = uiActDownloadState.error
                    )
                }
            }

            when (installmentDetail) {
                is Resource.Loading -> ShowLoading()
                is Resource.Success -> {
                    // Drawn only for Success. Loading shows a spinner and any other Resource
                    // leaves the content empty. InstallmentCreditDetailsListContent returns a
                    // list-scope builder, which is applied to this LazyColumn's scope.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = AlifTheme.colors.background),
                        content = {
                            InstallmentCreditDetailsListContent(
                                installmentDetailState,
                                itemHandler,
                                installmentCreditViewModel
                            )(this)
                        }
                    )
                }
                else -> {}
            }
        }
    )
}

/**
 * Header card for one installment. It shows the contract and total, the purchased item names,
 * payment progress, paid and remaining amounts, and a pay button when a next payment exists.
 */
@SuppressLint("StringFormatMatches")
@Composable
fun TrancheDetailHeader(
    installment: Installment,
    itemHandler: (Installment) -> Unit,
) {

    // Remembered per header. It starts collapsed and resets when the header leaves composition.
    val showMore = remember { mutableStateOf(false) }
    // Context for currency formatting and month names below.
    val context = LocalContext.current

    Column(
        modifier = Modifier.background(AlifTheme.colors.surface500),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // contractNumber and totalAmount are asserted non-null. A null value throws and the header
        // cannot be drawn.
        Text(
            stringResource(
                R.string.installment_for_amount,
                installment.contractNumber!!,
                CoreUtils.currencyFormatter(
                    context,
                    installment.totalAmount!!.round(),
                    SettingsHelper.walletCurrency
                )
            ),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2
        )


        // Each goodName is followed by a newline, and the last one is removed by dropLast(1)
        // below. A null goodName is skipped.
        val text = buildString {
            // The order of names follows application_items.
            installment.infoCredit?.application_items?.forEach {
                it.goodName?.let { name -> append("$name\n") }
            }
        }

        // No item is named when infoCredit or application_items is null or the list is empty. The headline
        // name comes from the cheapest item, with a null price counted as 0. For prices 500, null
        // and 300, the null-priced item is chosen.
        val temp =
            installment.infoCredit?.application_items?.minByOrNull { it.price ?: 0L }

        // The collapsed label is the cheapest item's name. With 3 items it gets " <more> +2" in
        // the primary color, and with a single item nothing is added.
        val realize = buildAnnotatedString {
            temp?.goodName?.let { append(it) }
            if ((installment.infoCredit?.application_items?.size ?: 0) > 1) {
                //styled add plus and show more item
                withStyle(
                    SpanStyle(color = AlifTheme.colors.primary500)
                ) { append(" ${stringResource(id = R.string.nasia_more)}  +${installment.infoCredit!!.application_items!!.size - 1}") }
                // the remaining names are only read here, not appended
                for (i in 1..installment.infoCredit!!.application_items!!.size) {
                    installment.infoCredit!!.application_items!!.getOrNull(i)?.goodName
                }
            }
        }


        // Only the collapsed text is clickable, so the expanded list has no way to collapse again.
        if (showMore.value) {
            // The expanded list has no line limit, so every name is shown.
            Text(
                text.dropLast(1),
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                maxLines = Int.MAX_VALUE,
                style = AlifTheme.typography.title1
            )
        } else {
            // Two lines at most, so long names in the collapsed label are cut.
            Text(
                text = realize,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .fillMaxWidth()
                    .clickable {
                        // Flips showMore to true, which swaps this label for the full list.
                        showMore.value = !showMore.value
                    },
                color = AlifTheme.colors.basic500,
                maxLines = 2,
                style = AlifTheme.typography.title1
            )
        }

        // The full screen width in dp is passed as the bar width, whatever the padding around it.
        val widthParent = LocalConfiguration.current.screenWidthDp.dp
        Row(
            modifier = Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // No bar is drawn without meta. Its fill comes from meta.completion, and the gradient
            // uses the same color at both ends, so the fill is one solid color.
            installment.meta?.let {
                HorizontalProgressBar(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .height(6.dp),
                    width = widthParent,
                    backgroundColor = AlifTheme.colors.surface300,
                    foregroundColor = Brush.horizontalGradient(
                        listOf(
                            AlifTheme.colors.primary500,
                            AlifTheme.colors.primary500
                        )
                    ),
                    percent = it.completion,
                    isShownText = false
                )
            }
        }

        // Captions for the two amounts below, placed at opposite edges to line up with them.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                stringResource(R.string.tranche_paid),
                modifier = Modifier.padding(start = 20.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )

            Text(
                stringResource(R.string.limits_left),
                modifier = Modifier.padding(end = 20.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // totalPaidAmount is asserted non-null and throws if absent.
            Text(
                CoreUtils.currencyFormatter(
                    context,
                    installment.totalPaidAmount!!.round(),
                    SettingsHelper.walletCurrency
                ),
                modifier = Modifier.padding(start = 20.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3
            )

            // The remaining amount falls back to "0" when meta is null, so this field never
            // throws.
            Text(
                CoreUtils.currencyFormatter(
                    context,
                    installment.meta?.let { it.balance.round() } ?: "0",
                    SettingsHelper.walletCurrency
                ),
                modifier = Modifier.padding(end = 20.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3
            )
        }

        LocalView.current.findNavController()
        Row(
            modifier = Modifier
                .background(AlifTheme.colors.surface500),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The pay button appears only when a next payment exists. Tapping it hands this
            // installment to itemHandler.
            if (installment.nextPayment != null) {
                Button(
                    onClick = { itemHandler(installment) },
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = AlifTheme.colors.primary500
                    )
                ) {
                    // A null result from createDate leaves the button with no label.
                    val converterDate =
                        Utils.createDate(installment.nextPayment!!.paymentDate)
                    if (converterDate != null) {
                        // The Date's toString form is reformatted to "dd.MM.yyyy HH:mm". Splitting
                        // on dots then gives the day and the month digits. For a result beginning
                        // "07.11.", "07" is kept and "11" goes to setMonth for the month name.
                        val formattDate =
                            Utils.parseDate(
                                converterDate.toString(),
                                "dd.MM.yyyy HH:mm",
                                "EEE MMM dd HH:mm:ss ZZZZ yyyy"
                            ).let {
                                // An empty parse result is used as is, which avoids indexing an
                                // empty split.
                                if (it.isNotEmpty()) {
                                    val split = it.split(".")
                                    "${split[0]} ${Utils.setMonth(split[1], context)}"
                                } else it
                            }
                        Text(
                            stringResource(R.string.nasia_pay_for, formattDate),
                            modifier = Modifier.padding(8.dp),
                            color = AlifTheme.colors.former,
                            style = AlifTheme.typography.subtitle2
                        )
                    }
                }
            }
        }
    }
}

/**
 * Tab row and horizontal pager kept in sync through one pager state. Tab 0 is the payment schedule
 * and tab 1 is the installment details.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@ExperimentalPagerApi
@Composable
fun TrancheInfoViewPager(
    installment: Installment,
    installmentViewModel: InstallmentCreditViewModel,
) {
    // The tab order must match the page numbers handled in the pager's when block.
    val trancheTab =
        arrayListOf(
            stringResource(id = R.string.map_schedule),
            stringResource(R.string.details)
        )

    // The single source of truth for both widgets: the selected tab is read from currentPage, and
    // tab clicks scroll the pager.
    val pagerState = rememberPagerState()
    val tabIndex = pagerState.currentPage
    // Scope for the scroll coroutine started from tab clicks, tied to this composable's lifetime.
    val coroutineScope = rememberCoroutineScope()


    ScrollableTabRow(
        selectedTabIndex = tabIndex,
        modifier = Modifier
            .fillMaxWidth(),
        backgroundColor = AlifTheme.colors.surface500,
        contentColor = AlifTheme.colors.primary500,
        edgePadding = 32.5.dp,  //Утсанвлиает отступ начального и конечного таба
    ) {
        // Each tab's index is the page it scrolls to, so the tab is selected when that page is
        // current.
        trancheTab.forEachIndexed { index, title ->
            Tab(
                selected = tabIndex == index,
                onClick = { scrollToPage(coroutineScope, pagerState, index) },
                modifier = Modifier.fillMaxWidth(),
                text = { TabTitle(title = title) },
                selectedContentColor = AlifTheme.colors.basic500,
                unselectedContentColor = AlifTheme.colors.basic300,
            )

        }
    }


    // The page count comes from the tab list, so it is always 2 here.
    HorizontalPager(
        count = trancheTab.size,
        modifier = Modifier
            .fillMaxWidth(),
        state = pagerState,
        reverseLayout = false
    ) { page ->
        when (page) {
            // Page 0 stays blank when scheduleCupPayments is null.
            0 -> installment.scheduleCupPayments?.let {
                InstallmentSchedulePaymentScreen(schedules = it)
            }
            // Page 1 always shows the installment info component.
            1 -> {
                InstallmentInfoComponent(
                    installment = installment
                )
            }
        }
    }
}
