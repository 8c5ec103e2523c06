package tj.alif.mobi.salom.data.utils

/**
 * Loads credit lists page by page. Each call of [loadNextItems] requests the page for the current
 * key; on success the next key is taken from getNextKey and both the items and that key are handed
 * to onSuccess. A failed request leaves the key unchanged and passes its exception to onError.
 * A call made while a request is still running does nothing.
 */
class CreditsPaginatorImpl<Key, Item>(
    initialKey: Key,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onRequest: suspend (nextKey: Key) -> Result<List<Item>>,
    private val getNextKey: suspend (List<Item>) -> Key,
    private val onError: suspend (Throwable?) -> Unit,
    private val onSuccess: suspend (items: List<Item>, newKey: Key) -> Unit
) {
    private var currentKey = initialKey
    private var isMakingRequest = false

    suspend fun loadNextItems() {
        if (isMakingRequest) return
        isMakingRequest = true
        onLoadUpdated(true)
        val result = onRequest(currentKey)
        isMakingRequest = false
        result.fold(
            onSuccess = { items ->
                currentKey = getNextKey(items)
                onSuccess(items, currentKey)
            },
            onFailure = { onError(it) }
        )
        onLoadUpdated(false)
    }
}
