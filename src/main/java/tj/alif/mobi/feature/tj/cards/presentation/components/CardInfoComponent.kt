/*
 * Shows a card's number, expiry date and CVV, masked until the user taps the show/hide toggle,
 * which asks the caller to load all three values. The values come from CardDetailInfoUiState, and
 * the visibility toggle and three "copy pending" flags are kept locally with remember. Each field
 * has a copy button. If the value is already loaded, copyText puts it on the clipboard and shows a
 * Snackbar. If not, the button dispatches a single load intent and raises a pending flag, and a
 * LaunchedEffect keyed on the value and that flag finishes the copy once the value arrives. While
 * the state's loading flags are set, the fields are replaced by shimmer placeholders.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.snackbar.Snackbar
import tj.alif.mobi.core.common.extensions.getCardNumber
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.getMaskedNumber
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardDetailInfoUiState

/**
 * The card supplies the id and gate for every load intent, and the masked number used while the
 * details are hidden or not yet loaded. onEventDispatcher defaults to a no-op, so without a real
 * dispatcher no values ever arrive and any pending copy stays pending.
 */
@Composable
fun CardInfoComponent(
    cardDetailInfoUiState: CardDetailInfoUiState,
    card : CardPayload,
    onEventDispatcher: (CardsDetailIntent) -> Unit = { },
) {
    // The context and view are captured here because copyText runs later from click handlers and
    // effects: the context reaches the clipboard and the copied string, and the view anchors the
    // Snackbar.
    val context = LocalContext.current
    val view = LocalView.current
    // Held with remember, so it survives recomposition, but it starts again as false whenever the
    // composable leaves the composition.
    var visible by remember { mutableStateOf(false) }
    // True means the user asked to copy the card number before it was loaded. Only the effect
    // below clears it, once the copy has happened.
    var clickedToCopyCardPan by remember {
        mutableStateOf(false)
    }
    var clickedToCopyCardCvv by remember {
        mutableStateOf(false)
    }
    var clickedToCopyCardDate by remember {
        mutableStateOf(false)
    }
    // Each of these stays null until its value is loaded. Null chooses both the masked placeholder
    // text and the deferred copy path on the buttons.
    val cardPan = cardDetailInfoUiState.cardPan
    val cvv = cardDetailInfoUiState.cvv
    val date = cardDetailInfoUiState.date

    // A pending copy request is completed once the requested value has been loaded
    LaunchedEffect(cardPan, clickedToCopyCardPan) {
        if(clickedToCopyCardPan) {
            // While cardPan is still null, the flag stays true. The effect then reruns when
            // cardPan changes, so a null-to-value change copies the new value at that moment.
            cardPan?.let {
                copyText(view, context, it)
                // Clearing the flag restarts the effect with the flag false, so later changes to
                // cardPan are not copied again.
                clickedToCopyCardPan = false
            }
        }
    }

    LaunchedEffect(cvv, clickedToCopyCardCvv) {
        if(clickedToCopyCardCvv) {
            cvv?.let {
                copyText(view, context, it)
                clickedToCopyCardCvv = false
            }
        }
    }

    LaunchedEffect(date, clickedToCopyCardDate) {
        if(clickedToCopyCardDate) {
            date?.let {
                copyText(view, context, it)
                clickedToCopyCardDate = false
            }
        }
    }

    // Keyed on visible, so this runs on every false-to-true change. Hiding and showing again
    // dispatches all three requests again, even if the values are already in state. On first
    // composition visible is false and nothing is sent.
    LaunchedEffect(visible) {
        if(visible) {
            // The field keys "pan", "cvv" and "exp" are the same strings the copy buttons send, so
            // a toggle load and a copy load ask for the same data.
            onEventDispatcher.invoke(CardsDetailIntent.LoadCardInfoDetail(card.id, "pan", card.gate))
            onEventDispatcher.invoke(CardsDetailIntent.LoadCardInfoDetail(card.id, "cvv", card.gate))
            onEventDispatcher.invoke(CardsDetailIntent.LoadCardInfoDetail(card.id, "exp", card.gate))
        }
    }

    // animateContentSize smooths the height change when a shimmer swaps with text or the masked
    // text swaps with real values.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.card_visa_details_title),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1,
            )

            // The label switches between the show and hide strings. indication = null removes the
            // click ripple, and a remembered interaction source keeps the same instance across
            // recompositions.
            Text(
                text = if(!visible) stringResource(id = R.string.cash_out_terminals_show)
                else stringResource(id = R.string.cash_out_terminals_hide),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            visible = !visible
                        }
                    ),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body2,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, end = 0.dp, top = 16.dp, bottom = 12.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(AlifTheme.colors.surface400),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
  // The card number row waits on the general loading flag, while the expiry and CVV fields use
  // their own flags, loadingDate and loadingCvv.
  if(cardDetailInfoUiState.loading) {
      FieldShimmer(modifier = Modifier.fillMaxWidth())
  } else {
            // When hidden, the masked number is shown even if the full number is already loaded in
            // state.
            if(!visible) {
                Text(
                    text = card.getMaskedNumber(),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2,
                )
            } else {

            // A loaded PAN is formatted by getCardNumber. Before it loads, the masked number is
            // shown, so revealing it does not leave an empty field.
            val cardNumber = cardPan?.getCardNumber() ?: card.getMaskedNumber()
            Text(
                text = cardNumber,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2,
            )
        }
            // The copy button also works while the details are hidden, so a loaded number can be
            // copied without being shown. With no number yet, it dispatches only the PAN load and
            // marks the copy as pending.
            IconButton(
                onClick = {
                    if(cardPan != null) {
                        copyText(view, context, cardPan)
                    } else {
                        onEventDispatcher(CardsDetailIntent.LoadCardInfoDetail(card.id, "pan", card.gate))
                        clickedToCopyCardPan = true
                    }
                },
            ) {
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    painter = painterResource(R.drawable.ic_copy_icon),
                    contentDescription = null,
                    tint = AlifTheme.colors.basic300
                )
            }
        }
    }

        // Expiry and CVV share this row in equal widths through weight(1f) on each inner Row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .weight(1f)
                    .background(AlifTheme.colors.surface400),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
       if (cardDetailInfoUiState.loadingDate) {
           FieldShimmer(
               modifier = Modifier
                   .fillMaxWidth()
           )
       } else {
                        // Hidden mode always shows the "xx / xx" placeholder, the same text used
                        // when revealed before the date has loaded.
                        if(!visible) {
                            Text(
                                text = "xx / xx",
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.body2,
                            )
                        } else {
                        val dateText = date ?: "xx / xx"
                    Text(
                        text = dateText,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2,
                    )
        }
                    // Same copy rule as the card number: copy now if the date is loaded, otherwise
                    // request "exp" and let the date effect finish the copy.
                    IconButton(
                        onClick = {
                            if(date != null) {
                                copyText(view, context, date)
                            } else {
                                onEventDispatcher(CardsDetailIntent.LoadCardInfoDetail(card.id, "exp", card.gate))
                                clickedToCopyCardDate = true
                            }
                        },
                    ) {
                        Icon(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            painter = painterResource(R.drawable.ic_copy_icon),
                            contentDescription = null,
                            tint = AlifTheme.colors.basic300
                        )
                    }
                }
            }

            // Horizontal padding of 8dp on an empty Spacer gives a 16dp gap between the two
            // fields.
            Spacer(modifier = Modifier.padding(horizontal = 8.dp))

            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .weight(1f)
                    .background(AlifTheme.colors.surface400),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                if (cardDetailInfoUiState.loadingCvv) {
                    FieldShimmer(
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                            if(!visible) {
                                Text(
                                    text = "CVV xxx",
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                                    color = AlifTheme.colors.basic300,
                                    style = AlifTheme.typography.body2,
                                )
                            } else {
                            // The "CVV " prefix is only for display. The copy button below copies
                            // the raw cvv without it.
                            val cvvText = cvv?.let {
                                "CVV ${cvv}"
                            } ?: "CVV xxx"
                        Text(
                            text =  cvvText,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2,
                        )
                }

                    // Copy now if the CVV is loaded, otherwise request "cvv" and set the flag that
                    // the CVV effect clears after copying.
                    IconButton(
                        onClick = {
                            if(cvv != null) {
                                copyText(view, context, cvv)
                            } else {
                                onEventDispatcher(CardsDetailIntent.LoadCardInfoDetail(card.id, "cvv", card.gate))
                                clickedToCopyCardCvv = true
                            }
                        },
                    ) {
                        Icon(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            painter = painterResource(R.drawable.ic_copy_icon),
                            contentDescription = null,
                            tint = AlifTheme.colors.basic300
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a rectangular shimmer 44 high with the same 4dp rounded corners as the field backgrounds,
 * standing in for a field's text and copy icon while it loads.
 */
@Composable
private fun FieldShimmer(modifier: Modifier) {
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = modifier,
        height = 44,
        shape = RoundedCornerShape(4.dp)
    )
}

/**
 * Replaces the whole primary clip with the given text as plain text labelled "text", then confirms
 * with a long Snackbar. The clipboard service is fetched on every call rather than kept.
 */
private fun copyText(view: View, context: Context, textToCopy: String) {
    val sanckbarText = context.getString(R.string.copied)
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val clipData = ClipData.newPlainText("text", textToCopy)
    clipboardManager.setPrimaryClip(clipData)

    // Snackbar.make searches up the view hierarchy from the composition's view to find a parent to
    // show the message in.
    Snackbar.make(
        view, sanckbarText, Snackbar.LENGTH_LONG
    ).show()
}
