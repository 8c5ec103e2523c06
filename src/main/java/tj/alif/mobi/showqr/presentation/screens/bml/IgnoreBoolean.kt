/*
 * Boolean callback that discards its argument and does nothing.
 */
package tj.alif.mobi.showqr.presentation.screens.bml

internal object IgnoreBoolean : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
  
  }
}
