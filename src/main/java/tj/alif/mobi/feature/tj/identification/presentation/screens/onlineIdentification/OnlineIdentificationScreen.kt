/*
 * Renders the online identification screen: a scaffold with a top bar that navigates back, a
 * support bar, and a body driven by two UI states held by the view model. The screen state decides
 * whether loading, an error or the content is shown. Inside the content, the identification status
 * state decides three things: whether the "identified" dialog appears, which colored status banner
 * is drawn, and whether the button to send documents is offered. No state is kept here; each
 * branch reads the current .value of the view model's states when it composes.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.onlineIdentification

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import kotlin.Triple
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.model.installment.PurposeOfDocument
import tj.alif.mobi.core.model.salom.IdentificationStatus
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.support.SupportSection
import tj.alif.mobi.salom.presentation.components.telegramIntent
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.R
import tj.alif.mobi.feature.tj.identification.presentation.model.uiState.IdentificationStatusUiState
import tj.alif.mobi.feature.tj.identification.presentation.model.uiState.OnlineIdentificationUiState
import tj.alif.mobi.feature.tj.identification.presentation.navigation.InstallmentNavigationState

/**
 * Wires the scaffold's back and support actions to the navigation controller, Android intents and
 * the navigate callback, then picks one of three bodies from the screen-level state.
 */
@Composable
fun OnlineIdentificationScreen(
    viewModel: OnlineIdentificationViewModel,
    navController: NavController,
    navigate: (InstallmentNavigationState) -> Unit,
) {
    // Captured during composition because the click lambdas below run outside composition, where
    // LocalContext cannot be read; they use this context to start activities.
    val context = LocalContext.current
    Scaffold(modifier = Modifier.fillMaxHeight(),
        topBar = {
            CustomTopAppBar(title = stringResource(R.string.iden_title),
                onBackClicked = {
                    navController.navigateUp()
                })
        },
        bottomBar = {
            SupportSection(
                onCallClickListener = {
                    val phoneCall = with(Intent(Intent.ACTION_DIAL)) {
                        // ACTION_DIAL only opens the dialer with this number filled in and does
                        // not place the call, so no call permission is needed.
                        data = Uri.parse("tel:900")
                        // with returns the last expression of its block, so returning this makes
                        // the configured Intent the value of phoneCall.
                        this
                    }
                    ContextCompat.startActivity(context, phoneCall, null)
                },
                onChatClickListener = {
                    navigate.invoke(InstallmentNavigationState.NavigateToChat)
                },
                onTelegramClickListener = {
                    val intent = context.telegramIntent()
                    ContextCompat.startActivity(context, intent, null)
                })
        }, backgroundColor = AlifTheme.colors.background) { paddingValues ->
        if (viewModel.uiState.value.isLoading) {
            // Loading wins over error: if both are set, only the loading view is shown. The error
            // is a string, and an empty one means there is no error.
            ShowLoading()
        } else if (viewModel.uiState.value.error.isNotEmpty()) {
            ShowError(viewModel.uiState.value.error)
        } else {
            // Body gets plain snapshots of both states, plus the scaffold's bottom padding so the
            // content does not end up under the support bar.
            Body(
                viewModel.uiState.value,
                viewModel.identificationUiState.value,
                navController,
                paddingValues.calculateBottomPadding()
            )
        }
    }
}

/**
 * Lays out, top to bottom, the title, the limits card, the extra info, the warning, the status
 * banner and, for some statuses, the button that starts document submission.
 */
@Composable
private fun Body(
    uiData: OnlineIdentificationUiState,
    identificationStatusState: IdentificationStatusUiState,
    navController: NavController,
    bottomPadding: Dp = 0.dp,
) {
    // Users already at maximum or office identification are sent back up and shown the
    // "identified" dialog. Its dismiss callback does nothing, so the back button cannot close it.
    if (identificationStatusState.status is IdentificationStatus.MaximumIdentified || identificationStatusState.status is IdentificationStatus.OfficeIdentified) {
        // Keyed on the status, so navigateUp runs once when such a status arrives and runs again
        // only if the status value changes, not on every recomposition.
        LaunchedEffect(identificationStatusState.status) {
            navController.navigateUp()
        }
        // The dialog is drawn in addition to the Column below, not instead of it.
        ConfirmAlertDialog(
            title = stringResource(R.string.you_are_identified),
            description = "",
            positiveButtonText = stringResource(R.string.got_it),
            enableNegativeButton = false
        )
    }
    // The side padding is fixed, the bottom padding comes from the scaffold, and the vertical
    // scroll lets long texts and the limits card fit on short screens.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .padding(bottom = bottomPadding)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            uiData.titleText,
            modifier = Modifier.padding(top = 20.dp),
            AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
        Spacer(modifier = Modifier.height(22.dp))
        Limits(uiData)
        Spacer(modifier = Modifier.height(22.dp))
        Text(
            uiData.extraInfo, color = AlifTheme.colors.basic500, style = AlifTheme.typography.body2
        )
        // The warning is a single Text built from two spans: the title in the error color, then
        // the warning body in the normal text color, both at 14sp.
        Text(text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = AlifTheme.colors.error,
                    fontSize = 14.sp,
                    fontStyle = AlifTheme.typography.body2.fontStyle
                )
            ) {
                // The leading newline leaves a blank line between the extra info and the warning;
                // the trailing space separates the title from the warning text.
                append("\n${uiData.warningTitle} ")
            }
            withStyle(
                style = SpanStyle(
                    color = AlifTheme.colors.basic500,
                    fontSize = 14.sp,
                    fontStyle = AlifTheme.typography.body2.fontStyle
                )
            ) {
                append(uiData.warning)
            }
        }, modifier = Modifier.padding(bottom = 20.dp))
        IdentificationStatus(identificationStatusState, uiData)
        Spacer(modifier = Modifier.height(20.dp))
        // While the status is null, no button is shown.
        identificationStatusState.status?.let {
            when (it) {
                is IdentificationStatus.Anonymous, is IdentificationStatus.ApplicationIncomplete, is IdentificationStatus.ApplicationRejected -> {
                    // The button is offered only for anonymous, incomplete and rejected statuses.
                    // The lambda's it is the status captured when this composed. For
                    // ApplicationIncomplete the route becomes
                    // sendIdentificationDocs?continueProcess=true&purposeOfDocument=onlineidentification;
                    // for the other two statuses continueProcess is false.
                    IdentButton(uiData.buttonText, onClicked = {
                        val continueProcess = it is IdentificationStatus.ApplicationIncomplete
                        navController.navigate(
                            SectionName.sendIdentificationDocs.name + "?continueProcess=$continueProcess&purposeOfDocument=${
                                PurposeOfDocument.OnlineIdentification.name.lowercase()
                            }"
                        )
                    })
                    Spacer(modifier = Modifier.height(20.dp))
                }

                else -> {}
            }
        }
    }
}

