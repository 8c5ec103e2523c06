/*
 * Debounces text changes. Each edit cancels the pending job and starts a new one on the
 * lifecycle's scope. That job waits debouncePeriod milliseconds, then passes the current text to
 * the callback, so only the last edit in a burst is delivered.
 */
package tj.alif.mobi.contacts

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceTextChangeListener(
    lifecycle: Lifecycle,
    private val debouncePeriod: Long,
    private val onDebouncingQueryTextChange: (String) -> Unit
) : TextWatcher {

    private val coroutineScope = lifecycle.coroutineScope

    private var searchJob: Job? = null

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // For example, with a 300 ms period, edits at 0 ms and 200 ms give a single callback at
        // 500 ms carrying the later text.
        searchJob?.cancel()
        searchJob = coroutineScope.launch(Dispatchers.Main) {
            delay(debouncePeriod)
            onDebouncingQueryTextChange(text.toString())
        }
    }
}
