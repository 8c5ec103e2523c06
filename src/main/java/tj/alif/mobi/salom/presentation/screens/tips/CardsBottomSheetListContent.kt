/*
 * Builds the contents of a lazy list with one row for each card, followed by a single confirm
 * button. Each row shows the card's image, name and masked number, plus a radio button bound to
 * the shared selectedCard state. Tapping a radio button only rewrites that state. The button then
 * passes whatever card the state holds to onCardSelected, so choosing and confirming are two
 * separate steps. Because the class is itself a function of LazyListScope, an instance can be used
 * wherever a list content block is expected.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.config.TipsCard
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.components.AlifRadioButton
import tj.alif.mobi.core.ui.components.AlifRadioButtonDefaults
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

/**
 * The caller owns selectedCard, which must already hold a card because its type is non-null. If
 * that card's id matches no entry in cards, no radio button starts checked.
 */
private class CardsBottomSheetListContent(
    private val cards: List<TipsCard>,
    private val context: Context,
    private val selectedCard: MutableState<TipsCard>,
    private val onCardSelected: (TipsCard) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Rows follow the order of cards. An empty list leaves only the confirm button.
        scope.items(cards) { card ->
            Row(
                modifier = Modifier.padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(card.getBackground()),
                    modifier = Modifier
                        .width(92.dp)
                        .height(60.dp),
                    contentDescription = ""
                )

                // weight(1f) gives the text column the width left over after the fixed 92dp image
                // and 24dp radio button, which keeps the radio button at the row's end.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = card.getName(context),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                    Text(
                        text = card.maskedNumber,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2
                    )

                }

                // Selection is compared by id, not identity, so a different instance with the same
                // id still shows as checked. A click only writes the state and reports nothing
                // until the button is pressed.
                AlifRadioButton(
                    selected = (card.id == selectedCard.value.id),
                    onClick = { selectedCard.value = card },
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                    colors = AlifRadioButtonDefaults.colors(
                        selectedColor = AlifTheme.colors.primary500,
                        unselectedColor = AlifTheme.colors.surface300,
                        disabledSelectedColor = AlifTheme.colors.primary500,
                    )
                )
            }
        }

        // This item is added after all card items, so the button always comes last in the list.
        scope.item {
            Button(
                onClick = {
                    onCardSelected(selectedCard.value)
                },
                modifier = Modifier
                    .padding(start = 0.dp, top = 18.dp, end = 0.dp, bottom = 28.dp)
                    .height(52.dp)
                    .fillMaxWidth(),
                enabled = true,
                elevation = ButtonDefaults.zeroElevation(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AlifTheme.colors.primary500,
                    contentColor = AlifTheme.colors.former,
                    disabledBackgroundColor = AlifTheme.colors.primary500
                )
            ) {
                Text(
                    text = stringResource(id = R.string.choose),
                    style = AlifTheme.typography.body1,
                    color = AlifTheme.colors.former
                )
            }
        }
    }

}
