/*
 * Caches installment data from several remote APIs in local DAOs and exposes the cached data back
 * as flows or one-shot lists. Refresh methods such as getCategories, getMerchantsByCategoryId,
 * getShariaDoc, cacheFaq and loadApp fetch a response and write the mapped result to a DAO. The
 * matching read methods then map those DAO rows back into data models. Most conversions between
 * network, entity and data types go through a Gson serialize-and-parse round trip rather than
 * field-by-field mapping. Videos are the exception: they live only in an in-memory list that
 * cacheVideos fills and getVideos returns.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import javax.inject.Inject

import android.content.SharedPreferences

import com.google.gson.GsonBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.hasInstallmentApp
import tj.alif.mobi.core.common.helpers.PreferenceHelper.nasiyaIconsBaseUrl
import tj.alif.mobi.core.database.dao.installment.ActivityAreaDao
import tj.alif.mobi.core.database.dao.installment.ContactOwnerDao
import tj.alif.mobi.core.database.dao.installment.FaqDao
import tj.alif.mobi.core.database.dao.installment.MerchantCategoryInstallmentDao
import tj.alif.mobi.core.database.dao.installment.MerchantTagsDao
import tj.alif.mobi.core.database.dao.installment.MerchantsDao
import tj.alif.mobi.core.database.dao.installment.ReasonDao
import tj.alif.mobi.core.database.dao.installment.RegionDao
import tj.alif.mobi.core.database.dao.installment.ShariaDao
import tj.alif.mobi.core.database.entity.installment.ContactOwnerEntity
import tj.alif.mobi.core.database.entity.installment.FaqEntity
import tj.alif.mobi.core.database.entity.installment.MerchantCategoryInstallmentEntity
import tj.alif.mobi.core.database.entity.installment.MerchantTagsEntity
import tj.alif.mobi.core.database.entity.installment.MerchantsEntity
import tj.alif.mobi.core.database.entity.installment.ReasonEntity
import tj.alif.mobi.core.database.entity.installment.RegionEntity
import tj.alif.mobi.core.database.entity.installment.ShariaEntity
import tj.alif.mobi.core.model.config.FaqPayload
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.model.installment.merchants.MerchantPayload
import tj.alif.mobi.core.model.installment.merchants.Tags
import tj.alif.mobi.core.model.ui.response.BannerPayload
import tj.alif.mobi.core.network.retrofit.MainBannerApi
import tj.alif.mobi.feature.uz.installment.data.models.common.ActivityAreaData
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.common.ReasonData
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.ShariaData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.AppApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.CreditApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.FaqApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.MerchantsApi
import tj.alif.mobi.feature.uz.installment.domain.repositories.InstallmentRepository

class InstallmentRepositoryImpl @Inject constructor(
    private val merchantsApi: MerchantsApi,
    private val merchantCategoryInstallmentDao: MerchantCategoryInstallmentDao,
    private val preference: SharedPreferences,
    private val appApi: AppApi,
    private val activityAreaDao: ActivityAreaDao,
    private val contactOwnerDao: ContactOwnerDao,
    private val reasonDao: ReasonDao,
    private val regionDao: RegionDao,
    private val creditApi: CreditApi,
    private val mainBannerApi: MainBannerApi,
    private val faqApi: FaqApi,
    private val faqDao: FaqDao,
    private val merchantsDao: MerchantsDao,
    private val merchantTagsDao: MerchantTagsDao,
    private val shariaDao: ShariaDao,
) : InstallmentRepository {

    /**
     * In-memory only and empty until cacheVideos gets a payload; a failed or empty response leaves
     * the previous contents in place.
     */
    private val videoData = ArrayList<BannerPayload>()

    override suspend fun getCategories(): Unit = withContext(Dispatchers.IO) {
        val response = merchantsApi.getCategoriesAsync().await().body()
        // The labeled run lets the lambda refer to the category list as this@MerchantsStatements,
        // so only the first category (index 0) is stored with isSelected = true and every other
        // one with false.
        response?.payload?.data?.run MerchantsStatements@{
            merchantCategoryInstallmentDao.reset(
                this@MerchantsStatements.mapIndexed { index, category ->
                    category.asInternalModel(index == 0)
                }
            )
        }
    }

    override suspend fun changeSelectedCategory(categoryId: Int): Unit = withContext(Dispatchers.IO) {
        merchantCategoryInstallmentDao.resetSelectedCategory(categoryId)
    }

    override suspend fun getMerchantsByCategoryId(categoryId: Int): Unit = withContext(Dispatchers.IO) {
        // The category id is sent as a string together with the fixed arguments shown; a null body
        // or payload means nothing is written.
        val response = merchantsApi.getMerchantsAsync(categoryId.toString(), "", "", 1, 7).await()
        response.body()?.payload?.let {
            insertMerchantsByCategoryId(it, categoryId)
        }
    }

    /**
     * Emits again whenever the region table changes, mapping each entity's id, key and body
     * straight into RegionData off the main thread.
     */
    override fun getRegions(): Flow<List<RegionData>> = regionDao.getRegions()
        .map { regions ->
            regions.map {
                RegionData(it.id, it.key, it.body)
            }
        }
        .flowOn(Dispatchers.IO)

    /**
     * Unlike most methods here, this one has no withContext, so the request and insert run in the
     * caller's coroutine context; ids missing from the response are stored as 0 and missing key or
     * body as empty strings.
     */
    override suspend fun getRemoteRegions() {
        val response = appApi.getRegions().await()
        response.body()?.payload?.let { regions ->
            regionDao.insertAll(regions.map {
                RegionEntity(
                    id = it.id ?: 0,
                    key = it.key.orEmpty(),
                    body = it.body.orEmpty(),
                )
            })
        }
    }

    override fun getMerchantByCategoryIdFromCache(categoryId: Int): Flow<List<MerchantData>> =
        merchantsDao.getMerchantsByCategoryId(categoryId).map { merchants ->
            merchants.map {
                // The mapping copies logoPath into logo; see toMerchantData.
                it.toMerchantData()
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun cacheVideos(): Unit = withContext(Dispatchers.IO) {
        val videos = mainBannerApi.getBannersByParamAsync("video").await().body()
        videos?.payload?.let {
            // The list is cleared only once a payload exists, so readers keep the old videos when
            // the request returns nothing.
            videoData.clear()
            videoData.addAll(it)
        }
    }

    override suspend fun getVideos(): List<BannerPayload> {
        // Returns the backing list itself, so a later cacheVideos call changes what an earlier
        // caller holds.
        return videoData
    }

    override fun getCachedCategories(): Flow<List<MerchantCategoryData>> = merchantCategoryInstallmentDao.getMerchantCategories()
        .map { list ->
            list.map {
                it.toData()
            }
        }
        .flowOn(Dispatchers.IO)


    override suspend fun getShariaDoc(): Unit = withContext(Dispatchers.IO) {
        val shariaDoc =
            appApi.getShariaData().await().body()
        // Only the first document in the payload is kept; its relative url is prefixed with a
        // fixed base and a null title becomes an empty string.
        shariaDoc?.payload?.firstOrNull()
            ?.let {
                val baseUrl: String = "https://static.cdn.example/ui/4x/"
                shariaDao.reset(
                    ShariaEntity(title = it.title ?: "", url = baseUrl + it.url)
                )
            }
    }

    override fun getShariaDocFromCache(): Flow<ShariaData?> = shariaDao.getShariaFromCache()
        .map {
            // A null row from the DAO passes through as null, so collectors must handle a missing
            // document.
            return@map it?.toShariaData()
        }
        .flowOn(Dispatchers.IO)

    override suspend fun getTagsByIdFromCache(merchantID: Int): List<Tags> =
        withContext(Dispatchers.IO) {
            // Reads once rather than as a flow, converting each stored tag row back into Tags via
            // Gson.
            merchantTagsDao.getMerchantTags(merchantID = merchantID).map {
                it.toTags()
            }
        }


    override suspend fun hasFaq(): Boolean = withContext(Dispatchers.IO) {
        // Lets callers skip cacheFaq when FAQ rows are already stored.
        faqDao.isExists()
    }

    override suspend fun cacheFaq(): Unit = withContext(Dispatchers.IO) {
        val data = faqApi.getFaqAsync("0/nasia").await().body()
        data?.payload?.let { payload ->
            faqDao.reset(payload.map {
                it.asInternalModel()
            })
        }
    }

    /**
     * There is no flowOn here, so the Gson mapping runs in whatever context the collector uses.
     */
    override fun getFaq(): Flow<List<FaqPayload>> {
        return faqDao.getFaqs()
            .map { faq ->
                faq.map {
                    it.toData()
                }
            }
    }

    /**
     * The DAO flow is mapped one-to-one, and the third ActivityAreaData field is always null from
     * both lookups.
     */
    override fun findActivityAreaById(id: Int): Flow<ActivityAreaData> = activityAreaDao.findActivityAreaById(id)
        .map { ActivityAreaData(it.id, it.body, null) }
        .flowOn(Dispatchers.IO)

    override suspend fun getActivityAreaById(id: Int) = withContext(Dispatchers.IO) {
        // Returns null when no activity area has this id.
        activityAreaDao.getActivityAreaById(id)?.let {
            ActivityAreaData(it.id, it.body, null)
        }
    }

    override suspend fun loadApp(): InstallmentRegionsModel? = withContext(Dispatchers.IO) {
        val response = appApi.getInstallmentAppAsync().await()
        // The installment-app flag is set to true as soon as a payload arrives, before any of the
        // three inserts run. A null list for contacts, regions or reasons is still passed to
        // insertAll, but as an empty list.
        response.body()?.payload?.let { payload ->
            preference.hasInstallmentApp = true
            contactOwnerDao.insertAll(payload.phoneContacts?.map {
                ContactOwnerEntity(
                    key = it.key.orEmpty(),
                    body = it.body.orEmpty(),
                )
            } ?: emptyList())

            regionDao.insertAll(
                payload.regions?.map {
                    RegionEntity(
                        id = it.id ?: 0,
                        key = it.key.orEmpty(),
                        body = it.body.orEmpty(),
                    )
                } ?: emptyList()
            )

            reasonDao.insertAll(
                payload.fixReasons?.map {
                    ReasonEntity(
                        id = it.id ?: 0,
                        body = it.body.orEmpty(),
                    )
                } ?: emptyList()
            )
        }
        // The full response body is returned even when payload is null, so a non-null result does
        // not mean anything was stored.
        response.body()
    }

    override suspend fun getReasons(ids: List<Int>) =
        withContext(Dispatchers.IO) {
            // Only reasons whose ids the DAO finds are returned, so the result can be shorter than
            // ids.
            reasonDao.getReasonByIds(ids).map {
                ReasonData(id = it.id, body = it.body)
            }
        }

    /**
     * Reads the preference on every call, so a value saved later is picked up without recreating
     * the repository.
     */
    override fun getInstallmentBaseUrl() =
        "${preference.nasiyaIconsBaseUrl}"

    private suspend fun insertMerchantsByCategoryId(
        items: MerchantPayload,
        categoryId: Int
    ) {
        withContext(Dispatchers.IO) {
            // Each merchant is converted, tagged with the requested categoryId and inserted on its
            // own, followed by its tags. If insertAll throws partway through, merchants handled
            // earlier in the loop remain stored.
            items.data?.forEach { merchant ->
                val gson = GsonBuilder().create()
                // The Gson round trip copies fields whose serialized names match; categoryId is
                // then overwritten with the argument, whatever the payload carried.
                val entity = gson.fromJson(gson.toJson(merchant), MerchantsEntity::class.java)
                merchantsDao.insertAll(listOf(entity.copy(categoryId = categoryId)))
                merchant.tags?.let { tags ->
                    merchantTagsDao.insertAll(tags.map { it.toEntityTags() })
                }
            }
        }
    }

    // Models are converted into each other through a Gson round trip
    private fun FaqPayload.asInternalModel(): FaqEntity {
        val gson = GsonBuilder().create()
        // These converters rely on matching JSON field names between the two types; a field with
        // no counterpart in the source is left as Gson fills it, not set from any Kotlin default.
        return gson.fromJson(gson.toJson(this), FaqEntity::class.java).copy()
    }

    private fun FaqEntity.toData(): FaqPayload {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(this), FaqPayload::class.java).copy()
    }

    private fun Tags.toEntityTags(): MerchantTagsEntity {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(this), MerchantTagsEntity::class.java).copy()
    }

    private fun MerchantsEntity.toMerchantData(): MerchantData {
        val gson = GsonBuilder().create()
        // logo is taken from the entity's logoPath, with a missing path becoming an empty string.
        return gson.fromJson(gson.toJson(this), MerchantData::class.java).copy(logo = logoPath ?: "")
    }

    private fun ShariaEntity.toShariaData(): ShariaData {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(this), ShariaData::class.java).copy()
    }

    private fun MerchantTagsEntity.toTags(): Tags {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(this), Tags::class.java).copy()
    }

    private fun MerchantCategory.asInternalModel(isSelected: Boolean): MerchantCategoryInstallmentEntity {
        val gson = GsonBuilder().create()
        // isSelected is set explicitly after parsing, so only getCategories' index check decides
        // the selected category.
        return gson.fromJson(gson.toJson(this), MerchantCategoryInstallmentEntity::class.java)
            .copy(isSelected = isSelected)
    }

    private fun MerchantCategoryInstallmentEntity.toData(): MerchantCategoryData {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(this), MerchantCategoryData::class.java).copy()
    }

}
