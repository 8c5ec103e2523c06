/*
 * Two Compose modal cards that ask the user to grant an access, each laid out as a centred icon,
 * title and description above a row holding a cancel button and an access button. Every button
 * action arrives as a Pair whose second value is the button label and whose first value is the
 * callback run on click, so the caller owns all permission logic. The contacts variant also
 * underlines the legal link inside its description, and tapping the description opens that link in
 * an external viewer.
 */
package tj.alif.mobi.core.ui.components.contacts

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.buttons.DefaultButtonCancel
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Shows a plain description with no link handling, and otherwise uses the same layout as the
 * contacts card below; a change to the spacing or button order here should likely be mirrored
 * there.
 */
@Composable
fun GetAccessAgainModalCard(
    icon: Int,
    title: String,
    description: String,
    cancelClicked: Pair<() -> Unit, String>,
    accessClicked: Pair<() -> Unit, String>,
) {
    // navigationBarsPadding keeps the card's bottom buttons clear of the system navigation bar
    // when the card sits at the screen edge.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .navigationBarsPadding(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //
            //  Image
            //
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(72.dp)
            )
            //
            //  Text
            //
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 16.dp),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1,
            )
            //
            //  Description
            //
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = 8.dp),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2,
            )
            //
            //  Button Cancel & Access
            //
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 30.dp,
                        bottom = 16.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both button boxes take weight 1f, so the Row splits its width equally between
                // cancel and access after the fixed 10dp gap.
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The lambda wraps the Pair's callback, so the callback runs only when the
                    // button is pressed, not while the card is being composed.
                    DefaultButtonCancel(
                        text = cancelClicked.second,
                        onClick = {
                            cancelClicked.first()
                        }
                    )
                }
                // A Spacer sized only by start padding measures 10dp wide, which gives the gap
                // between the two weighted button boxes.
                Spacer(modifier = Modifier.padding(start = 10.dp))
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    DefaultButton(
                        text = accessClicked.second,
                        onClick = {
                            accessClicked.first()
                        }
                    )
                }
            }
        }
    }
}

/**
 * The legalLink string plays two roles: it is the substring of description that gets styled, and
 * it is the target that the tap opens.
 */
@Composable
fun GetAccessToContactsModalCard(
    icon: Int,
    title: String,
    description: String,
    legalLink: String,
    cancelClicked: Pair<() -> Unit, String>,
    accessClicked: Pair<() -> Unit, String>,
) {
    //
    //  Description rules
    //
    val interactionSource = remember {
        // remember keeps one interaction source across recompositions; with indication = null on
        // the description's clickable modifier, tapping anywhere on the description, not just the
        // underlined part, opens legalLink with no ripple shown.
        MutableInteractionSource()
    }
    val context = LocalContext.current
    // Precondition: description must contain legalLink, so the style range falls inside the text.
    // Only the first match is found, for example "See LINK for details" with legalLink "LINK"
    // gives indexStart 4.
    val indexStart = description.indexOf(legalLink)
    // The end index is exclusive, so in that example 4 + 4 = 8 covers exactly the four characters
    // of "LINK".
    val indexEnd = indexStart + legalLink.length
    // The whole description is appended as plain text, and only the [indexStart, indexEnd) span
    // gets the primary colour and underline, so the link stands out while the rest keeps the Text
    // colour.
    val descriptionWithUnderlineUrl = buildAnnotatedString {
        append(description)
        addStyle(
            style = SpanStyle(
                color = AlifTheme.colors.primary500,
                textDecoration = TextDecoration.Underline
            ),
            start = indexStart,
            end = indexEnd
        )
    }
    //
    //  Card View
    //
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .navigationBarsPadding()
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
        // The column repeats the layout of GetAccessAgainModalCard; the only difference is the
        // annotated, clickable description.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //
            //  Image
            //
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(72.dp)
            )
            //
            //  Text
            //
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 16.dp),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )
            //
            //  Description
            //
            Text(
                text = descriptionWithUnderlineUrl,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(legalLink)
                            context.startActivity(intent)
                        }
                    ),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )
            //
            //  Button Cancel & Access
            //
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 30.dp,
                        bottom = 16.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // As in the other card, equal weights give the cancel and access buttons the same
                // width.
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Cancel sits on the start side and uses the cancel button style, and its
                    // label and action both come from cancelClicked.
                    DefaultButtonCancel(
                        text = cancelClicked.second,
                        onClick = {
                            cancelClicked.first()
                        }
                    )
                }
                // Gives a 10dp horizontal gap between the two buttons.
                Spacer(modifier = Modifier.padding(start = 10.dp))
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The access button sits on the end side, and pressing it only calls
                    // accessClicked's callback; any permission request is up to the caller.
                    DefaultButton(
                        text = accessClicked.second,
                        onClick = {
                            accessClicked.first()
                        }
                    )
                }
            }
        }
    }
}
