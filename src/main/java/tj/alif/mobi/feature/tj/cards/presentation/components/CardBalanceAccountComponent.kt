/*
 * Renders a card's detail block: a header with the card name and, for some procard cards, a
 * select-account link, then balances when the card is active. CardBalanceAccountComponent picks
 * the layout from CardPayload fields (gate, cardType, system, local, linked, status) and reads
 * accounts, balance, date and the loading flag from CardsDetailUiState. Each balance row is drawn
 * by BalanceHolderComponent, which shows BalanceShimmer instead while loading. Procard cards list
 * up to four currency accounts and own solar cards list one TJS balance with an update link; both
 * end with an updated-at line when a date exists.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.toCurrencyWithFlag
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardsDetailUiState

/**
 * Draws one balance row with the formatted balance on the left and, when accountIsDefault, a label
 * on the right. With isKmAlif the label reads update in the primary colour and forwards taps to
 * updateKmListener; otherwise it shows the general card title in grey. All flags default to false,
 * so a caller passing only a balance gets a bare text row.
 */
@Composable
private fun BalanceHolderComponent(
    balance: String,
    isLoading: Boolean = false,
    accountIsDefault: Boolean = false,
    isKmAlif: Boolean = false,
    updateKmListener: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // While loading, the shimmer replaces the whole row content, so the default label is also
        // hidden until loading ends.
        if (isLoading) {
            BalanceShimmer()
        } else {
            Text(
                text = balance,
                style = AlifTheme.typography.subtitle2,
                color = AlifTheme.colors.basic500,
            )

            if (accountIsDefault) {
                Text(
                    text = if (isKmAlif) stringResource(id = R.string.update) else stringResource(
                        id = R.string.card_general_title
                    ),
                    style = AlifTheme.typography.body2,
                    color = if (isKmAlif) AlifTheme.colors.primary500 else AlifTheme.colors.basic300,
                    modifier = Modifier.clickable {
                        // The clickable modifier is attached in both label cases, but only the
                        // isKmAlif case runs a callback; a tap on the general-title label has no
                        // effect.
                        if (isKmAlif) updateKmListener()
                    }
                )
            }
        }
    }
}

/**
 * Placeholder drawn in place of a balance while uiState.loading is true, spanning the full width
 * with rounded corners.
 */
@Composable
private fun BalanceShimmer() {
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = Modifier.fillMaxWidth(),
        height = 24,
        shape = RoundedCornerShape(4.dp)
    )
}

