/*
 * Holds one immutable snapshot of what the installment screens display: merchants and their
 * categories, profile and step progress, identification, active and closed credits, banners,
 * video, shop offers and the card limit. As a data class, an updated state is built with copy, and
 * equality compares every field, so two states whose fields all match are equal.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.installment.OffersDataPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.ui.response.BannerPayload
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.ShariaData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData
import tj.alif.mobi.feature.uz.installment.data.source.local.InstallmentProfileStatus

/**
 * Every field has a default, so the no-argument constructor gives the starting state. In it,
 * shariaLoading, creditLoading, bannerLoading and videoLoading start true, while loading,
 * identificationLoading, hasPushLoading, swipeRefresh, btnLoading and alifShopOffersLoading start
 * false. profileStatus starts as LOADING and requirementStep as DEFAULT. Nullable payloads start
 * null, lists start empty, and the counters and coveredStepPercent start at zero. paymentRoute
 * starts as "payment_screen".
 */
data class InstallmentUiState(
    val bannerImg: String = "",
    val merchantCategories: List<MerchantCategoryData> = emptyList(),
    val installmentBaseUrl: String = "",
    val merchants: List<MerchantData> = emptyList(),

    val stepText: String = "",
    val isLastStep: Boolean = false,
    val stepIsEnable: Boolean = false,
    val coveredStepPercent: Float = 0.0f,
    val needCompleteStepCount: Int = 0,

    val loading: Boolean = false,
    val profileStatus: InstallmentProfileStatus = InstallmentProfileStatus.LOADING,
    val errorMessage: String = "",
    val isChangePhone: Boolean = false,

    val currentCategoryId: Int = 0,
    val installmentCardData: CardData? = null,
    val shariaData: ShariaData? = null,
    val shariaLoading: Boolean = true,
    val creditLoading: Boolean = true,

    val newsBanner: BannerPayload? = null,
    val bannerLoading: Boolean = true,
    val activeCredits: List<CreditData> = emptyList(),
    val closedCredits: List<CreditData> = emptyList(),
    val region: List<RegionData> = emptyList(),

    val videoData: BannerPayload? = null,
    val videoLoading: Boolean = true,

    val requirementStep: Requirements = Requirements.DEFAULT,
    val identificationLoading: Boolean = false,
    val myIdTryCount: Int = 0,
    val myIdErrorMessage: String = "",

    val requirements: List<InstallmentRequirementsData> = emptyList(),
    val fixReasonText: String = "",
    val hasPushLoading: Boolean = false,
    val swipeRefresh: Boolean = false,
    val btnLoading: Boolean = false,
    val alifShopOffers: OffersDataPayload? = null,
    val miniAppPayload: MiniAppPayload? = null,
    val alifShopOffersLoading: Boolean = false,
    val isAzo: Boolean = false,
    val isAzoNoIdent: Boolean = false,

    val limitCardBalance: String = "",
    val creditOverDue: Boolean = false,

    val paymentRoute: String = "payment_screen"
)
