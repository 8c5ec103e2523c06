package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.InputPrimary
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.states.TransferMobiUiState

/**
 * The wallet transfer's body: the number (or contact) search field with the wallet check's answer under it,
 * the contacts / frequent transfers tabs and their list, and the forward button, enabled once the
 * number is a wallet. A number that no wallet has opens the invite sheet.
 */
@Composable
fun TransferToMobiScreen(
    topUpOwnWallet: () -> Unit,
    transferToMobiUiState: TransferMobiUiState,
    searchText: State<TextFieldValue>,
    selectedTabIndex: Int,
    onItemClick: (Int) -> Unit,
    walletNumber: String?,
    model: TransferToMobiViewModel,
    onResultCallBack: (TransferToMobiViewModel) -> Unit,
    localContext: Context,
    openInviteUserToMobi: () -> Unit,
) {
    val tabIndex = remember { mutableStateOf(selectedTabIndex) }
    tabIndex.value = selectedTabIndex
    Box(Modifier.fillMaxSize(), Alignment.TopStart) {
        Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start) {
            InputPrimary(
                modifier = Modifier.padding(16.dp),
                label = stringResource(R.string.contacts),
                textValue = searchText.value,
                textChanged = SearchTextChangeListener(model, searchText),
                endIconClicked = ClearSearchAction(model),
                responseData = transferToMobiUiState.phoneMobiResponseData,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
            LazyRow(Modifier.padding(horizontal = 10.dp), content = FrequentTabsContent(localContext, onItemClick, tabIndex))
            if (selectedTabIndex == 0) {
                ContactsList(searchText.value.text, walletNumber, topUpOwnWallet, model, ContactSelectionHandler(model))
            } else {
                FrequentTransfersList(searchText.value.text, walletNumber, topUpOwnWallet, FrequentTransferClickHandler(model))
            }
        }
        checkWalletInfoResponse(model, openInviteUserToMobi, ResultCallbackAction(onResultCallBack, model))
        Box(Modifier.fillMaxWidth().padding(16.dp).align(Alignment.BottomCenter)) {
            DefaultButton(
                text = stringResource(R.string.forward),
                enabled = transferToMobiUiState.enableButton,
                onClick = ResultCallbackAction(onResultCallBack, model),
            )
        }
    }
}