@Composable
private fun IdentButton(btnText: String, onClicked: () -> Unit) {
    // A full-width button, 52dp tall, with no elevation and rounded corners; its label uses the
    // same color as the button's content color.
    Button(
        onClick = onClicked, modifier = Modifier
            .fillMaxWidth()
            .height(52.dp), elevation = ButtonDefaults.zeroElevation(), shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.buttonColors(
            backgroundColor = AlifTheme.colors.primary500, contentColor = AlifTheme.colors.former
        ), content = {
            Text(btnText, color = AlifTheme.colors.former, style = AlifTheme.typography.subtitle2)
        })
}

/**
 * Shows the status area's own loading and error states. These are separate from the screen-level
 * ones, so the rest of the body stays visible while the status loads or fails.
 */
@Composable
private fun IdentificationStatus(
    identificationStatusState: IdentificationStatusUiState, uiData: OnlineIdentificationUiState
) {
    if (identificationStatusState.isLoading) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else if (identificationStatusState.error.isNotEmpty()) {
        Text(
            identificationStatusState.error,
            modifier = Modifier.fillMaxWidth(),
            AlifTheme.colors.error,
            style = AlifTheme.typography.body2,
            textAlign = TextAlign.Center
        )

    } else {
        if (identificationStatusState.status != null) {
            // Only pending, rejected, success and online-identified statuses get a banner; every
            // other status leaves this area empty.
            when (identificationStatusState.status) {
                is IdentificationStatus.ApplicationPending,
                is IdentificationStatus.ApplicationRejected, is IdentificationStatus.ApplicationSuccess, is IdentificationStatus.OnlineIdentified -> {
                    ShowApplicationStatus(identificationStatusState, uiData)
                }

                else -> {}
            }
        }
    }

}

/**
 * A card with the daily limit on the left and the monthly limit on the right, each shown as a
 * caption above an amount, with a thin vertical divider between them.
 */
@Composable
fun Limits(
    uiData: OnlineIdentificationUiState,
) {
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = AlifTheme.colors.surface400) {
        // IntrinsicSize.Min makes the row as tall as its tallest column, so the divider's
        // fillMaxHeight matches the text instead of stretching to all the available height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .padding(vertical = 20.dp, horizontal = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
            ) {
                Text(
                    uiData.dailyLimitText,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    uiData.dailyLimitAmount,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                color = AlifTheme.colors.surface300
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier
            ) {
                Text(
                    uiData.monthLimitText,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    uiData.monthLimitAmount,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2
                )
            }
        }
    }
}

/**
 * Draws a rounded banner whose color, icon and text depend on the status.
 */
@Composable
private fun ShowApplicationStatus(
    identificationStatusState: IdentificationStatusUiState,
    uiData: OnlineIdentificationUiState
) {
    // Success and online-identified share the green check and the fixed success text. Rejected and
    // incomplete show the description from the status state, and pending shows the fixed pending
    // text. Any other status falls back to a transparent background, no icon and empty text.
    val (bgColor, icon, text) = when (identificationStatusState.status) {
        is IdentificationStatus.ApplicationSuccess, is IdentificationStatus.OnlineIdentified -> Triple(
            AlifTheme.colors.primary400,
            painterResource(id = R.drawable.ic_check_green),
            uiData.onlineIdentApplicationStatusSuccessText
        )

        is IdentificationStatus.ApplicationRejected -> Triple(
            AlifTheme.colors.errorPale,
            painterResource(id = R.drawable.ic_rejected),
            identificationStatusState.description
        )

        is IdentificationStatus.ApplicationPending -> Triple(
            AlifTheme.colors.note,
            painterResource(id = R.drawable.ic_clock_yellow),
            uiData.onlineIdentApplicationStatusPendingText
        )

        is IdentificationStatus.ApplicationIncomplete -> Triple(
            AlifTheme.colors.surface400,
            painterResource(id = R.drawable.ic_info_last),
            identificationStatusState.description
        )

        else -> Triple(Color.Transparent, null, "")
    }
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = bgColor) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is null only in the fallback case; the text is then drawn alone, still with
            // its 15dp start padding.
            icon?.let {
                // Color.Unspecified leaves the drawable's own colors untinted, so the check, the
                // cross and the clock keep their colors.
                Icon(
                    painter = it,
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
            }
            Text(
                text = text,
                modifier = Modifier.padding(start = 15.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3
            )
        }
    }
}
