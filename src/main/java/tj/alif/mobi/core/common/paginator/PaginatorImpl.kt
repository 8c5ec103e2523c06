package tj.alif.mobi.core.common.paginator

import tj.alif.mobi.core.common.remote.Resource

/**
 * Loads a list page by page. Each call of [loadNextItems] requests the page for the current key;
 * on success the next key is taken from the loaded items and both are handed to onSuccess. An empty
 * answer (Resource.Empty, the server's 404) is reported to onError as "404"; any other failure with
 * its message. [reset] starts again from the initial key; the answer of a request made before it is dropped.
 */
class PaginatorImpl<Key, Item>(
    private val initialKey: Key,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onRequest: suspend (nextKey: Key) -> Resource<List<Item>>,
    private val getNextKey: suspend (List<Item>) -> Key,
    private val onError: suspend (String?) -> Unit,
    private val onSuccess: suspend (items: List<Item>, newKey: Key) -> Unit
) {
    private var currentKey = initialKey
    private var isMakingRequest = false
    private var generation = 0

    suspend fun loadNextItems() {
        if (isMakingRequest) return
        isMakingRequest = true
        onLoadUpdated(true)
        val asked = generation
        val result = onRequest(currentKey)
        if (asked != generation) return
        isMakingRequest = false
        when (result) {
            is Resource.Success, is Resource.SuccessWeb -> {
                val items = result.model.orEmpty()
                // An empty page keeps the key, so the next call asks for the same page again.
                if (items.isNotEmpty()) currentKey = getNextKey(items)
                onSuccess(items, currentKey)
            }
            is Resource.Empty -> onError("404")
            else -> onError(result.message)
        }
        onLoadUpdated(false)
    }

    fun reset() {
        currentKey = initialKey
        generation++
        isMakingRequest = false
    }
}
