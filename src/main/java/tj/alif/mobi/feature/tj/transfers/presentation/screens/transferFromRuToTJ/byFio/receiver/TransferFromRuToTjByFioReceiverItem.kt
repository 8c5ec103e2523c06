/*
 * Renders one lazy-list item holding a transfer form's receiver details: a currency row, two
 * headings, surname, name, patronymic and phone inputs, a read-only city field and an agreement
 * sentence with a tappable offer phrase. Field values are read from uiState. Edits and clicks go
 * to handler objects built from the view model. The currency row's click is passed up through
 * itemClick as a navigation intent. A tap on the offer phrase opens its link through the given
 * Context.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import tj.alif.mobi.core.ui.components.text_fields.InputPrimary
import tj.alif.mobi.core.ui.components.text_fields.InputPrimaryNumber
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.transfers.R
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavigationIntent
import tj.alif.mobi.feature.tj.transfers.presentation.state.TransferByFioReceiverUiState

/**
 * Declared on LazyItemScope, so it can only be called from inside a lazy list's item builder.
 */
@Composable
fun LazyItemScope.item_receiver_info(
    viewModel: InternationalTransferByFioReceiverViewModel,
    itemClick: (InternationalTransferNavigationIntent) -> Unit,
    uiState: TransferByFioReceiverUiState,
    localContext: Context
) {
    // remember keyed on itemClick keeps the same lambda across recompositions while itemClick is
    // unchanged, and builds a new one when a different itemClick arrives.
    ShowCurrency(
        viewModel,
        remember(itemClick) { { itemClick(InternationalTransferNavigationIntent.NavigateToCurrency) } }
    )

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = R.string.transfer_to_card_profile_titl),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.caps
        )

        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
            text = stringResource(id = R.string.transfer_fio_receiverInfo),
            color = AlifTheme.colors.basic200,
            style = AlifTheme.typography.body3
        )

        // The shown text comes from uiState, and edits reach the view model only through the
        // handler, so the field shows a change once the state is updated. endIconClicked is empty,
        // so tapping the end icon does nothing.
        InputPrimary(
            modifier = Modifier,
            label = stringResource(id = R.string.profile_surname),
            textValue = uiState.surname,
            textChanged = SurnameChangeHandler(viewModel),
            endIconClicked = {},
        )

        Spacer(modifier = Modifier.height(10.dp))

        InputPrimary(
            modifier = Modifier,
            label = stringResource(id = R.string.int_transfer_name),
            textValue = uiState.name,
            textChanged = NameChangeHandler(viewModel),
            endIconClicked = {},
        )

        Spacer(modifier = Modifier.height(10.dp))

        InputPrimary(
            modifier = Modifier,
            label = stringResource(id = R.string.patronymic),
            textValue = uiState.patronymic,
            textChanged = PatronymicFieldChangedHandler(viewModel),
            endIconClicked = {},
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Unlike the name fields, the phone field takes uiState.number as its value, and its end
        // icon is wired to a clear action on the view model.
        InputPrimaryNumber(
            textFieldValue = uiState.number,
            textChanged = PhoneFieldChangedHandler(viewModel),
            endIconClicked = ClearPhoneAction(viewModel),
            label = stringResource(id = R.string.transfer_receiver_phone),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )

        Spacer(modifier = Modifier.height(10.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // readOnly stops typing here, and the trailing drop-down icon opens the selection
            // sheet through OpenBottomSheetAction. Focus changes are reported through
            // BottomSheetVisibilityHandler, and hasFocus is read back from uiState.
            InputPrimary(
                label = stringResource(id = R.string.city),
                textValue = uiState.city.destinationName,
                textChanged = NoOpStringHandler,
                hasFocus = uiState.hasFocus,
                hasFocused = BottomSheetVisibilityHandler(viewModel),
                endIconClicked = OpenBottomSheetAction(viewModel),
                readOnly = true,
                trailingIcon = R.drawable.ic_drop_down
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The offer phrase is passed as a format argument, so its position inside the full
        // sentence is only known at runtime.
        val offer = stringResource(id = R.string.transfer_fio_offer)
        val string = stringResource(id = R.string.transfer_аccept, offer)
        val urlStartIndex = string.indexOf(offer)
        val urlEndIndex = urlStartIndex + offer.length
        // The intent is built during composition, but its data is set only inside the click
        // handler, just before the activity is started.
        val intent = Intent(Intent.ACTION_VIEW)
        val annotatedString = buildAnnotatedString {
            append(string)

            // The base colour covers the whole sentence. The underline below is applied only to
            // the phrase range.
            addStyle(
                style = SpanStyle(color = AlifTheme.colors.basic200),
                start = 0,
                end = string.length
            )

            addStyle(
                style = SpanStyle(
                    textDecoration = TextDecoration.Underline
                ),
                start = urlStartIndex,
                end = urlEndIndex
            )

            // The link is stored as a string annotation under the tag "offer", over the same range
            // as the underline. The click handler uses that tag to find it.
            addStringAnnotation(
                tag = "offer",
                annotation = "https://offer.example/public-offer.pdf",
                start = urlStartIndex,
                end = urlEndIndex
            )
        }

        // A start and end equal to the tapped offset return only the annotations that cover that
        // character. A tap outside the phrase gives an empty list, so firstOrNull yields null and
        // nothing happens.
        ClickableText(
            text = annotatedString,
            style = AlifTheme.typography.body3
        ) { offset ->

            annotatedString.getStringAnnotations(
                tag = "offer",
                start = offset,
                end = offset
            ).firstOrNull()?.let {

                // With ACTION_VIEW and this URI as data, the system picks an app that can open the
                // link.
                intent.data = it.item.toUri()

                ContextCompat.startActivity(localContext, intent, null)
            }
        }

        // Adds bottom space after the agreement text, closing the item.
        Spacer(Modifier.height(32.dp))
    }
}
