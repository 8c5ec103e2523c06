/*
 * Shows contact-permission prompts as modal bottom sheets: one for the first request, which
 * carries a privacy link for the current country, and one for asking again. Both sheets hand taps
 * back to the caller through two callbacks, and dismissing a sheet by swiping or tapping outside
 * it runs the same callback as the close button.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.contacts.GetAccessAgainModalCard
import tj.alif.mobi.core.ui.components.contacts.GetAccessToContactsModalCard
import tj.alif.mobi.providers.payment_mobile.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoDetectGetPermissionBottomSheet(
    accessClick: () -> Unit,
    cancelClick: () -> Unit
) {
    // The link is built once and used twice: it is formatted into the description text and also
    // passed on its own, so the card shows and opens the same address.
    val legalLink = Utils.privacyLink(SettingsHelper.countryCode)
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The sheet is transparent and has zero insets, so the card's own background and edges are
    // what the user sees.
    ModalBottomSheet(
        onDismissRequest = cancelClick,
        sheetState = sheetState,
        shape = RoundedCornerShape(16.dp),
        containerColor = Color.Transparent,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // Each action pairs its callback with its button label.
        GetAccessToContactsModalCard(
            icon = R.drawable.ic_contacts_access,
            title = stringResource(R.string.permission_contact),
            description = stringResource(R.string.permission_contacts, legalLink),
            legalLink = legalLink,
            cancelClicked = Pair(cancelClick, stringResource(R.string.close)),
            accessClicked = Pair(accessClick, stringResource(R.string.permission_get))
        )
    }
}
/**
 * This function takes cancelClick first, unlike the one above, so callers passing positional
 * arguments must mind the order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowAgainPermissionBottomSheet(
    cancelClick: () -> Unit,
    accessClick: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    ModalBottomSheet(
        onDismissRequest = cancelClick,
        sheetState = sheetState,
        shape = RoundedCornerShape(16.dp),
        containerColor = Color.Transparent,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // Unlike the first prompt, this card gets no privacy link, and its description has no
        // arguments.
        GetAccessAgainModalCard(
            icon = R.drawable.ic_contacts_access,
            title = stringResource(R.string.give_access_to_contacts),
            description = stringResource(R.string.provider_give_access_to_contacts_desc),
            cancelClicked = Pair(cancelClick, stringResource(R.string.close)),
            accessClicked = Pair(accessClick,stringResource(R.string.permission_get))
        )
    }
}
