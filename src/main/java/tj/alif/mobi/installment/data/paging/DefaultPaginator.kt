package tj.alif.mobi.installment.data.paging

/**
 * Loads a list page by page: each call asks onRequest for the page and filters it is given; on success
 * the next key is taken and handed to onSuccess with the items, a failure goes to onError. A call made
 * while another is loading is dropped.
 */
class DefaultPaginator<Key, Item>(
    private val initialKey: Key,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onRequest: suspend (nextKey: Key, tags: String, limit: Int, page: Int, region: String, query: String) -> Result<List<Item>>,
    private val getNextKey: suspend () -> Key,
    private val onError: suspend (Throwable?) -> Unit,
    private val onSuccess: suspend (items: List<Item>, newKey: Key) -> Unit,
) {
    private var currentKey = initialKey
    private var isMakingRequest = false

    suspend fun loadNextItems(tags: String, limit: Int, page: Int, region: String, query: String) {
        if (isMakingRequest) return
        isMakingRequest = true
        onLoadUpdated(true)
        // A cancelled request frees the paginator too, so the next call is not dropped.
        val result = try {
            onRequest(currentKey, tags, limit, page, region, query)
        } finally {
            isMakingRequest = false
        }
        result.onSuccess { items ->
            currentKey = getNextKey()
            onSuccess(items, currentKey)
        }.onFailure { onError(it) }
        onLoadUpdated(false)
    }

    fun reset() {
        currentKey = initialKey
    }
}
