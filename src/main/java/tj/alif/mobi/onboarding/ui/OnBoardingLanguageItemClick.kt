/*
 * Wraps a no-argument handler in a callable object that forwards each invocation to it unchanged.
 */
package tj.alif.mobi.onboarding.ui

internal class OnBoardingLanguageItemClick(private val languageItemHandler: () -> Unit): () -> Unit {
    override fun invoke() {
        languageItemHandler.invoke()
    }
}
