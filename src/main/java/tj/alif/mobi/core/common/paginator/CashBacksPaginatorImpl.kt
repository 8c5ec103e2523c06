package tj.alif.mobi.core.common.paginator

import tj.alif.mobi.core.common.remote.Resource

/**
 * Loads the cashback list page by page for CashbackMainViewModel. onRequest(true) announces a
 * request and onRequest(false) its end; a success hands the page and the next key to onSuccess, any
 * other answer (an empty page, an error) goes to onError.
 */
class CashBacksPaginatorImpl<Key, Item>(
    key: Key,
    private val onRequest: (Boolean) -> Unit,
    private val loader: suspend (Key) -> Resource<List<Item>>,
    private val onError: suspend (Throwable?) -> Unit,
    private val getNextKey: suspend (List<Item>) -> Key,
    private val onSuccess: suspend (items: List<Item>, newKey: Key) -> Unit
) {
    private var currentKey = key
    private var isMakingRequest = false

    suspend fun loadNextItems() {
        if (isMakingRequest) return
        isMakingRequest = true
        onRequest(true)
        val result = loader(currentKey)
        isMakingRequest = false
        if (result is Resource.Success) {
            val items = result.model.orEmpty()
            currentKey = getNextKey(items)
            onSuccess(items, currentKey)
        } else {
            onError(Throwable(result.message))
        }
        onRequest(false)
    }
}
