/*
 * Draws two cards for the installment main screen: a limit card and a dismissable success notice.
 * InstallmentLimitSection reads two state streams from InstallmentMainViewModel. It layers a
 * remote card-design image under the limit text and a QR button, and the limit row switches among
 * error, loading and success content. InstallmentSuccessStatus uses only string and drawable
 * resources plus a close callback, and it is placed with ConstraintLayout.
 */
package tj.alif.mobi.installment.presentation.screens.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentMainViewModel

/**
 * Recomposes whenever the view model's limits or cardPayload state changes. The image URL is
 * iconBaseUrl with the card's design image name appended, so the default empty base URL leaves
 * only the name. onQRClickListener goes straight to the button.
 */
@Composable
fun InstallmentLimitSection(
    installmentMainViewModel: InstallmentMainViewModel,
    iconBaseUrl: String = "",
    onQRClickListener: () -> Unit = {}
) {

    // The image request builder needs an Android Context, and so does the currency formatter.
    val context = LocalContext.current
    // collectAsState with no initial value needs a StateFlow, so the first frame already shows the
    // flow's current Resource.
    val limits by installmentMainViewModel.limits.collectAsState()
    val cardPayload by installmentMainViewModel.cardPayload.collectAsState()


    // The fixed 190dp height bounds the Box below, whose fillMaxSize then makes the background and
    // the image fill exactly this area inside the 16dp side padding.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .height(190.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The Box stacks its children in order, so the image is drawn first and the text and
        // button sit on top of it. The primary500 rounded background shows wherever no image is
        // drawn.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AlifTheme.colors.primary500, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.TopStart
        ) {


            // Rebuilt on each recomposition from the current cardPayload.
            val imgRequest = ImageRequest.Builder(context)
                .data("${iconBaseUrl}${cardPayload?.cardDesignImg}")
                .crossfade(true)
                .build()

            // No loading or error slot is given, so the Box background is what shows until the
            // image arrives. Crop fills the card and cuts off any overflow, and the clip rounds
            // the corners to match the background.
            SubcomposeAsyncImage(
                model = imgRequest,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .padding(16.dp)
            ) {
                // A fixed label that is shown above whichever limit state follows.
                Text(
                    text = stringResource(R.string.nasia_limit),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    color = AlifTheme.colors.former,
                    style = AlifTheme.typography.body2,
                )

                // Picks the limit row from the Resource state. Any other subtype falls to the
                // empty branch and draws nothing in that row.
                when (limits) {
                    is Resource.Error -> Text(
                        text = limits.message.toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp, 4.dp, 16.dp, 16.dp),
                        color = AlifTheme.colors.former,
                        style = AlifTheme.typography.body3,
                    )

                    is Resource.Loading -> Box(contentAlignment = Alignment.CenterStart) {
                        // An empty text in display2, the same style as the success amount, gives
                        // the row its height while loading. The spinner then overlays it and the
                        // button below stays put.
                        Text(
                            text = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 2.dp),
                            color = AlifTheme.colors.former,
                            style = AlifTheme.typography.display2,
                        )

                        // Aligned to the start edge by the enclosing Box's CenterStart alignment.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(30.dp),
                            color = AlifTheme.colors.former
                        )
                    }

                    is Resource.Success -> {
                        // The amount is divided by 100 before display, so a currentAmount of
                        // 250000 is shown as 2500 in the wallet currency. A null model or amount
                        // makes limit null.
                        val limit = limits.model?.currentAmount?.div(100)
                        // The currency formatter takes the number as a string together with
                        // SettingsHelper.walletCurrency.
                        Text(
                            text = Utils.currencyFormatter(
                                context,
                                limit.toString(),
                                SettingsHelper.walletCurrency
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 2.dp),
                            color = AlifTheme.colors.former,
                            style = AlifTheme.typography.display2,
                        )
                    }

                    else -> {}
                }

                // A fixed 24dp gap that pushes the QR button below the limit row.
                Spacer(modifier = Modifier.size(24.dp))
                // The light former color is used for the button background and the primary500
                // color for its text and icon. This reverses the card's colors so the button
                // stands out on it.
                ConfirmButtonModalCard(
                    text = stringResource(R.string.nasia_via_qr_code),
                    backgroundColor = AlifTheme.colors.former,
                    textColor = AlifTheme.colors.primary500,
                    textStyle = AlifTheme.typography.body1,
                    iconTintColor = AlifTheme.colors.primary500,
                    icon = R.drawable.ic_scan_icon,
                    clickHandler = onQRClickListener
                )
            }
        }
    }
}

/**
 * Shows a centered success icon, a title and a subtitle, with a close icon in the top-right
 * corner. Tapping the close icon only calls closeItemHandler, so hiding the card is up to the
 * caller.
 */
@Composable
fun InstallmentSuccessStatus(closeItemHandler: () -> Unit) {
    // The bottom padding leaves a 12dp gap, in the pale background color, below the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .background(AlifTheme.colors.backgroundPale),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = AlifTheme.colors.surface500,
            elevation = 0.dp,
        ) {

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
            ) {

                // The four references tie each child below to its constraints.
                val (closeIcon, successCircle, title, subtitle) = createRefs()

                // Modifier order matters here. The 40dp size is the touch target. The clip comes
                // before clickable so the ripple is round, since a 20dp corner radius on 40dp
                // makes a circle. The padding after clickable shrinks the drawn glyph to 24dp
                // while leaving the whole 40dp tappable.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "closeIcon",
                    modifier = Modifier
                        .size(40.dp)
                        .constrainAs(closeIcon) {
                            top.linkTo(parent.top, 8.dp)
                            end.linkTo(parent.end)
                        }
                        .clip(RoundedCornerShape(20.dp))
                        .clickable { closeItemHandler() }
                        .padding(8.dp),
                    tint = AlifTheme.colors.basic500
                )

                // The 56dp box with a 28dp corner radius forms a circle. It is centered
                // horizontally by linking both start and end to the parent.
                Box(
                    modifier = Modifier
                        .constrainAs(successCircle) {
                            top.linkTo(parent.top, 24.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .size(56.dp)
                        .background(AlifTheme.colors.primary400, RoundedCornerShape(28.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.img_success_alif),
                        contentDescription = "successIcon",
                        modifier = Modifier
                            .size(32.dp)
                    )
                }

                // The title hangs 16dp below the circle. fillMaxWidth with TextAlign.Center keeps
                // wrapped lines centered.
                Text(
                    text = stringResource(id = R.string.now_have_become_azo),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .constrainAs(title) {
                            top.linkTo(successCircle.bottom, 16.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    color = AlifTheme.colors.basic500,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.title1,
                )

                Text(
                    text = stringResource(id = R.string.now_have_become_azo_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .constrainAs(subtitle) {
                            // Linking the subtitle's bottom to the parent bottom with 24dp closes
                            // the vertical chain. This sets the ConstraintLayout's height and
                            // leaves a 24dp margin under the text.
                            top.linkTo(title.bottom, 4.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom, 24.dp)
                        },
                    color = AlifTheme.colors.basic300,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body2,
                )

            }
        }
    }
}
