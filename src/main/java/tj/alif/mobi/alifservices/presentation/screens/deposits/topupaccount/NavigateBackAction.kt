/*
 * Delegates to the injected navigateBack callback with no checks.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

private class NavigateBackAction(private val navigateBack: () -> Unit) : () -> Unit {
  override fun invoke() {
    navigateBack()
  }
}
