/*
 * Connects the installment screens to the auth, installment, card, profile, config and UI
 * repositories, mostly by forwarding calls and moving work onto Dispatchers.Default or IO. Its
 * main logic is findProfileStatus, a cold flow that authorizes, fetches the sharia document, then
 * turns the auth code and the profile's status key into one ProfileStatusData. Regions, merchant
 * categories and merchants come in pairs: a suspend method that returns nothing and a
 * Flow-returning read of the same data. The banner and merchant flows rewrite items as they pass,
 * prefixing base URLs or attaching tags.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.installment.OffersDataPayload
import tj.alif.mobi.core.model.ui.response.BannerPayload
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.profile.IProfileRepository
import tj.alif.mobi.domain.data.ui.UIRepository
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.common.ProfileStatusData
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData
import tj.alif.mobi.feature.uz.installment.data.source.local.InstallmentProfileStatus
import tj.alif.mobi.feature.uz.installment.domain.repositories.AuthRepository
import tj.alif.mobi.feature.uz.installment.domain.repositories.InstallmentRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.InstallmentUseCase

internal class InstallmentUseCaseImpl @Inject constructor(
    private val uiRepository: UIRepository,
    private val installmentRepository: InstallmentRepository,
    private val authRepository: AuthRepository,
    private val cardRepository: CardRepository,
    private val profileRepository: IProfileRepository,
    private val configRepository: ConfigRepository,
) : InstallmentUseCase {

    override fun getInstallmentBaseUrl() = installmentRepository.getInstallmentBaseUrl()


    /**
     * The repository call runs on Dispatchers.Default whatever dispatcher the caller is on, and
     * the result may be null.
     */
    override suspend fun getAlifShopOffers(): OffersDataPayload? =
        withContext(Dispatchers.Default) { uiRepository.getAlifShopOffers() }

    /**
     * Not part of the interface; inside this class it runs only on the authorized (200) path of
     * findProfileStatus, before the profile is fetched.
     */
    suspend fun cacheApp() {
        installmentRepository.loadApp()
    }

    /**
     * Each collection runs the whole sequence again, and each path that completes emits exactly
     * one value.
     */
    override fun findProfileStatus(): Flow<ProfileStatusData> = flow {
        val authDoc = authRepository.getAuthorize()

        var newStatus = InstallmentProfileStatus.CREATED

        // Runs on every collection before the code is checked, so the document is requested even
        // when authorization fails; its result is not used here.
        installmentRepository.getShariaDoc()

        // Starts as CREATED, which the 1574 branch emits unchanged.
        val state = ProfileStatusData(
            profileStatus = newStatus,
        )

        // 200: authorized; 1200 / 1539: phone change required (allowed / not allowed); 1574: profile not created yet
        when (authDoc.code) {
            200 -> cacheApp()
            1200,
            1539,
            -> {
                // Both codes give CHANGE_PHONE with the server message; only 1200 sets
                // isChangePhone, so 1539 arrives with it false.
                emit(
                    state.copy(
                        profileStatus = InstallmentProfileStatus.CHANGE_PHONE,
                        isChangePhone = authDoc.code == 1200,
                        errorMessage = authDoc.message
                    )
                )
                return@flow
            }

            1574 -> {
                emit(state)
                return@flow
            }

            else -> {
                // Any other code, e.g. 500, emits ERROR with the server message, and the profile
                // is never fetched.
                emit(
                    state.copy(
                        profileStatus = InstallmentProfileStatus.ERROR,
                        errorMessage = authDoc.message
                    )
                )
                return@flow
            }
        }

        // Reached only on code 200, after cacheApp has finished.
        val profile = authRepository.getProfile()

        // A statusKey that matches no InstallmentProfileStatus name gives the ERROR state.
        newStatus = InstallmentProfileStatus.values().firstOrNull { it.name == profile.statusKey }
            ?: InstallmentProfileStatus.ERROR
        val message = profile.errorMessage
        val fixReasons = profile.fixReasons
        // For reasons whose bodies are "A" and "B" this gives "1. A\n2. B"; an empty id list gives
        // an empty string.
        val fixText = fixReasonToText(profile.fixReasons)

        val newState = state.copy(
            profileStatus = newStatus,
            errorMessage = message,
            fixReasons = fixReasons,
            fixedReasonText = fixText,

            )

        // The card refresh depends only on the parsed status, so it happens even when the profile
        // code later forces ERROR.
        if (newState.profileStatus == InstallmentProfileStatus.IDENTIFIED)
            cardRepository.updateInstallmentCard()

        // A non-200 profile code replaces the parsed status with ERROR but keeps the message, fix
        // reasons and their text.
        if (profile.code == 200)
            emit(newState)
        else
            emit(newState.copy(profileStatus = InstallmentProfileStatus.ERROR))
    }.flowOn(Dispatchers.Default)

    override fun logOut() = configRepository.logOut()

    override suspend fun clearCache() {
        // The three clears run one after another on Dispatchers.Default, and the call returns only
        // when all have finished.
        withContext(Dispatchers.Default) {
            configRepository.deleteAll()
            profileRepository.clearProfile()
            configRepository.clearCache()
        }
    }

    override fun changePhoneNumberAuthorize() = authRepository.changePhoneNumberAuthorize()

    override suspend fun sendAuthorize(passport: String) {
        authRepository.getAuthorize(passport)
    }

    override suspend fun sendDate() {
        val result = authRepository.sendData()

        // A null result and a non-200 code both pass false.
        authRepository.changeSetDataToInstallmentState(result?.code == 200)
    }

    override suspend fun getShariaDoc() {
        installmentRepository.getShariaDoc()
    }

    override fun getShariaDocFromCache() = installmentRepository.getShariaDocFromCache()

    override fun getInstallmentCard() = cardRepository.getInstallmentCard()

    private suspend fun fixReasonToText(ids: List<Int>): String {
        val reasons = installmentRepository.getReasons(ids)
        return reasons.mapIndexed { index, reason -> "${index + 1}. ${reason.body}" }
            .joinToString(separator = "\n")
    }

    override fun loadBannerImg(): Flow<String> {
        return uiRepository.loadBannerImg()
            .map {
                // Null or empty paths become "" rather than a bare base URL; "x.png" becomes
                // uiBaseUrl() followed by "x.png".
                if (it.isNullOrEmpty()) ""
                else uiRepository.uiBaseUrl() + it
            }
    }

    override fun getNewsBanner(): Flow<BannerPayload?> = flow {
        // An empty list triggers one cacheNewsBanner call and a second read; if that is still
        // empty, null is emitted.
        val banner =
            uiRepository.getBannersNews().ifEmpty {
                uiRepository.cacheNewsBanner()
                uiRepository.getBannersNews()
            }
        // Only the first banner keyed "nasiyaBanner" is emitted, with its image prefixed by
        // bannersBaseUrl(); with no match the value is null.
        emit(
            banner.firstOrNull { it.key == "nasiyaBanner" }
                ?.let {
                    it.copy(
                        image = uiRepository.bannersBaseUrl() + it.image
                    )
                }
        )
    }.flowOn(Dispatchers.Default)

    override suspend fun getRemoteRegions() {
        installmentRepository.getRemoteRegions()
    }

    override fun getRegions(): Flow<List<RegionData>> {
        // flowOn moves the upstream collection onto Dispatchers.IO while downstream stays on the
        // collector's dispatcher.
        return installmentRepository.getRegions().flowOn(Dispatchers.IO)
    }

    override fun getProfile(): Flow<ProfileData> {
        // A null flow from the repository becomes a flow that completes without values, and null
        // profiles are dropped.
        return profileRepository.getCachedProfile()?.filterNotNull() ?: emptyFlow()
    }

    override suspend fun getMerchantCategories() {
        installmentRepository.getCategories()
    }

    override fun loadMerchantCategories(): Flow<List<MerchantCategoryData>> {
        return installmentRepository.getCachedCategories()
    }

    override suspend fun changeSelectedCategory(categoryId: Int) {
        installmentRepository.changeSelectedCategory(categoryId)
    }

    override suspend fun getMerchantByCategoryId(categoryId: Int) {
        installmentRepository.getMerchantsByCategoryId(categoryId)
    }

    /**
     * A null list passes through as null; otherwise each merchant's tags are replaced by the
     * cached tags looked up by its id.
     */
    override fun getMerchantByCategoryIdFromCache(categoryId: Int): Flow<List<MerchantData>?> {
        return installmentRepository.getMerchantByCategoryIdFromCache(categoryId)
            .map { results ->
                results?.map { merchant ->
                    val tags = installmentRepository.getTagsByIdFromCache(merchant.id)
                    merchant.copy(tags = tags)
                }
            }
    }

    override suspend fun uploadPicture() {
        // With no identification picture the call does nothing.
        if (profileRepository.hasIdentificationPicture())
           profileRepository.uploadPicture()
    }
}
