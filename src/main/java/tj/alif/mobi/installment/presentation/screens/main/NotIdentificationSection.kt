/*
 * Renders the onboarding screen shown before identification. It has a tinted header with a title
 * and banner, then a card with four icon, title and description rows, a confirm button, and a
 * consent checkbox beside a sentence holding two tappable links. The button is enabled only while
 * the checkbox is ticked and uiState.requirementStep is not Requirements.LOADING, and taps go
 * straight to the caller's onClick. The checkbox state is a remembered MutableState local to this
 * composition, so it starts ticked. Link taps find the annotation under the touched offset and
 * open its address with an ACTION_VIEW intent.
 */
package tj.alif.mobi.installment.presentation.screens.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import tj.alif.mobi.R
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.components.InstallmentInfoSectionItem
import tj.alif.mobi.installment.presentation.viewmodels.uistates.MainUiState
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

/**
 * Reads only requirementStep from the screen state and reports the confirm tap through onClick,
 * which takes no arguments.
 */
@Composable
fun NotIdentifiedSection(uiState: MainUiState, onClick: () -> Unit) {
    // The call sits in the composable body, so it runs on every recomposition of this function,
    // not only the first, each time passing the HAVE_SEEN_ONBOARDING value with "true".
    MixPanelHelper.sendSingleEvent(MixPanelEvents.HAVE_SEEN_ONBOARDING.value, "true")
    // This view context is what both link handlers below pass to ContextCompat.startActivity.
    val context = LocalView.current.context
    // Starting at true means the confirm button is enabled on first display unless loading;
    // remember keeps the value across recompositions.
    val isChecked = remember { mutableStateOf(true) }
    // assetIcon, textIcon and textIconDescription are parallel lists read by the same index in
    // repeat(4), so each needs at least four entries in matching order. For example, index 2 pairs
    // ic_nasiya_shop with pay_nasiya and up_to_months_nasiya.
    val assetIcon = listOf(
        R.drawable.ic_nasiya_passport,
        R.drawable.ic_nasiya_install,
        R.drawable.ic_nasiya_shop,
        R.drawable.ic_nasiya_cashback
    )
    val textIcon = listOf(
        stringResource(id = R.string.register),
        stringResource(id = R.string.choose_product),
        stringResource(id = R.string.pay_nasiya),
        stringResource(id = R.string.nasia_get_cashback)
    )
    val textIconDescription = listOf(
        stringResource(id = R.string.need_only_passport),
        stringResource(id = R.string.among_partners),
        stringResource(id = R.string.up_to_months_nasiya),
        stringResource(id = R.string.nasia_get_cashback_subtitle)
    )
    val nasiyaImage =
        painterResource(id = R.drawable.nasiya_neiden_banner)
    // The outer column fills the screen on the pale background and stacks the header column above
    // the card.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundPale)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.primary500)
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 50.dp)
            ) {
                // Centered welcome icon, tinted with the former color and placed 50dp below the
                // top edge.
                Image(
                    painter = painterResource(R.drawable.ic_nasiya_welcome),
                    contentDescription = "welcome",
                    colorFilter = ColorFilter.tint(
                        color = AlifTheme.colors.former
                    )
                )
            }
            Text(
                text = stringResource(id = R.string.nasia_shop_buy_in_installments),
                color = AlifTheme.colors.former,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp)
            )
            Spacer(modifier = Modifier.size(16.dp))
            // FillWidth scales the banner to the full width and keeps its aspect ratio, so its
            // height follows the screen width.
            Image(
                painter = nasiyaImage,
                contentDescription = "welcome",
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The card takes the remaining height. Padding comes after the size modifiers, so the 16dp
        // inset lies inside the filled area.
        Card(
            backgroundColor = AlifTheme.colors.surface500,
            shape = RoundedCornerShape(16.dp),
            elevation = 0.dp,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(16.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                )
                // The count is fixed at four. Entries past index 3 in the lists are ignored, and a
                // list shorter than four throws IndexOutOfBoundsException here.
                repeat(4) {
                    InstallmentInfoSectionItem(assetIcon[it], textIcon[it], textIconDescription[it])
                }
                // isLoading both disables the button and is passed as hasLoading, so the button is
                // disabled while the requirement step is LOADING.
                val isLoading = uiState.requirementStep == Requirements.LOADING
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                ) {
                    DefaultButton(
                        text = stringResource(id = R.string.nasia_ok),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp),
                        enabled = isChecked.value && !isLoading,
                        hasLoading = isLoading,
                        onClick = onClick
                    )
                }
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                ) {
                    // Turning off minimum interactive size enforcement drops the extra
                    // touch-target padding Material adds around the checkbox, letting it sit close
                    // to the consent text.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        Checkbox(
                            checked = isChecked.value,
                            onCheckedChange = {
                                isChecked.value = it
                            },
                            enabled = true,
                            modifier = Modifier.padding(bottom = 12.dp),
                            colors = CheckboxDefaults.colors(
                                checkedColor = AlifTheme.colors.primary500,
                                uncheckedColor = AlifTheme.colors.basic500
                            )
                        )
                    }
                    Spacer(modifier = Modifier.size(12.dp))
                    val offerText = stringResource(id = R.string.public_offer)
                    val policyText = stringResource(id = R.string.privacy_policy)
                    // contractText is the formatted sentence with both link phrases inserted as
                    // arguments, which is what lets the phrases be found in it by search below.
                    val contractText =
                        stringResource(id = R.string.region_push_switch_text, offerText, policyText)
                    val startOffer = contractText.indexOf(offerText)
                    val endOffer = startOffer + offerText.length
                    val startCredit = contractText.indexOf(policyText)
                    val endCredit = startCredit + policyText.length
                    val styleLink = SpanStyle(
                        color = AlifTheme.colors.primary500,
                        textDecoration = TextDecoration.None
                    )
                    // One intent is created per composition and shared by both link handlers. Each
                    // click overwrites its data before starting the activity.
                    val intent = Intent(Intent.ACTION_VIEW)
                    val baseStyle = SpanStyle(color = AlifTheme.colors.basic200)
                    val text = buildAnnotatedString {
                        append(contractText)
                        // The base gray covers the whole sentence, and the link style is added
                        // afterwards over the two phrase ranges, so those ranges show the link
                        // color on top.
                        addStyle(
                            style = baseStyle,
                            start = 0,
                            end = contractText.length
                        )
                        addStyle(
                            style = styleLink,
                            start = startOffer,
                            end = endOffer
                        )
                        addStyle(
                            style = styleLink,
                            start = startCredit,
                            end = endCredit
                        )
                        // The annotation carries the target address under a tag. The click handler
                        // looks up "OFFER" and "Credit" by these exact strings, so the tags must
                        // match in both places.
                        addStringAnnotation(
                            tag = "OFFER",
                            annotation = "https://shop.example/ru/terms/actual",
                            start = startOffer,
                            end = endOffer
                        )
                        addStringAnnotation(
                            tag = "Credit",
                            annotation = "https://installments.example/pdf/client_agreement.pdf",
                            start = startCredit,
                            end = endCredit
                        )
                    }
                    // Opens the link annotated at the clicked offset
                    ClickableText(
                        text = text,
                        onClick = { offset ->
                            text.getStringAnnotations(
                                tag = "OFFER",
                                start = offset,
                                end = offset,
                            ).firstOrNull()
                                ?.let { stringAnnotation ->
                                    intent.data = Uri.parse(stringAnnotation.item)
                                    // Only annotations whose range covers the clicked offset are
                                    // returned, so a tap outside both phrases opens nothing.
                                    ContextCompat.startActivity(context, intent, null)
                                }
                            text.getStringAnnotations(
                                tag = "Credit",
                                start = offset,
                                end = offset,
                            ).firstOrNull()
                                ?.let { stringAnnotation ->
                                    intent.data = Uri.parse(stringAnnotation.item)
                                    // Both tag lookups run on every click. When the two phrase
                                    // ranges do not overlap, at most one of them starts an
                                    // activity per tap.
                                    ContextCompat.startActivity(context, intent, null)
                                }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
