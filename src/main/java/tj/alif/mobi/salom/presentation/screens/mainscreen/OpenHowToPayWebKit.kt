/*
 * Opens the how-to-pay FAQ in the in-app web screen. It picks the link that matches the given
 * language and passes a title resource and that url in a Bundle.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.core.os.bundleOf
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.viewmodels.CreditsMainScreenVM

private class OpenHowToPayWebKit(
    private val language: String,
    private val navigationDispatcher: (SalomNavigationIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Falls back to the ru entry when the language has no link, so an unmapped language code
        // still gets the ru link. The cast throws if neither key is present.
        val url = CreditsMainScreenVM.FAQ_HOW_TO_PAY_WEB_LINKS.let { it[language] ?: it["ru"] } as String
        val args = bundleOf(
            "titleId" to R.string.credits_faq_how_to_pay_credit,
            "url" to url
        )
        navigationDispatcher.invoke(SalomNavigationIntent.NavigateWebKitFragment(args))
    }
}
