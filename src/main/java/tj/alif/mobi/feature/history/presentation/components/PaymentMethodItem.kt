/*
 * Renders one selectable payment-method row: an image, the account name with an optional balance,
 * and a radio button pushed to the far end. The caller owns the selection state: it passes
 * `selected` in, and both the row and the radio button report taps back through `onItemClick` with
 * the row's `index`. `index` also decides the content: entry 0 gets a bundled image and never
 * shows a balance, while later entries load `item.image` remotely.
 */
package tj.alif.mobi.feature.history.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.AlifRadioButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.history.R

/**
 * Stateless: nothing here changes `selected`, so the caller must update it inside `onItemClick`
 * for the radio button to move.
 */
@Composable
internal fun PaymentMethodItem(
    item: PaymentMethodProps,
    index: Int,
    selected: Boolean,
    onItemClick: (Int) -> Unit
) {
    // The whole fixed-height box is clickable, so a tap anywhere on the row selects it, not just a
    // tap on the radio button.
    Box(
        modifier = Modifier
            .height(65.dp)
            .clickable {
                onItemClick(index)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(start = 10.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The first entry uses a bundled image instead of a remote one
                if (index == 0)
                    Image(
                        modifier = Modifier
                            .width(92.dp)
                            .height(60.dp),
                        painter = painterResource(R.drawable.allcards),
                        contentDescription = ""
                    )
                else
                    GlideImage(
                        imageModel = item.image,
                        modifier = Modifier
                            .width(92.dp)
                            .height(60.dp),
                        contentScale = ContentScale.Fit,
                        placeholder = painterResource(id = R.drawable.loading_img_24)
                    )

                // Inside a Row, start padding on an empty Spacer gives it 12dp of width, which
                // separates the image from the text.
                Spacer(modifier = Modifier.padding(start = 12.dp))
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        item.accountName,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                    Spacer(modifier = Modifier.padding(start = 4.dp))
                    // Both conditions must hold, so entry 0 never shows a balance even when it has
                    // one, and an empty balance string adds no blank line.
                    if (index != 0 && item.balance.isNotEmpty())
                        Text(
                            item.balance,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle2
                        )
                }
            }
            // The weight takes up the leftover width of the outer Row, which pushes the radio
            // button against the end padding.
            Spacer(modifier = Modifier.weight(1f))
            // Calls the same callback with the same index as the row click, so both tap targets
            // select the row the same way.
            AlifRadioButton(
                checked = selected,
                onClick = { onItemClick(index) },
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
            )
        }
    }
}