@Composable
fun CardBalanceAccountComponent(
    isShowCardsBalance: Boolean,
    cardPayload: CardPayload,
    uiState: CardsDetailUiState,
    onClickSelectAccount: () -> Unit = {},
    onClickUpdateKortiMilli: () -> Unit = {}
) {
    // Needed by toCurrencyWithFlag and Utils.getDateName below, which take the context as an
    // explicit argument.
    val mContext = LocalContext.current
    // Own solar means a solar-gate card with local exactly true and linked exactly false; a null
    // in either field makes this false, so such a card gets no divider and no balance.
    val isOwnSolar =
        cardPayload.gate == "solar" && cardPayload.local == true && cardPayload.linked == false

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = cardPayload.cardName.orEmpty(),
                style = AlifTheme.typography.subtitle1,
                color = AlifTheme.colors.basic500,
            )

            // The select-account link appears only for procard cards that are neither Classic nor
            // a Digital Mastercard. For example, cardType Digital with system MASTER_CARD
            // lowercases to master_card, both inner tests fail and the link is hidden; cardType
            // Gold with the same system passes because it differs from Digital. Locale.ROOT keeps
            // the lowercasing independent of the device language.
            if (cardPayload.gate == "procard" && cardPayload.cardType != "Classic" && (cardPayload.system?.lowercase(
                    Locale.ROOT
                ) != "master_card" || cardPayload.cardType != "Digital")
            ) {
                Text(
                    text = stringResource(id = R.string.card_select_account),
                    style = AlifTheme.typography.body2,
                    color = AlifTheme.colors.primary500,
                    modifier = Modifier.clickable {
                        onClickSelectAccount()
                    }
                )
            }
        }

        // The divider separates the header from the balances only for procard and own solar cards;
        // for other gates the header stands alone.
        if (cardPayload.gate == "procard" || isOwnSolar) {
            Divider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = AlifTheme.colors.special400,
                thickness = 1.dp
            )
        }

        // Balances are shown only for active cards
        if (cardPayload.status == "active") {
            // Solar cards that are not own solar, and cards of any other gate, leave this column
            // empty.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // //// PROCARD //////////
                if (cardPayload.gate == "procard") {
                    // Each currency is looked up with find, so only the first account per currency
                    // is shown and a currency without an account produces no row; rows always come
                    // out in the order USD, TJS, RUB, EUR, whatever the order of the list.
                    val account = uiState.accounts?.find { it.currency == Currency.USD.code }

                    account?.let {
                        // When isShowCardsBalance is false the account balance is formatted; when
                        // it is true an empty string is formatted in its place. A null balance
                        // makes the safe call return null, which orEmpty below turns into empty
                        // row text.
                        val accountBalance =
                            if (!isShowCardsBalance) it.balance?.toCurrencyWithFlag(
                                mContext,
                                countyCode = "USA",
                                currencyCode = Currency.USD.code
                            ) else "".toCurrencyWithFlag(
                                mContext,
                                countyCode = "USA",
                                currencyCode = Currency.USD.code
                            )

                        // Inside this branch the gate test is always true, so the label shows when
                        // the card is not Classic and this account is marked default; isKmAlif
                        // stays false, so the label is the non-clickable general title.
                        BalanceHolderComponent(
                            accountBalance.orEmpty(),
                            isLoading = uiState.loading,
                            accountIsDefault = cardPayload.gate == "procard" && cardPayload.cardType != "Classic" && account.isDefault
                        )
                    }

                    // The TJS, RUB and EUR blocks repeat the USD pattern, each passing its own
                    // country code for the flag.
                    val account2 = uiState.accounts?.find { it.currency == Currency.TJS.code }

                    account2?.let {
                        val accountBalance = if (!isShowCardsBalance) it.balance?.toCurrencyWithFlag(
                            mContext,
                            countyCode = "TJ",
                            currencyCode = Currency.TJS.code
                        ) else "".toCurrencyWithFlag(
                            mContext,
                            countyCode = "TJ",
                            currencyCode = Currency.TJS.code
                        )

                        BalanceHolderComponent(
                            accountBalance.orEmpty(),
                            isLoading = uiState.loading,
                            accountIsDefault = cardPayload.gate == "procard" && cardPayload.cardType != "Classic" && account2.isDefault
                        )
                    }

                    val account3 = uiState.accounts?.find { it.currency == Currency.RUB.code }

                    account3?.let {
                        val accountBalance = if (!isShowCardsBalance) it.balance?.toCurrencyWithFlag(
                            mContext,
                            countyCode = "RU",
                            currencyCode = Currency.RUB.code
                        ) else "".toCurrencyWithFlag(
                            mContext,
                            countyCode = "RU",
                            currencyCode = Currency.RUB.code
                        )

                        BalanceHolderComponent(
                            accountBalance.orEmpty(),
                            isLoading = uiState.loading,
                            accountIsDefault = cardPayload.gate == "procard" && cardPayload.cardType != "Classic" && account3.isDefault
                        )
                    }

                    val account4 =
                        uiState.accounts?.find { it.currency == Currency.EURO.code }

                    account4?.let {
                        val accountBalance = if (!isShowCardsBalance) it.balance?.toCurrencyWithFlag(
                            mContext, countyCode = "EUR", currencyCode = Currency.EURO.code
                        ) else "".toCurrencyWithFlag(
                            mContext, countyCode = "EUR", currencyCode = Currency.EURO.code
                        )

                        BalanceHolderComponent(
                            accountBalance.orEmpty(),
                            isLoading = uiState.loading,
                            accountIsDefault = cardPayload.gate == "procard" && cardPayload.cardType != "Classic" && account4.isDefault
                        )
                    }

                    // The safe-call chain yields null when balance, payload or updatedDate is
                    // missing, and calling toString on null gives the text null, so this test
                    // skips the line whenever no date is available.
                    if (uiState.balance?.payload?.updatedDate.toString() != "null") {
                        // Utils.getDateName turns the raw date into the displayed text, which is
                        // joined to the localized updated-at label with a spaced colon.
                        Text(
                            text = "${stringResource(id = R.string.updated_at)} : ${
                                uiState.balance?.payload?.updatedDate?.let {
                                    Utils.getDateName(
                                        mContext,
                                        it
                                    )
                                }
                            }",
                            style = AlifTheme.typography.tiny2,
                            color = AlifTheme.colors.basic300
                        )
                    }
                } else if (cardPayload.gate == "solar") {
                    // ////// SOLAR CARD ///////
                    if (isOwnSolar) {
                        // Own solar cards show one TJS balance taken from uiState.balance rather
                        // than from the accounts list. Passing accountIsDefault and isKmAlif as
                        // true always shows the update label, whose tap calls
                        // onClickUpdateKortiMilli. The same isShowCardsBalance rule applies, and
                        // the elvis turns a null result into empty text.
                        BalanceHolderComponent(
                            (if (!isShowCardsBalance) uiState.balance?.payload?.balance?.toCurrencyWithFlag(
                                mContext,
                                countyCode = "TJ",
                                currencyCode = Currency.TJS.code
                            ) else "".toCurrencyWithFlag(
                                mContext,
                                countyCode = "TJ",
                                currencyCode = Currency.TJS.code
                            )) ?: "",
                            isLoading = uiState.loading,
                            accountIsDefault = true,
                            isKmAlif = true,
                            updateKmListener = { onClickUpdateKortiMilli() }
                        )

                        // Balance updated at
                        if (uiState.balance?.payload?.updatedDate.toString() != "null") {
                            // Same updated-at line as for procard cards, read from the same
                            // balance payload.
                            Text(
                                text = "${stringResource(id = R.string.updated_at)} : ${
                                    uiState.balance?.payload?.updatedDate?.let {
                                        Utils.getDateName(
                                            mContext,
                                            it
                                        )
                                    }
                                }",
                                style = AlifTheme.typography.tiny2,
                                color = AlifTheme.colors.basic300
                            )
                        }
                    }
                }
            }
        }
    }
}
