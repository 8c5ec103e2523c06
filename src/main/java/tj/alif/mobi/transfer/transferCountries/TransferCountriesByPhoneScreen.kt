/*
 * Renders a phone-number transfer screen: a live exchange-rate card, a masked phone input, tabs
 * for frequent recipients and contacts, and a forward button. TransferCountriesScreen reads the
 * view model's search text, country list, rate and ui state, and sends typed input back as
 * TextChanged intents, asking for a card alias once the number matches the country's regex.
 * ContactsList loads contacts on demand, and each row's tap resolves an alias before handing it to
 * the caller. The same itemClicked callback is reused for the rate card, the forward button and
 * contact picks, telling them apart by its arguments.
 */
package tj.alif.mobi.transfer.transferCountries

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.skydoves.landscapist.glide.GlideImage
import java.util.Locale
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.components.CustomTopAppBar
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.extensions.toFixed
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.contact.ContactModelData
import tj.alif.mobi.core.model.enums.FrequentTabEnum
import tj.alif.mobi.core.model.transfer.GetCardAliasPayload
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.contacts.GetContactsAccess
import tj.alif.mobi.core.ui.components.empty_screens.FrequentEmptyScreen
import tj.alif.mobi.core.ui.components.text_fields.InputPrimaryNumber
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.clickableSingle
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.getFrequentMobiTabData
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.components.phoneNumberTransformation
import tj.alif.mobi.R

/**
 * Hosts the whole screen; itemClicked gets (null, "currency") from the rate card and (alias, null)
 * from the forward button or a contact pick.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun TransferCountriesScreen(
    title: String,
    code: String,
    currencyCode: String,
    model: TransferCountriesByPhoneViewModel = hiltViewModel(),
    itemClicked: (GetCardAliasPayload?, String?) -> Unit
) {

    val permission = Manifest.permission.READ_CONTACTS
    val permissionState = rememberPermissionState(permission)
    val context = LocalContext.current
    // The input's value comes only from the view model's searchText, so typed text appears only
    // after a TextChanged intent is dispatched.
    val getSearchNumber = model.searchText.collectAsState()
    val countries = model.countries.observeAsState()
    val uiState = model.uiState.collectAsState().value

    // Runs during composition, so getCountryCodes is called on every recomposition until
    // uiState.country is filled in; a null payload throws here.
    if (countries.value != null && uiState.country == null) {
        model.getCountryCodes(code, countries.value!!.payload!!)
    }

    // The constant key makes this run once per entry into composition, loading the rate from the
    // given currency to TJS.
    LaunchedEffect(true) {
        model.getCurrencyRateByGate(currencyCode, Currency.TJS.code)
    }

    val findNavController = LocalView.current.findNavController()

    // Re-evaluated on each recomposition, so the progress dialog simply follows isLoading.
    if(uiState.isLoading){
        AlifAlert.showProgressDialog(context)
    } else {
        AlifAlert.hideProgressDialog()
    }

    Column {
        CustomTopAppBar(title, 0.dp, onBackClicked = { findNavController.navigateUp() })

        // A tap on the rate card reports "currency" with no alias.
        ShowCurrency(model) {
            itemClicked(null, "currency")
        }

        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The filter keeps digits plus a '+' only at index 0, so "+992 12-34" becomes
            // "+9921234". The input is accepted only if it is no longer than the country format
            // with spaces removed. With no country the bound is -1, so every edit is dropped.
            // model.reset() runs first on every edit, even a rejected one.
            InputPrimaryNumber(
                textFieldValue = getSearchNumber.value,
                textChanged = {
                    val s = it.text.filterIndexed { index, c -> (index == 0 && c == '+') || c.isDigit() }
                    model.reset()
                    if ((uiState.country?.format?.replaceSpace()?.length ?: -1) >= s.replaceSpace().length) {
                        // checkFirstDigit may prepend the dial code, and the selection is set to
                        // that result's length so the cursor stays at the end.
                        model.onEventDispatcher(
                            TransferCountriesByPhoneIntent.TextChanged(
                                TextFieldValue(
                                    checkFirstDigit(s, uiState.country!!.dial_code),
                                    TextRange(checkFirstDigit(s, uiState.country!!.dial_code).length)
                                )
                            )
                        )
                        // Built from the raw unfiltered text with the dial code stripped and
                        // trimmed, then matched in full against the country regex.
                        val text =
                            it.text.replace(uiState.country!!.dial_code, "").trim()
                        if (Regex(uiState.country!!.regex).matches(text)) {
                            // Fires only on a full regex match, so partial numbers never trigger
                            // an alias lookup.
                            model.getCardAlias(context = context)
                        }
                    }
                },
                endIconClicked = {
                    model.onEventDispatcher(TransferCountriesByPhoneIntent.TextChanged(TextFieldValue("")))
                    model.reset()
                },
                label = "",
                phoneResponse = uiState.phoneMobiResponseData,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                maskNumber = uiState.country?.format.toString()
            )

            // Tab descriptors; the selected index starts at 0 and survives recomposition through
            // remember.
            val itemsIndexed = getFrequentMobiTabData(context)
            val selectedTabIndex = remember { mutableStateOf(0) }
            val itemClick: (Int) -> Unit = {
                selectedTabIndex.value = it
            }

            LazyRow(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, top = 15.dp)
            ) {
                tabItemContent(itemsIndexed, itemClick, selectedTabIndex)
            }

            // The tab list is fetched again and its type string is compared with enum names, not
            // enum values.
            val typeEnum = getFrequentMobiTabData(context)[selectedTabIndex.value].type

            if (typeEnum == FrequentTabEnum.mostUsed.name) {
                // The most-used tab always shows the empty placeholder here.
                FrequentEmptyScreen(
                    stringResource(R.string.top_transfer_not_found),
                    R.drawable.empty_state_favorites
                )
            } else if (typeEnum == FrequentTabEnum.myContacts.name) {
                // A Denied status does not request the permission; the prompt instead opens the
                // app's details page in system settings, where access can be granted.
                when (permissionState.status) {
                    is PermissionStatus.Granted -> {
                        ContactsList(
                            model,
                            redirect = { binModel ->
                                itemClicked(binModel, null)
                            })
                    }

                    is PermissionStatus.Denied -> {
                        GetContactsAccess {
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:tj.alif.mobi")
                            )
                            context.startActivity(intent)
                        }
                    }
                }
            }
            // The weighted spacer takes the leftover height, pinning the button to the bottom of
            // the column.
            Spacer(modifier = Modifier.weight(1f))

            // This relies on checkBinModel being set whenever buttonEnabled is true, since it is
            // unwrapped with !!.
            DefaultButton(
                stringResource(id = R.string.forward),
                uiState.buttonEnabled,
                onClick = {
                    itemClicked(uiState.checkBinModel!!, null)
                })
            Spacer(Modifier.height(12.dp))
        }
    }
}


/**
 * Lists the device contacts; tapping one looks up a card alias by its phone, and redirect is
 * called with the result.
 */
