/*
 * Shows the questionnaire step where the user lists extra contacts. The step has a header whose
 * hint changes with the number of contacts, one row per saved contact, and one card per empty
 * slot. Below these sit the offer terms with two tappable links and a submit button. The screen
 * only reads InstallmentQuestionUiState. Every user action is sent as an InstallmentQuestionIntent
 * through eventDispatcher, and the submit button also logs analytics events before it dispatches.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import tj.alif.mobi.R
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.extensions.toPhoneUzFormat
import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.list_items.TableViewCellItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentQuestionIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.InstallmentQuestionUiState
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

@Composable
internal fun InstallmentContactContent(
    paddingValues: PaddingValues,
    uiState: InstallmentQuestionUiState,
    eventDispatcher: (InstallmentQuestionIntent) -> Unit,
) {
    eventDispatcher(InstallmentQuestionIntent.UpdateContacts)
    Column(
        Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this lazy list scrolls. The terms and the button below it stay outside the list, so
        // they remain visible however many contacts there are.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            item {
                Spacer(Modifier.size(20.dp))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.additional_contacts),
                    style = AlifTheme.typography.display3,
                    color = AlifTheme.colors.basic500,
                )
                Spacer(Modifier.size(4.dp))
                // The hint starts as the relations text in basic300. With exactly one contact only
                // the text changes. With two contacts both the text and the color (primary500)
                // change. Any other count, including zero or three and more, keeps the default.
                var relationsColor: Color = AlifTheme.colors.basic300
                var relationsRes: Int = R.string.nasia_add_contact_relations
                when (uiState.contacts.size) {
                    1 -> {
                        relationsRes = R.string.nasia_add_contact_one
                    }

                    2 -> {
                        relationsColor = AlifTheme.colors.primary500
                        relationsRes = R.string.nasia_add_contact_two_keep_continuing
                    }
                }
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = relationsRes),
                    style = AlifTheme.typography.body2,
                    color = relationsColor,
                )
                Spacer(Modifier.size(32.dp))
            }
            // The row title is the phone number formatted by toPhoneUzFormat, and the description
            // joins the name and noteData with a bullet. The slot label uses index + 1, so index 0
            // reads as contact 1. EditContact receives that label and the index, which tells the
            // editor which slot is being changed.
            itemsIndexed(uiState.contacts) { index, data ->
                val title = stringResource(R.string.nasia_adding_first_contact, index + 1)
                TableViewCellItem(title = data.body.toPhoneUzFormat()
                    , desc = "${data.name} • ${data.noteData}",
                    onClick = {
                        eventDispatcher(
                            InstallmentQuestionIntent.EditContact(
                                data,
                                title,
                                index,
                            )
                        )
                    })
                Spacer(Modifier.size(8.dp))
            }
            if (uiState.addContactCount > 0) {
                // Card numbering continues after the saved contacts. With one contact and
                // addContactCount of 2, the cards read as contacts 2 and 3. Every card passes
                // contacts.size as the position, so tapping any of them targets the next free
                // position, whichever card was tapped.
                items(uiState.addContactCount) {
                    val title =
                        stringResource(R.string.nasia_adding_first_contact, uiState.contacts.size + 1 + it)
                    ConfirmButtonModalCard(
                        text = title,
                        icon = R.drawable.ic_add_graphic,
                        backgroundColor = AlifTheme.colors.special450,
                        textColor = AlifTheme.colors.primary500,
                        iconTintColor = AlifTheme.colors.primary500,
                        clickHandler = {
                            eventDispatcher(InstallmentQuestionIntent.OpenAddContact(title, uiState.contacts.size))
                        },
                    )
                    // Spacers go only between cards, so no gap is added after the last one.
                    if (it != uiState.addContactCount - 1) {
                        Spacer(Modifier.size(8.dp))
                    }
                }
            }
        }
        // weight(1f) makes this spacer take all height the list leaves over in the Column. That
        // pushes the terms and the button to the bottom of the screen when the list is short.
        Spacer(Modifier.height(0.dp).weight(1f).padding(top = 24.dp))
        TermsOfOffer()
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label is the send text on the last step and forward otherwise. While loading,
            // the button is disabled and shows its progress state, which blocks repeated submits.
            DefaultButton(
                text = stringResource(
                    if (uiState.addContactLastStepState) R.string.iden_button_send else R.string.forward,
                ),
                enabled = uiState.isEnableContactNextButton && !uiState.loading,
                hasLoading = uiState.loading,
                onClick = remember(eventDispatcher) {
                    {
                        // Both analytics events fire before SendQuestionnaire is dispatched, so
                        // they are logged on every tap that reaches this handler, whatever the
                        // outcome of the submission.
                        MixPanelHelper.sendSingleEvent(MixPanelEvents.ADD_BOTH_NUM_PROCEED_CLICK.value, "success")
                        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.INSTALLMENT_PROPOSAL)
                        eventDispatcher(InstallmentQuestionIntent.SendQuestionnaire)
                    }
                },
            )
        }
    }
}

/**
 * Builds the agreement sentence from a format string with two inserted phrases, and colors those
 * phrases as links. A tap on either phrase opens its URL through an ACTION_VIEW intent, using the
 * context from LocalContext.
 */
