/*
 * Builds four Compose bottom-sheet bodies for the tips screens: a card picker, two static
 * information sheets, and a confirmation summary. Each is a Card holding a centred Column. The
 * picker and the confirmation sheet span the full width, round only their top corners, and start
 * with a small handle bar. The two information sheets are inset by 8 dp and rounded on every
 * corner. None of them opens or closes a sheet; they report taps through the callbacks the caller
 * passes in, and only the picker keeps state of its own.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.config.TipsCard
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

/**
 * Lists the cards as tappable rows, each with a radio mark, and reports the tapped card to the
 * caller. The sheet tracks the chosen card in its own state, so the mark moves as soon as a row is
 * tapped.
 */
@Composable
fun CardsBottomSheet(
    cards: List<TipsCard>,
    currentSelectedCard: TipsCard,
    onCardSelected: (TipsCard) -> Unit,
) {
    // The remember block has no key, so it reads currentSelectedCard only on first composition. A
    // different card passed in on a later recomposition does not move the mark; only a tap changes
    // selectedCard.
    var selectedCard by remember { mutableStateOf(currentSelectedCard) }
    val context = LocalView.current.context

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
        Column(
            Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Text shows no characters. Its modifier alone sizes it to 36 by 6 dp, and the
            // background fills that area as a rounded pill, which draws the handle bar above the
            // title.
            Text(
                text = "",
                modifier = Modifier
                    .padding(top = 12.dp)
                    .width(36.dp)
                    .height(6.dp)
                    .background(AlifTheme.colors.surface300, RoundedCornerShape(3.dp))
            )

            Text(
                text = stringResource(id = R.string.tips_card_bottom_sheet_title),
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 22.dp)
                    .fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )

            // Each row is laid out through the lazy list, so every entry in cards gets its own
            // row. If cards is empty, the sheet shows only the handle and the title.
            LazyColumn {
                items(cards) { card ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The local state is set before the callback runs. The radio mark
                                // therefore follows the tap even if the caller does nothing with
                                // onCardSelected. For example, with cards A and B and A current,
                                // tapping B marks B and then calls onCardSelected(B).
                                selectedCard = card
                                onCardSelected(card)
                            }
                            .padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = card.toString(),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body3
                        )

                        // Selection is decided with ==, so it relies on TipsCard equality, and any
                        // cards that compare equal are all marked together. With onClick null, the
                        // radio button handles no taps itself; the whole row's clickable takes
                        // them.
                        RadioButton(
                            selected = card == selectedCard,
                            onClick = null
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a fixed image, title and description. The only action is the button, which calls
 * onCloseClicked; nothing else in the sheet reacts to input.
 */
@Composable
fun TipsCommissionBottomSheet(
    onCloseClicked: () -> Unit,
) {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
        // These arguments are positional. By Column's parameter order, Arrangement.Top fills
        // verticalArrangement and Alignment.CenterHorizontally fills horizontalAlignment, the same
        // settings the other sheets pass by name.
        Column(
            Modifier
                .padding(horizontal = 16.dp),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_tips_commission),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(72.dp)
            )

            Text(
                text = stringResource(id = R.string.no_commissions),
                modifier = Modifier
                    .padding(top = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )

            Text(
                text = stringResource(id = R.string.tips_commission_bottom_sheet_desc),
                modifier = Modifier
                    .padding(top = 8.dp),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )

            // The Box spans the full width and adds 16 dp above and below the button, which is
            // placed at its top start. How wide the button draws is left to DefaultButton.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                DefaultButton(
                    text = stringResource(id = R.string.got_it),
                    onClick = { onCloseClicked() }
                )
            }
        }
    }
}

/**
 * Uses the same layout as TipsCommissionBottomSheet, with a different image and different strings.
 * A change to one of these two sheets needs the same change in the other to keep them alike.
 */
@Composable
fun TipsTermsBottomSheet(
    onCloseClicked: () -> Unit,
) {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
        Column(
            Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_tips_term),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(72.dp)
            )

            Text(
                text = stringResource(id = R.string.tips_term_title),
                modifier = Modifier
                    .padding(top = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )

            Text(
                text = stringResource(id = R.string.tips_term_bottom_sheet_desc),
                modifier = Modifier
                    .padding(top = 8.dp),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                DefaultButton(
                    text = stringResource(id = R.string.got_it),
                    onClick = { onCloseClicked() }
                )
            }
        }
    }
}

/**
 * Shows the tip amount in large type, followed by a list of label and value rows, then one button.
 * The caller supplies the rows already formatted as string pairs, and pressing the button calls
 * onConfirmClick.
 */
@Composable
fun TipsConfirmBottomSheet(
    amount: Int,
    items: List<Pair<String, String>>,
    onConfirmClick: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
        Column(
            Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This handle bar matches the one in CardsBottomSheet: a Text with no content, drawn
            // 36 by 6 dp by its modifier and background.
            Text(
                text = "",
                modifier = Modifier
                    .padding(top = 12.dp)
                    .width(36.dp)
                    .height(6.dp)
                    .background(AlifTheme.colors.surface300, RoundedCornerShape(3.dp))
            )

            Text(
                text = stringResource(id = R.string.tips_confirm_title),
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )

            // The amount is passed as the format argument of the string resource, so the resource
            // text controls where the number appears. For example, an amount of 50 is inserted as
            // the number 50.
            Text(
                text = stringResource(id = R.string.history_payment_somoni_short, amount),
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.display3
            )

            // The padding comes before height and background. As a result, the 16 dp gap above and
            // the 4 dp inset on each side stay clear, and only the inner 1 dp strip gets the
            // special400 fill.
            Divider(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 4.dp)
                    .height(1.dp)
                    .background(AlifTheme.colors.special400, RoundedCornerShape(3.dp))
            )

            LazyColumn {
                // The name it stands for each Pair in order: first is the label and second is the
                // value. Rows appear in the order of the list, and an empty list shows no rows.
                items(items) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(vertical = 2.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The label takes 60 percent of the row's width and the value gets the
                        // rest. For example, a 300 dp row gives the label 180 dp, and a long label
                        // wraps inside that space instead of pushing the value aside.
                        Text(
                            text = it.first,
                            textAlign = TextAlign.Start,
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3,
                            modifier = Modifier
                                .fillMaxWidth(0.6f)
                        )

                        Text(
                            text = it.second,
                            textAlign = TextAlign.Start,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body3
                        )
                    }
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The button shows the got_it string but calls onConfirmClick. Any confirming
                // action therefore happens in the caller's callback.
                DefaultButton(
                    text = stringResource(id = R.string.got_it),
                    onClick = { onConfirmClick() }
                )
            }
        }
    }
}
