/*
 * Serves subscription status as a flow built on the preferences store, emitting a loading-marked
 * default first. Each store emission triggers a server fetch whose payload, or the default when
 * absent, is written back as JSON under the subscription key. The stored JSON is then re-read and
 * decoded, falling back to the default when decoding yields null.
 */
package tj.alif.mobi.domain.data.subscription

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.localstorage.PrefrencesKeys
import tj.alif.mobi.core.localstorage.utils.ObjectConverter
import tj.alif.mobi.core.model.subscription.SubscriptionPayload
import tj.alif.mobi.core.network.retrofit.SubscriptionApi

class SubscriptionRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val subscriptionApi: SubscriptionApi
) : SubscriptionRepository {
    private val converter = SubscriptionConverter()
    /**
     * Fallback for missing payloads and undecodable JSON; copied with status "loading" for the
     * first emission.
     */
    val defaultStatus =
        SubscriptionPayload("default", 0, false, "default", "Default")

    override suspend fun getSubscriptionStatus(): Flow<Resource<SubscriptionPayload>> {
        return dataStore.data.map {
            // Refresh the stored status from the server before reading it
            syncSubscriptionStatus()
            // Reads a fresh snapshot rather than the mapped one, so the value just written by the
            // sync is seen.
            val subscription = dataStore.data.first()[PrefrencesKeys.SUBSCRIPTION].toString()
            Resource.Success(converter.jsonToObject(subscription) ?: defaultStatus)
        }
            .onStart { emit(Resource.Success(defaultStatus.copy(status = "loading"))) }
            .flowOn(Dispatchers.IO)
    }

    suspend fun syncSubscriptionStatus() {
        withContext(Dispatchers.IO) {
            // A missing body or payload leaves response null, so the default is stored instead.
            val response = subscriptionApi.getSubscriptionStatus().await().body()?.payload
            dataStore.edit { preferences ->
                preferences[PrefrencesKeys.SUBSCRIPTION] =
                    converter.objectToJson(response ?: defaultStatus)
            }
        }
    }

    class SubscriptionConverter :
        ObjectConverter<SubscriptionPayload>(typeToken = SubscriptionPayload::class.java)
}
