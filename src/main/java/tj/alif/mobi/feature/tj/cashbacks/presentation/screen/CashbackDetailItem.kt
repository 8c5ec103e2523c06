/*
 * Renders the detail screen of one cashback offer as a single lazy-list item. It stacks a header
 * image with an overlapping round logo, the title and text, a deadline pill, an optional category
 * and contacts block, a fixed three-step "how to get" row, a warning note and a main button. Every
 * value comes from the constructor arguments and is only read during composition, never changed.
 * Remote images are loaded from state.cashBackBaseUrl joined with paths from the payload, with
 * bundled drawables used when a path is missing or the load fails. Clicks go to CashbackOpenUrl
 * for link rows and to CashbackMainButtonAction for the button.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.model.cashback.CashBackInfo
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.hints.DateHint
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cashbacks.R
import tj.alif.mobi.feature.tj.cashbacks.presentation.CashBackDetailUIState

/**
 * Holds everything the item needs for one offer. The payload may be null, and every read of it
 * below uses safe calls, so the item still composes with placeholders and empty texts.
 * navigateBack, cashBackId and navController are not used for layout; they are only handed to the
 * main button's action.
 */
class CashbackDetailItem(private val payload: CashBackDetailPayload?, private val state: CashBackDetailUIState, private val context: Context, private val navigateBack: (isOpenAlifLogin: String) -> Unit, private val cashBackId: String, private val navController: NavController) {
    /**
     * Content is an extension on LazyItemScope, so it can only be called from inside a lazy list's
     * item block. The index parameter is not read anywhere in the body.
     */
    @Composable
    fun LazyItemScope.Content(index: Int) {
        Column(
            modifier = Modifier
                .padding(bottom = 20.dp)
        ) {
            // The box is 280dp tall below the status bar inset, but the image is only 240dp tall.
            // The 80dp logo aligned to BottomEnd therefore spans 200 to 280dp, so 40dp of it
            // overlaps the image and 40dp hangs below it.
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .height(280.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // isNullOrEmpty is also true when the payload itself is null, so a missing payload
                // shows the bundled placeholder and makes no network request.
                if (payload?.cashBackBackground.isNullOrEmpty()) {
                    Image(
                        painter = painterResource(R.drawable.no_photo),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(240.dp),
                        contentScale = ContentScale.FillWidth,
                    )
                } else {
                    // The base URL and the path are joined as they are, with no separator added,
                    // so any slash between them must already be in one of the two strings. If the
                    // load fails, the same placeholder as the empty case is shown.
                    AsyncImage(
                        model = "${state.cashBackBaseUrl}${payload?.cashBackBackground}",
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(240.dp),
                        error = painterResource(R.drawable.no_photo),
                        contentScale = ContentScale.FillWidth,
                    )
                }
                // Round logo overlapping the bottom end of the background image
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .shadow(elevation = 3.dp, shape = RoundedCornerShape(100.dp))
                        .align(Alignment.BottomEnd)
                        .size(80.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The logo follows the same rule as the background: a null payload or an empty
                    // logo path gives the bundled cashback logo.
                    if (payload?.logo.isNullOrEmpty()) {
                        Image(
                            painter = painterResource(R.drawable.mobi_cashback_logo),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // Crop fills the 80dp box, and the circle clip trims the overflow so both
                        // the remote and the fallback logo look round.
                        AsyncImage(
                            model = "${state.cashBackBaseUrl}${payload?.logo}",
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(CircleShape),
                            error = painterResource(R.drawable.mobi_cashback_logo),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
            ) {
                // A missing payload or title is displayed as empty text.
                Text(
                    text = payload?.cashBackTitle.orEmpty(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1,
                )
                Text(
                    text = payload?.cashBackText.orEmpty(),
                    modifier = Modifier.padding(top = 4.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2,
                )

                // The deadline is read once into a local, so the emptiness check and the
                // formatting below use the same value.
                val deadline = payload?.parsedDeadline

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .clip(RoundedCornerShape(80.dp))
                        .background(AlifTheme.colors.surface400),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = if (deadline.isNotNullOrEmpty()) {
                            // The deadline string goes through Utils.createDate, then the toString
                            // of that result goes through Utils.parseCashBackDeadline with the
                            // context. The output fills the placeholder in cashback_deadline.
                            stringResource(R.string.cashback_deadline, Utils.parseCashBackDeadline(Utils.createDate(deadline).toString(), context))
                        } else {
                            // A null or empty deadline shows the "indefinitely" text instead of a
                            // date.
                            stringResource(R.string.cashback_indefinitely)
                        },
                        modifier = Modifier.padding(vertical = 6.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                }

                // The whole category section, heading included, is skipped unless the category
                // name is non-null and non-empty.
                if (payload?.categoryName.isNotNullOrEmpty()) {

                    Text(
                        text = stringResource(R.string.cashback_category),
                        modifier = Modifier.padding(top = 32.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle1
                    )

                    // The non-null assertion relies on the check above: a null payload makes
                    // payload?.categoryName null, so this line is only reached with a payload
                    // present. DateHint is reused here to display the category name.
                    DateHint(Modifier.padding(top = 16.dp), payload!!.categoryName)

                }

                val addressPoint = payload?.contacts?.addressPoint
                val phone = payload?.contacts?.phone
                val url = payload?.contacts?.url
                // The heading depends only on whether any of the three lists is non-null. If all
                // present lists are empty or hold only empty strings, the heading is shown with no
                // rows under it.
                val isContactNotNull = addressPoint != null || phone != null || url != null

                if (isContactNotNull) {
                    Text(
                        text = stringResource(R.string.contacts),
                        modifier = Modifier.padding(top = 32.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle1
                    )
                }

                // Each non-empty address becomes its own row with a location icon, and empty
                // strings are skipped. For example, ["a", "", "b"] gives two rows.
                addressPoint?.let {
                    it.forEach { text ->
                        if (text.isNotEmpty()) {
                            Row(
                                modifier = Modifier.padding(top = 12.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_location),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = AlifTheme.colors.basic200
                                )
                                Text(
                                    text = text,
                                    modifier = Modifier.padding(start = 12.dp),
                                    color = AlifTheme.colors.basic500,
                                    style = AlifTheme.typography.body2,
                                )
                            }
                        }
                    }
                }

                // Phone numbers follow the same per-entry rule with a phone icon. These rows only
                // display text and have no click handler.
                phone?.let {
                    it.forEach { text ->
                        if (text.isNotEmpty()) {
                            Row(
                                modifier = Modifier.padding(top = 12.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_mobile_32),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = AlifTheme.colors.basic200
                                )
                                Text(
                                    text = text,
                                    modifier = Modifier.padding(start = 12.dp),
                                    color = AlifTheme.colors.basic500,
                                    style = AlifTheme.typography.body2,
                                )
                            }
                        }
                    }
                }

                // Link rows are the only clickable contact rows. They are drawn in the primary
                // colour and underlined to set them apart from the plain address and phone rows.
                url?.let {
                    it.forEach { text ->
                        if (text.isNotEmpty()) {
                            Row(
                                modifier = Modifier
                                    .padding(top = 12.dp)
                                    .clickable(onClick = CashbackOpenUrl(text, context)),
                                verticalAlignment = Alignment.Top
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_link),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = AlifTheme.colors.basic200
                                )
                                Text(
                                    text = text,
                                    modifier = Modifier.padding(start = 12.dp),
                                    color = AlifTheme.colors.primary500,
                                    textDecoration = TextDecoration.Underline,
                                    style = AlifTheme.typography.body2,
                                )
                            }
                        }
                    }
                }

                // This heading is always shown, whatever the payload holds, because the steps row
                // below it is fixed.
                Text(
                    text = stringResource(R.string.cashback_how_get),
                    modifier = Modifier.padding(top = 32.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle1
                )
            }

            // The three steps are built again on every composition and do not depend on the
            // payload. Each CashBackInfo pairs a string resource with a drawable, and the
            // insertion order is the left-to-right order on screen.
            val items: ArrayList<CashBackInfo> = ArrayList()
            items.add(CashBackInfo(R.string.qr_scan, R.drawable.qr1))
            items.add(CashBackInfo(R.string.cashback_choose_pay_method, R.drawable.qr2))
            items.add(CashBackInfo(R.string.cashback_get_bonus, R.drawable.qr3))

            // A horizontally scrolling row of the steps, with item content produced by
            // CashbackListContent. Its 10dp side padding sits outside the 16dp column above, which
            // is why it is placed after that column closes.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 16.dp),
                content = CashbackListContent(items)
            )

            // The warning note is always shown, with a rounded background in the note colour.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(AlifTheme.colors.note),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_salom_limits_info),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                    tint = AlifTheme.colors.notification,
                )
                Text(
                    text = stringResource(R.string.cashback_warning),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3
                )
            }

            // The title is handled like the header texts, so a missing title shows empty text.
            // CashbackMainButtonAction receives the payload, which may be null, together with
            // navigateBack, the context, cashBackId and navController, and its result becomes the
            // button's click handler.
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
            ) {
                // The title is handled like the header texts, so a missing title shows empty text.
                ButtonPrimaryL(
                    modifier = Modifier,
                    text = payload?.mainButtonTitle.orEmpty(),
                    iconId = R.drawable.ic_scan,
                    onClick = CashbackMainButtonAction(payload, navigateBack, context, cashBackId, navController),
                )
            }
        }
    }
}
