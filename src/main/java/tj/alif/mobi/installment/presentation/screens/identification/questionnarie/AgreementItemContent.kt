/*
 * Renders the agreement sentence for one lazy list item, colouring two phrases inside it as links
 * and opening the page tied to a tapped phrase in a browser. invoke builds the sentence from
 * string resources and finds where each phrase sits in it. It then gives each phrase range a link
 * colour and a tagged URL annotation. The click handler looks up annotations at the tapped
 * character offset and starts the held Context's ACTION_VIEW activity with the matching URL.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal class AgreementItemContent(
	private val context: Context,
) {

	@Composable
	@Suppress("UNUSED")
	operator fun invoke(scope: LazyItemScope) {
		Column(
			modifier = Modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			val offer = stringResource(R.string.terms_of_the_offer)
			val credit = stringResource(R.string.credit_report)
			// The formatted sentence contains both phrases, which is what lets indexOf locate them
			// below; the link ranges are only correct when each phrase appears in it.
			val text = stringResource(R.string.agreements_of_nasiya, offer, credit)
			// A single Intent is reused for both links; its data is overwritten with the chosen
			// URL before each start.
			val browserIntent = Intent(Intent.ACTION_VIEW)
			val annotatedString = buildAnnotatedString {
				append(text)
				// indexOf returns the first match and ranges are end-exclusive, e.g. a phrase of
				// length 5 found at 10 covers 10 until 15.
				val offerStart = text.indexOf(offer)
				val offerEnd = offerStart + offer.length
				val creditStart = text.indexOf(credit)
				val creditEnd = creditStart + credit.length
				val alifTextLinkStyle = SpanStyle(
					color = AlifTheme.colors.primary500,
					textDecoration = TextDecoration.None,
				)
				// The base colour spans the whole text and is added first, so the link style added
				// afterwards covers it on the two phrase ranges.
				addStyle(SpanStyle(color = AlifTheme.colors.basic200), 0, text.length)
				addStyle(alifTextLinkStyle, offerStart, offerEnd)
				addStyle(alifTextLinkStyle, creditStart, creditEnd)
				addStringAnnotation(
					tag = "OFFER",
					annotation = "https://shop.example/ru/terms/actual",
					start = offerStart,
					end = offerEnd,
				)
				addStringAnnotation(
					tag = "Credit",
					annotation = "https://installment.example/pdf/client_agreement.pdf",
					start = creditStart,
					end = creditEnd,
				)
			}
			ClickableText(
				text = annotatedString,
				modifier = Modifier
					.fillMaxWidth()
					.padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 0.dp),
				// Opens the tapped link in a browser
				onClick = { offset ->
					annotatedString.getStringAnnotations(tag = "OFFER", start = offset, end = offset)
						.firstOrNull()?.let {
							// A query with start and end both equal to the offset returns
							// annotations covering that character; a tap outside both ranges
							// starts nothing.
							browserIntent.setData(
								Uri.parse(it.item),
							)
							ContextCompat.startActivity(context, browserIntent, null)
						}

					annotatedString.getStringAnnotations(tag = "Credit", start = offset, end = offset)
						.firstOrNull()?.let {
							browserIntent.setData(
								Uri.parse(it.item),
							)
							ContextCompat.startActivity(context, browserIntent, null)
						}
				},
			)
		}
	}
}
