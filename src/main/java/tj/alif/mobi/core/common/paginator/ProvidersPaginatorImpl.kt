package tj.alif.mobi.core.common.paginator

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData

/**
 * Loads the providers' categories page by page from a flow of answers. [loadNextItems] asks for the
 * page of the current key and reports each answer: a page with a payload moves the key on
 * ([getNextKey]) and goes to [onSuccessAction]; an empty answer goes there with the key unchanged;
 * an error, or a success without a payload, goes to [onErrorAction]. [reset] starts from the initial key.
 */
class ProvidersPaginatorImpl<Key, Item : Any>(
    private val initialKey: Key,
    private val onRequest: (isLoading: Boolean) -> Unit,
    private val request: (nextKey: Key) -> Flow<ResultData<Item?>>,
    private val getNextKey: suspend (Item) -> Key,
    private val onErrorAction: suspend (Throwable?) -> Unit,
    private val onSuccessAction: suspend (result: ResultData<Item>, newKey: Key) -> Unit,
) {
    private var currentKey = initialKey
    private var isMakingRequest = false

    suspend fun loadNextItems() {
        if (isMakingRequest) return
        isMakingRequest = true
        onRequest(true)
        try {
            request(currentKey).collect { result ->
                when (result) {
                    is ResultData.Success -> {
                        val page = result.data
                        if (page == null) {
                            onErrorAction(null)
                        } else {
                            currentKey = getNextKey(page)
                            onSuccessAction(ResultData.Success(page), currentKey)
                        }
                    }
                    is ResultData.Empty -> onSuccessAction(ResultData.Empty(result.message), currentKey)
                    is ResultData.Error -> onErrorAction(result.error)
                }
            }
        } finally {
            isMakingRequest = false
            onRequest(false)
        }
    }

    fun reset() {
        currentKey = initialKey
    }
}
