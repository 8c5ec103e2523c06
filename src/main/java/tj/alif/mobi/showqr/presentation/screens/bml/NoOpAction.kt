/*
 * Empty action for required callbacks that should do nothing.
 */
package tj.alif.mobi.showqr.presentation.screens.bml

internal object NoOpAction : () -> Unit {
  override fun invoke() {
  
  }
}
