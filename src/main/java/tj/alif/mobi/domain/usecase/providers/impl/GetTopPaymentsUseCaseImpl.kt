/*
 * Supplies the most-used payment providers as flows of ResultData, backed by a local cache in
 * ProviderRepository and a server request asking for 10 entries. cachedTopPayments serves the
 * cache when it holds anything and contacts the server only when it is empty. invoke emits the
 * cache if present, then calls the server every time and replaces the cache on success. Both store
 * server entries by mapping each DTO to an entity with the provider base URL from
 * ConfigRepository, re-read the cache to build the emitted list, and run on Dispatchers.IO.
 */
package tj.alif.mobi.domain.usecase.providers.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.MessageData
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.entity.toProvidersPayload
import tj.alif.mobi.core.database.entity.toTopPaymentsEntity
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.providers.ProviderRepository
import tj.alif.mobi.domain.usecase.providers.GetTopPaymentsUseCase

class GetTopPaymentsUseCaseImpl @Inject constructor(
    private val providerRepository: ProviderRepository,
    private val configRepository: ConfigRepository
) : GetTopPaymentsUseCase {

    /**
     * Emits at most one value, and a non-empty cache ends the flow without a network call. The
     * empty catch at the end swallows any thrown exception, so the flow then completes without
     * emitting.
     */
    override fun cachedTopPayments(): Flow<ResultData<List<ProvidersPayload>>> = flow {
        val cachedProviders = providerRepository.getCachedTopPayments()
        if (cachedProviders.isNotEmpty()) {
            emit(ResultData.Success(cachedProviders.map { it.toProvidersPayload() }))
        } else {
            val requestBody = JSONObject().apply {
                put("limit", 10)
            }
            val responseProviders = providerRepository.getTopPaymentsAsync(requestBody)
            when {
                // A null body makes the code check null, so both branches fail and the else branch
                // emits Empty with an empty message.
                responseProviders.body()?.code == 200 -> {
                    val data = responseProviders.body()?.payload
                    if (data != null) {
                        // No delete is needed before inserting, because this branch is reached
                        // only when the cache was empty.
                        providerRepository.insertAllCachedTopPayments(data.map { dto ->
                            dto.toTopPaymentsEntity(
                                providerBaseUrl = configRepository.getProviderBaseUrl()
                            )
                        })
                        // The list is read back from the cache, so the emitted values come from
                        // the stored entities rather than straight from the DTOs.
                        val resultProviders =
                            providerRepository.getCachedTopPayments().map { it.toProvidersPayload() }
                        emit(ResultData.Success(resultProviders))
                    } else {
                        emit(ResultData.Empty(MessageData.messageText("")))
                    }
                }
                // The !! relies on body() being non-null, which the code check on this line has
                // just shown.
                responseProviders.body()?.code == 404 -> {
                    emit(
                        ResultData.Empty(
                            MessageData.messageText(
                                responseProviders.body()!!.message
                            )
                        )
                    )
                }
                else -> emit(ResultData.Empty(MessageData.messageText("")))
            }
        }
    }
        .catch { }
        .flowOn(Dispatchers.IO)

    /**
     * Emits up to two values: the cached entries, if there are any, then the server result or an
     * error. A thrown exception is emitted as an error.
     */
    override operator fun invoke(): Flow<ResultData<List<ProvidersPayload>>> = flow {
        val requestBody = JSONObject().apply {
            put("limit", 10)
        }

        // Show cached entries first, then refresh them from the server
        val cachedProviders = providerRepository.getCachedTopPayments()
        // An empty cache emits nothing here, so the collector's first value is the server result.
        if (cachedProviders.isNotEmpty()) {
            emit(ResultData.Success(cachedProviders.map { it.toProvidersPayload() }))
        }

        val responseProviders = providerRepository.getTopPaymentsAsync(requestBody)

        when {
            responseProviders.body()?.code == 200 -> {
                val data = responseProviders.body()?.payload
                if (data != null) {
                    // Clearing first keeps only the server's current entries. For example, a cache
                    // of 10 followed by a response of 7 leaves 7.
                    providerRepository.deleteCachedTopPayments()
                    providerRepository.insertAllCachedTopPayments(data.map { dto ->
                        dto.toTopPaymentsEntity(
                            providerBaseUrl = configRepository.getProviderBaseUrl()
                        )
                    })
                    val resultProviders =
                        providerRepository.getCachedTopPayments().map { it.toProvidersPayload() }
                    emit(ResultData.Success(resultProviders))
                } else {
                    emit(ResultData.error(Exception("")))
                }
            }
            // Clearing on 404 means the next cachedTopPayments call finds an empty cache and goes
            // to the server. A collector that already received cached entries gets this error as a
            // second value.
            responseProviders.body()?.code == 404 -> {
                providerRepository.deleteCachedTopPayments()
                emit(
                    ResultData.error(
                        Exception(
                            responseProviders.body()!!.message
                        )
                    )
                )
            }
            else -> emit(ResultData.error(Exception("")))
        }

    }
        .catch { emit(ResultData.error(if (it is Exception) it else Exception(it))) }
        .flowOn(Dispatchers.IO)
}