@Composable
fun TermsOfOffer() {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val privacy = stringResource(R.string.terms_of_the_offer)
        val credit = stringResource(R.string.credit_report)
        // The two phrases are substituted into the format string, so their positions are found
        // below by searching the final text for them.
        val text = stringResource(R.string.agreements_of_nasiya, privacy, credit)
        // A single intent is shared by both links. Its data is set just before each launch, so
        // whichever link was tapped last decides the URL.
        val intent = Intent(Intent.ACTION_VIEW)
        val annotatedText = buildAnnotatedString {
            append(text)
            val offerStart = text.indexOf(privacy)
            val offerEnd = offerStart + privacy.length
            val creditStart = text.indexOf(credit)
            val creditEnd = creditStart + credit.length
            val linkStyle = SpanStyle(
                color = AlifTheme.colors.primary500,
                textDecoration = TextDecoration.None,
            )
            val spinnerUri = "https://shop.example/ru/terms/actual"
            val policyUri = "https://installment.example/pdf/client_agreement.pdf"

            // The muted basic200 color is applied to the whole text first. The link styles are
            // added afterwards on top of it, so the two phrase ranges end up in primary500.
            addStyle(
                style = SpanStyle(
                    color = AlifTheme.colors.basic200,
                ),
                start = 0,
                end = text.length,
            )
            addStyle(linkStyle, offerStart, offerEnd)
            addStyle(linkStyle, creditStart, creditEnd)
            // The annotation tags must match exactly the tags queried in onClick, including case.
            // A mismatch would leave the phrase styled as a link but not clickable.
            addStringAnnotation(
                tag = "OFFER",
                annotation = spinnerUri,
                start = offerStart,
                end = offerEnd,
            )
            addStringAnnotation(
                tag = "Credit",
                annotation = policyUri,
                start = creditStart,
                end = creditEnd,
            )
        }
        // onClick receives the character offset of the tap. It checks that offset against both tag
        // ranges independently, and launches the URL from any annotation that covers it. A tap
        // outside both phrases does nothing.
        ClickableText(
            text = annotatedText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
            style = AlifTheme.typography.body2,
            onClick = { offset ->
                annotatedText
                    .getStringAnnotations("OFFER", offset, offset)
                    .firstOrNull()?.let {
                        intent.data = Uri.parse(it.item)
                        ContextCompat.startActivity(context, intent, null)
                    }
                annotatedText
                    .getStringAnnotations("Credit", offset, offset)
                    .firstOrNull()?.let {
                        intent.data = Uri.parse(it.item)
                        ContextCompat.startActivity(context, intent, null)
                    }
            },
        )
    }
}
