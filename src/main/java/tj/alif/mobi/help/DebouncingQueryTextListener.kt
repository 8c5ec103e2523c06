/*
 * Debounces SearchView text changes. Each change cancels the pending job and starts a new one on
 * the lifecycle's coroutine scope, so the callback runs only once the text has stayed unchanged
 * for debouncePeriod milliseconds.
 */
package tj.alif.mobi.help

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncingQueryTextListener(
  lifecycle: Lifecycle,
  private val debouncePeriod: Long = 800,
  private val onDebouncingQueryTextChange: (String?) -> Unit
) : SearchView.OnQueryTextListener {

  private val coroutineScope = lifecycle.coroutineScope
  private var searchJob: Job? = null

  override fun onQueryTextSubmit(query: String?): Boolean {
    return false
  }

  override fun onQueryTextChange(newText: String?): Boolean {
    searchJob?.cancel()
    searchJob = coroutineScope.launch {
      // A null text still cancels the pending call but fires nothing.
      newText?.let {
        delay(debouncePeriod)
        onDebouncingQueryTextChange(newText)
      }
    }
    return false
  }
}
