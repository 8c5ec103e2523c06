package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import java.util.Locale
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.OrderEvents
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

// Shows the secret-key block when a key is present, and the agreement row with its links.
@Composable
internal fun ShowOtherInfo(
    viewModel: CardOrderViewModel,
    hasSecretKey: Boolean
) {
    // Read once when this composable enters the composition; later changes in the view model don't
    // update it here.
    val isUserVerified = remember { viewModel.isUserVerified() }
    // This context is used both to read the country preference for the privacy link and to start
    // the link viewers.
    val context = LocalView.current.context
    val isDropdownExpanded = remember { mutableStateOf(false) }
    val icon = painterResource(id = R.drawable.ic_drop_down)
    val focusManager = LocalFocusManager.current
    // Starts checked, so the agreement box is ticked on first show; the view model's button flag
    // is written only when the user toggles it.
    val isAgreeWithPublicOffer = remember {
        mutableStateOf(true)
    }

    // The reference is kept across recompositions, and its value is read at each recomposition, so
    // key-type updates from the view model show up here.
    val secretKeyType = remember { viewModel.secretKeyType }
    val secretKey = remember { viewModel.secretKey }
    val isSecretKeyFocused = remember {
        mutableStateOf(false)
    }
    // Computed once and kept across activity recreation; it is not re-read when the key changes.
    val isSecretKeyError = rememberSaveable { viewModel.isSecretKeyError() }

    // Focus drives the menu, so focus is cleared first. A field that stayed focused would get no
    // new focus change on the next tap, and the menu could not reopen.
    fun onKeyTypeClick(key: String) {
        focusManager.clearFocus()
        isDropdownExpanded.value = false

        // The chosen option text itself is sent as the key type.
        viewModel.obtainEvent(OrderEvents.SetSecretKeyType(key))
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        if (hasSecretKey) {
            Row(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(R.string.secret_question).uppercase(Locale.getDefault()),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.caps
                )
            }

            OutlinedTextField(
                value = secretKeyType.value,
                onValueChange = {
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .onFocusChanged {
                        // The field is read-only, so gaining or losing focus is the only thing
                        // that opens or closes the menu.
                        isDropdownExpanded.value = it.isFocused
                    },
                readOnly = true,
                trailingIcon = {
                    Icon(
                        painter = icon,
                        contentDescription = null
                    )
                },
                isError = false,
                maxLines = 1,
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = AlifTheme.colors.basic500,
                    focusedBorderColor = AlifTheme.colors.surface300,
                    unfocusedBorderColor = AlifTheme.colors.surface300
                )
            )

            // Dismissing also drops focus, so the next tap on the field refocuses it and opens the
            // menu again.
            DropdownMenu(
                expanded = isDropdownExpanded.value,
                onDismissRequest = {
                    isDropdownExpanded.value = false
                    focusManager.clearFocus()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AlifTheme.colors.surface500)
            ) {
                // Each option string is both the visible label and the value sent on click.
                viewModel.keyOptions.forEach {
                    DropdownMenuItem(
                        onClick = {
                            onKeyTypeClick(it)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AlifTheme.colors.surface500),
                    ) {
                        Text(text = it, color = AlifTheme.colors.basic100)
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The label uses the smaller body3 style while the field is focused or holds text,
                // and body2 otherwise.
                OutlinedTextField(
                    value = secretKey.value,
                    onValueChange = { value: String ->
                        viewModel.obtainEvent(OrderEvents.SetSecretKey(value))
                    },
                    modifier = Modifier
                        .onFocusChanged {
                            // Only writes when focus actually flips, which skips redundant state
                            // writes from repeated focus callbacks.
                            if (isSecretKeyFocused.value != it.isFocused) {
                                isSecretKeyFocused.value = it.isFocused
                            }
                        }
                        .fillMaxWidth(),
                    readOnly = false,
                    label = {
                        Text(
                            text = stringResource(R.string.visa_order_secret_answer_placeholder),
                            color = AlifTheme.colors.basic200,
                            style = if (isSecretKeyFocused.value || secretKey.value.isNotEmpty()) AlifTheme.typography.body3 else AlifTheme.typography.body2,
                            modifier = Modifier
                        )
                    },
                    trailingIcon = {
                        if (secretKey.value.isNotEmpty()) {
                            // The check mark depends only on the answer being non-empty, not on
                            // the error flag.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_check_green),
                                contentDescription = "",
                                tint = AlifTheme.colors.primary500,
                            )
                        }
                    },
                    isError = isSecretKeyError.value,
                    maxLines = 1,
                    shape = RoundedCornerShape(8.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = AlifTheme.colors.basic500,
                        backgroundColor = AlifTheme.colors.background,
                        focusedBorderColor = AlifTheme.colors.surface300,
                        unfocusedBorderColor = AlifTheme.colors.surface300
                    )
                )
            }
        }

        Row(
            modifier = Modifier.padding(top = 20.dp, start = 20.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            val publicOffer = stringResource(R.string.public_offer)
            val privacyPolicy = stringResource(R.string.privacy_policy)
            val privacyAgreement =
                stringResource(R.string.region_push_switch_text, publicOffer, privacyPolicy)

            // Both link words must appear verbatim in the formatted sentence, or indexOf returns
            // -1. With "Agree to Offer and Policy" and "Offer", offerIndex is 9 and the span
            // covers 9 until 14 (end exclusive).
            val offerIndex = privacyAgreement.indexOf(publicOffer)
            val privacyIndex = privacyAgreement.indexOf(privacyPolicy)

            val privacyAgreementWithStyle = buildAnnotatedString {
                append(privacyAgreement)
                addStyle(
                    style = SpanStyle(color = AlifTheme.colors.basic200),
                    start = 0,
                    end = privacyAgreement.length.minus(1)
                )
                // The underline and the click annotation use the same range, so the underlined
                // text is exactly the tappable text.
                addStyle(
                    style = SpanStyle(
                        color = AlifTheme.colors.primary500,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = offerIndex,
                    end = offerIndex + publicOffer.length
                )
                addStringAnnotation(
                    tag = "offer",
                    annotation = "https://docs.example/files/general-terms-visa-30072021.pdf",
                    start = offerIndex,
                    end = offerIndex + publicOffer.length
                )
                addStyle(
                    style = SpanStyle(
                        color = AlifTheme.colors.primary500,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = privacyIndex,
                    end = privacyIndex + privacyPolicy.length
                )
                // The privacy URL depends on the stored country code and is resolved when the text
                // is built.
                addStringAnnotation(
                    tag = "privacy",
                    annotation = Utils.privacyLink(PreferenceHelper.defaultPreference(context).countryCode),
                    start = privacyIndex,
                    end = privacyIndex + privacyPolicy.length
                )
            }

            // A toggle updates both the local tick and the view model's button-enabled state, so
            // the two stay in step only through this callback.
            Checkbox(
                checked = isAgreeWithPublicOffer.value,
                onCheckedChange = { isChecked ->
                    isAgreeWithPublicOffer.value = isChecked
                    viewModel.isButtonEnabled().value = isChecked
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = AlifTheme.colors.primary500,
                    uncheckedColor = AlifTheme.colors.basic300
                )
            )
            // Tapping with start equal to end returns the annotations whose range covers the
            // tapped offset. Each tag opens its own link, and a tap outside both ranges does
            // nothing.
            ClickableText(
                text = privacyAgreementWithStyle,
                modifier = Modifier.padding(horizontal = 12.dp),
                style = AlifTheme.typography.body2,
                onClick = { offset ->
                    privacyAgreementWithStyle.getStringAnnotations(
                        tag = "offer",
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let {
                        Intent(Intent.ACTION_VIEW).also { intent ->
                            intent.data = Uri.parse(it.item)
                            // startActivity throws ActivityNotFoundException if no installed app
                            // can view the URI.
                            context.startActivity(intent)
                        }
                    }

                    privacyAgreementWithStyle.getStringAnnotations(
                        tag = "privacy",
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let {
                        Intent(Intent.ACTION_VIEW).also { intent ->
                            intent.data = Uri.parse(it.item)
                            context.startActivity(intent)
                        }
                    }
                }
            )
        }
    }
}
