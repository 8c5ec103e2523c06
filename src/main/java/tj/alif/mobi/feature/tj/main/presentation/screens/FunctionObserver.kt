/*
 * Turns a one-argument function into a LiveData Observer that hands each changed value to that
 * function.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver (
  private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(p0: Any?) {
    function(p0)
  }

  /**
   * Equality and hash both follow the wrapped function, so two adapters of one function compare
   * equal.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
