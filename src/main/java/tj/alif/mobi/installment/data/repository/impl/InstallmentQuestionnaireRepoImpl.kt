/*
 * Keeps questionnaire state in memory (contacts, marital and activity-area answers) and wraps the
 * identification API calls in flows that report progress and results as Resource values. Most
 * network flows emit Loading first, map the response body's code field to Success, Empty or Error,
 * and turn thrown exceptions into Error with the exception's localized message. The regions model
 * is cached as JSON in SharedPreferences under installmentApp. After one successful fetch, later
 * reads parse that string and skip the network. The in-memory state lasts only as long as this
 * instance and is shared by every caller that holds it.
 */
package tj.alif.mobi.installment.data.repository.impl

import android.content.SharedPreferences

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

import okhttp3.RequestBody

import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.installmentApp
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentCard
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.identification.Questionnaire
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.core.network.retrofit.InstallmentIdentificationApi
import tj.alif.mobi.installment.data.repository.InstallmentQuestionnaireRepository

class InstallmentQuestionnaireRepoImpl @Inject constructor(
    private val installmentIdentificationApi: InstallmentIdentificationApi,
    private val preference: SharedPreferences
) : InstallmentQuestionnaireRepository {

    /**
     * Backing list for every contact method here; loadLocalContacts, getContacts and
     * getLocalContacts hand out this same list, so callers see later adds, updates and clears.
     */
    private val addedContacts = ArrayList<ContactData>()
    /**
     * Set only through saveCurrentMartialStatus and read back unchanged; null until saved, and
     * saving null clears it.
     */
    private var cacheCurrentMartialStatus: QuestionsPayload? = null
    private var cacheCurrentActivityAreaStatus: QuestionsPayload? = null

    override fun loadLocalContacts(): List<ContactData> {
        return addedContacts
    }

    /**
     * Each collection emits the list once, as it is at that moment, then completes; later changes
     * trigger no new emission.
     */
    override fun getLocalContacts(): Flow<List<ContactData>> {
        return flow {
            emit(addedContacts)
        }
    }

    /**
     * ArrayList.set requires index in 0 until size; any other index throws
     * IndexOutOfBoundsException.
     */
    override suspend fun updateContact(phone: ContactData, index: Int) {
        addedContacts[index] = phone
    }

    override fun clearCachedContacts() {
        addedContacts.clear()
    }

    override suspend fun addContact(phone: ContactData) {
        addedContacts.add(phone)
    }

    override suspend fun addContacts(phones: List<ContactData>) {
        addedContacts.addAll(phones)
    }

    override fun getContacts(): List<ContactData> {
        return addedContacts
    }

    override fun saveCurrentMartialStatus(martialStatus: QuestionsPayload?) {
        cacheCurrentMartialStatus = martialStatus
    }

    override fun getCurrentMartialStatus(): QuestionsPayload? {
        return cacheCurrentMartialStatus
    }

    override fun saveCurrentActivityAreaStatus(activityAreaStatus: QuestionsPayload?) {
        cacheCurrentActivityAreaStatus = activityAreaStatus
    }

    override fun getCurrentActivityAreaStatus(): QuestionsPayload? {
        return cacheCurrentActivityAreaStatus
    }

    /**
     * Fixed list of five relation keys, built anew on each call.
     */
    override fun getFilteredRelations(): List<String> {
        return listOf("friend", "colleague", "additional", "progenitor", "grandchild")
    }

    override fun currentLanguage(): String {
        return preference.selectedLanguage
    }

    /**
     * True for any selected language other than "ru" or "uz", including an empty one.
     */
    override fun hasLanguageSection(): Boolean {
        return preference.selectedLanguage !in listOf("ru", "uz")
    }

    /**
     * Builds a new card from fixed values on each call.
     */
    override fun getEmptyCardItem(): InstallmentCard {
        return InstallmentCard(1, 1, "", "ADD", false, "")
    }

    override fun sendQuestionnaireToReview(): Flow<Resource<InstallmentProfileModel>> {
        return flow {
            val response = installmentIdentificationApi.sendQuestionnaireInReviewAsync().await()

            // A null body also leads to Error, because the null code differs from 200; the message
            // comes from the HTTP status line, not from the body.
            if (!response.isSuccessful || response.body()?.code != 200)
                emit(Resource.Error(response.message()))
            else
                emit(Resource.Success(response.body()!!))
        }.onStart {
            // onStart makes Loading the first value a collector receives, before the request
            // starts.
            emit(Resource.Loading())
        }.catch {
            // Catches exceptions from the request and await, so failures reach the collector as
            // Error instead of ending the flow with an exception.
            emit(Resource.Error(it.localizedMessage ?: ""))
        }
    }

    override fun sendQuestionnaire(questionnaireBody: RequestBody): Flow<Resource<Questionnaire>> {
        return flow {
            val data =
                installmentIdentificationApi.sendQuestionnaireAsync(questionnaireBody).await().body()
            // A null body gives a null code and falls to the else branch; there data?.message is
            // null, and toString turns it into the text "null".
            when (data?.code) {
                200 -> {
                    // Code 200 without a payload is treated like 404 and yields Empty.
                    if (data.payload != null)
                        emit(Resource.Success(data.payload!!))
                    else
                        emit(Resource.Empty())
                }
                404 -> {
                    emit(Resource.Empty())
                }
                else -> {
                    emit(Resource.Error(data?.message.toString()))
                }
            }
        }.onStart {
            emit(Resource.Loading())
        }.catch {
            emit(Resource.Error(it.localizedMessage ?: ""))
        }
    }

    /**
     * Same mapping as sendQuestionnaire, except a body code of 500 also yields Empty instead of
     * Error.
     */
    override fun getQuestionnaire(): Flow<Resource<Questionnaire>> {
        return flow {
            val data =
                installmentIdentificationApi.getQuestionnaireAsync().await().body()
            when (data?.code) {
                200 -> {
                    if (data.payload != null)
                        emit(Resource.Success(data.payload!!))
                    else
                        emit(Resource.Empty())
                }
                404, 500 -> {
                    emit(Resource.Empty())
                }
                else -> {
                    emit(Resource.Error(data?.message.toString()))
                }
            }
        }.onStart {
            emit(Resource.Loading())
        }.catch {
            emit(Resource.Error(it.localizedMessage ?: ""))
        }
    }

    override fun sendToQuestionnaire(questionnaire: Questionnaire): Flow<Resource<Questionnaire>> {
        return flow {
            // Loading is emitted inside the flow body rather than through onStart, so the upstream
            // catch also covers it; the rest of the mapping matches sendQuestionnaire.
            emit(Resource.Loading())
            val data =
                installmentIdentificationApi.sendQuestionnaireToAsync(questionnaire).await().body()
            when (data?.code) {
                200 -> {
                    if (data.payload != null)
                        emit(Resource.Success(data.payload!!))
                    else
                        emit(Resource.Empty())
                }
                404 -> {
                    emit(Resource.Empty())
                }
                else -> {
                    emit(Resource.Error(data?.message.toString()))
                }
            }
        }.catch {
            // flowOn sits after catch, so the request, the mapping and this handler all run on the
            // IO dispatcher, not on the collector's context.
            emit(Resource.Error(it.localizedMessage ?: ""))
        }.flowOn(Dispatchers.IO)
    }

    override fun getInstallmentApp(): Flow<Resource<InstallmentRegionsModel>> {
        return flow {
            // The Moshi instance and adapter are rebuilt on each collection; lazy only defers
            // building them until the first parse or serialize.
            val moshi by lazy {
                Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
            }
            val adapter by lazy {
                moshi.adapter(InstallmentRegionsModel::class.java)
            }

            // True only when the stored string is non-null and non-empty; a null or empty value
            // falls through to the network request.
            if (preference.installmentApp?.isEmpty() == false) {
                adapter.fromJson(preference.installmentApp ?: "")?.let {
                    emit(Resource.Success(it))
                } ?: run {
                    emit(Resource.Error(""))
                }
            } else {
                val response = installmentIdentificationApi.getInstallmentAppAsync().await()
                if (response.isSuccessful && response.body() != null) {
                    // Stores the body as JSON so that the next collection reads the cache. For
                    // example, the first call fetches and saves, and a second call emits Success
                    // from preferences without a request.
                    preference.installmentApp = adapter.toJson(response.body())
                    emit(Resource.Success(response.body()!!))
                } else {
                    emit(Resource.Error(response.message()))
                }
            }
        }.onStart {
            emit(Resource.Loading())
        }.catch {
            emit(Resource.Error(it.localizedMessage ?: ""))
        }
    }

    /**
     * Same cache-then-network path as getInstallmentApp but without Resource wrapping. A null
     * parse or a failed response completes the flow with no value. With no catch, exceptions reach
     * the collector.
     */
    override fun getInstallmentAppData(): Flow<InstallmentRegionsModel> {
        return flow {
            val moshi by lazy {
                Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
            }
            val adapter by lazy {
                moshi.adapter(InstallmentRegionsModel::class.java)
            }

            if (preference.installmentApp?.isEmpty() == false) {
                adapter.fromJson(preference.installmentApp ?: "")?.let {
                    emit(it)
                }
            } else {
                val response = installmentIdentificationApi.getInstallmentAppAsync().await()
                if (response.isSuccessful && response.body() != null) {
                    preference.installmentApp = adapter.toJson(response.body())
                    emit(response.body()!!)
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Null when the body or its payload is null; the body's code is not checked, and exceptions
     * propagate to the caller.
     */
    override suspend fun loadQuestionnaire(): Questionnaire? =
        installmentIdentificationApi.getQuestionnaireAsync().await().body()?.payload

    override suspend fun loadApp(): InstallmentRegionsModel? {
        val moshi by lazy {
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
        }
        val adapter by lazy {
            moshi.adapter(InstallmentRegionsModel::class.java)
        }

        // With a non-empty cached string this returns the parsed model, or null if parsing yields
        // null, and makes no request.
        return if (preference.installmentApp?.isEmpty() == false) {
            adapter.fromJson(preference.installmentApp ?: "")
        } else {
            val response = installmentIdentificationApi.getInstallmentAppAsync().await()
            // Caches only a successful non-null body; the body is returned either way, so a
            // response without a body gives null.
            if (response.isSuccessful && response.body() != null) {
                preference.installmentApp = adapter.toJson(response.body())
            }
            response.body()
        }
    }

}