@Composable
fun ContactsList(
    viewModel: TransferCountriesByPhoneViewModel,
    redirect: (GetCardAliasPayload) -> Unit
) {
    // The contact list is observed as state, so rows update when the view model publishes new
    // data.
    val source by viewModel.contactsData.collectAsState()
    // Contacts are fetched only when nothing is loaded yet, so returning to the tab reuses what
    // was loaded before.
    LaunchedEffect(true) {
        if (source.isNullOrEmpty())
            viewModel.getContacts()
    }
    LazyColumn {
        val data = source
        items(
            items = data,
            itemContent = { item ->
                UserContactItem(
                    itemClick = {
                        viewModel.getCardAlias(it.phone!!, null, redirect = {alias->
                            redirect(alias)
                        })
                    },
                    item)
            }
        )
    }
}

/**
 * Draws one contact row: an avatar, the name and number, and a Visa badge for contacts that
 * support it.
 */
@Composable
fun UserContactItem(
    itemClick: (ContactModelData) -> Unit,
    item: ContactModelData
) {
    val rectangleShape = RoundedCornerShape(70.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableSingle {
                // Taps on contacts without Visa support are ignored, matching the missing badge.
                if (item.supportVisa)
                    itemClick(item)
            }
            .padding(), verticalAlignment = Alignment.CenterVertically
    ) {
        // The card background needs item.color to be non-null.
        Card(
            modifier = Modifier
                .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                .clip(rectangleShape)
                .size(40.dp),
            shape = rectangleShape,
            elevation = 0.dp,
            backgroundColor = item.color!!,
        )
        {
            // With no thumbnail, the avatar shows the contact's initials centred in the circle;
            // otherwise the image is loaded with Glide.
            if (item.thumbUrl.isNullOrEmpty()) {
                Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                    Text(
                        text = item.initialName,
                        color = AlifTheme.colors.former,
                        textAlign = TextAlign.Center,
                        style = AlifTheme.typography.subtitle2
                    )
                }
            } else {
                GlideImage(
                    imageModel = item.thumbUrl,
                    modifier = Modifier.size(40.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
        Column(
            modifier = Modifier.padding(start = 5.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The text column stays empty unless both phone and name are present.
            if (item.phone.isNotNullOrEmpty() && item.name.isNotNullOrEmpty()) {
                // When the name is contained in the phone, as happens when a contact is saved
                // under its number, only the formatted phone is shown to avoid showing it twice.
                if (item.phone!!.contains(item.name!!)) {
                    Text(
                        text = phoneNumberTransformation(item.phone!!),
                        style = AlifTheme.typography.body2,
                        color = AlifTheme.colors.basic500
                    )
                } else {
                    Text(
                        text = item.name,
                        style = AlifTheme.typography.body2,
                        color = AlifTheme.colors.basic500
                    )
                    Spacer(Modifier.padding(top = 5.dp))
                    Text(
                        text = phoneNumberTransformation(item.phone),
                        style = AlifTheme.typography.body2,
                        color = AlifTheme.colors.basic200
                    )
                }
            }
        }
        Spacer(Modifier.weight(1f))
        // Contacts with Visa support get the Visa badge at the far end of the row.
        if (item.supportVisa) {
            Image(
                painter = painterResource(id = R.drawable.visa_alias),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
        }
    }
}

/**
 * Shows the exchange rate based on the response code: 0 shows a loading shimmer, 200 shows the
 * rate card, and any other code renders nothing.
 */
@Composable
private fun ShowCurrency(
    model: TransferCountriesByPhoneViewModel,
    navigate: () -> Unit
) {
    when (model.rate.value.code) {
        // Code 0 is treated as "not loaded yet" and shows a shimmer the size of the card.
        0 -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 20.dp)
                    .height(60.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ShimmerAnimation(type = ShimmerEffectType.RECTANGLE, modifier = Modifier.padding(0.dp))
            }
        }
        200 -> {
            val data = model.rate.value.payload
            // Currency codes are upper-cased with Locale.ROOT, so device locale rules such as the
            // Turkish dotless i cannot change them.
            val sourceCurrencyRate = data.ratioFrom.uppercase(Locale.ROOT)
            val targetCurrencyRate = data.ratioTo.uppercase(Locale.ROOT)
            // The rate string is parsed to a double and passed through toFixed(4) and a four-digit
            // currency formatter; a string that is not a number throws here.
            val ratePerUnit0 = data.ratePerUnit.toDouble().toFixed(4)

            val ratePerUnit =
                Utils.currencyFormatter(ratePerUnit0, 4, true) + " " + targetCurrencyRate
            // Left side of the equation: unitPerTrade "1" with ratioFrom "usd" reads "1 USD". The
            // right side is ratePerUnit followed by ratioTo.
            val unitPerTrade = data.unitPerTrade + " " + sourceCurrencyRate

            // The click handler sits before clip and background, so the tap area covers the
            // rounded card and its inner padding but not the outer margin.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 20.dp)
                    .clickable(onClick = navigate)
                    .clip(RoundedCornerShape(8.dp))
                    .background(AlifTheme.colors.surface400)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_rate),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AlifTheme.colors.primary500
                )

                Column(
                    modifier = Modifier.padding(start = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = unitPerTrade,
                            style = AlifTheme.typography.body1,
                            color = AlifTheme.colors.basic500
                        )
                        Text(
                            text = " = ",
                            style = AlifTheme.typography.body1,
                            color = AlifTheme.colors.basic300
                        )

                        Text(
                            text = ratePerUnit,
                            style = AlifTheme.typography.body1,
                            color = AlifTheme.colors.basic500
                        )

                    }
                    // A caption under the equation marks the rate as the current one.
                    Text(
                        text = "(${stringResource(id = R.string.currency_rate_now)})",
                        style = AlifTheme.typography.body3,
                        color = AlifTheme.colors.basic300
                    )
                }
                Spacer(Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right_black),
                    contentDescription = null,
                    tint = AlifTheme.colors.basic500,
                )
            }
        }
    }
}


/**
 * Prepends phoneCode when the text starts with a digit and is exactly 1 or 9 characters long and
 * phoneCode is non-empty. For example, "5" with "+7" gives "+75". Text starting with '+', text of
 * any other length, and empty text are returned unchanged.
 */
fun checkFirstDigit(text: String, phoneCode: String): String {
    if (text.isNotEmpty() && text.first().isDigit()) {
        // Length 1 catches the first typed digit, and length 9 catches a whole local number
        // entered or pasted without its code.
        if ((text.length == 1 || text.length == 9) && phoneCode.isNotNullOrEmpty()) {
            return phoneCode + text
        }
    }
    return text
}
