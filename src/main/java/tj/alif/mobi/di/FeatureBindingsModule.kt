package tj.alif.mobi.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds each injected interface of the screens not yet in the build to its one implementation class. No committed
 * module held these bindings (a module of binds leaves no generated factory behind).
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class FeatureBindingsModule {

    @Binds
    abstract fun bindUserCreditsUseCase(impl: tj.alif.mobi.alifservices.domain.creditsUseCase.UserCreditsUseCaseImpl): tj.alif.mobi.alifservices.domain.creditsUseCase.UserCreditsUseCase

    @Binds
    abstract fun bindDepositAccountUseCase(impl: tj.alif.mobi.alifservices.domain.depositUseCase.DepositAccountUseCaseImpl): tj.alif.mobi.alifservices.domain.depositUseCase.DepositAccountUseCase

    @Binds
    abstract fun bindInvoiceUseCaseInvoiceUseCase(impl: tj.alif.mobi.alifservices.domain.invoiceUseCase.InvoiceUseCaseImpl): tj.alif.mobi.alifservices.domain.invoiceUseCase.InvoiceUseCase

    @Binds
    abstract fun bindBmlBmlUseCase(impl: tj.alif.mobi.bml.domain.usecase.BmlUseCaseImpl): tj.alif.mobi.bml.domain.usecase.BmlUseCase







    @Binds
    abstract fun bindProviderCheckerRepository(impl: tj.alif.mobi.domain.data.providers.ProviderCheckerRepositoryImpl): tj.alif.mobi.domain.data.providers.ProviderCheckerRepository




    @Binds
    abstract fun bindTransferRepository(impl: tj.alif.mobi.domain.data.transfer.TransferRepositoryImpl): tj.alif.mobi.domain.data.transfer.TransferRepository



    @Binds
    abstract fun bindRepositoriesProfileRepository(impl: tj.alif.mobi.domain.repositories.impl.ProfileRepoImpl): tj.alif.mobi.domain.repositories.ProfileRepository

    @Binds
    abstract fun bindTestGroupRepository(impl: tj.alif.mobi.domain.repositories.impl.TestGroupRepositoryImpl): tj.alif.mobi.domain.repositories.TestGroupRepository

    @Binds
    abstract fun bindTestGroupUseCase(impl: tj.alif.mobi.domain.usecase.TestGroupUseCaseImpl): tj.alif.mobi.domain.usecase.TestGroupUseCase

    @Binds
    abstract fun bindAppDataUseCase(impl: tj.alif.mobi.domain.usecase.appData.impl.AppDataUseCaseImpl): tj.alif.mobi.domain.usecase.appData.AppDataUseCase





    @Binds
    abstract fun bindFavoritesUzUseCase(impl: tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCaseImpl): tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase

    @Binds
    abstract fun bindMiniAppUseCase(impl: tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCaseImpl): tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCase

    @Binds
    abstract fun bindMixPanelUseCase(impl: tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCaseImpl): tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCase

    @Binds
    abstract fun bindOnboardingUseCase(impl: tj.alif.mobi.domain.usecase.onboarding.OnboardingUseCaseImpl): tj.alif.mobi.domain.usecase.onboarding.OnboardingUseCase


    @Binds
    abstract fun bindPrayTimeUseCase(impl: tj.alif.mobi.domain.usecase.praytime.PrayTimeUseCaseImpl): tj.alif.mobi.domain.usecase.praytime.PrayTimeUseCase

    @Binds
    abstract fun bindProfileProfileUseCase(impl: tj.alif.mobi.domain.usecase.profile.impl.ProfileUseCaseImpl): tj.alif.mobi.domain.usecase.profile.ProfileUseCase



    @Binds
    abstract fun bindPaymentProvidersUseCase(impl: tj.alif.mobi.domain.usecase.providers.impl.PaymentProviderUseCaseImpl): tj.alif.mobi.domain.usecase.providers.PaymentProvidersUseCase

    @Binds
    abstract fun bindProviderCheckerUseCase(impl: tj.alif.mobi.domain.usecase.providers.impl.ProviderCheckerUseCaseImpl): tj.alif.mobi.domain.usecase.providers.ProviderCheckerUseCase

    @Binds
    abstract fun bindLimitAndCommissionUseCase(impl: tj.alif.mobi.domain.usecase.transfer.LimitAndCommissionUseCaseImpl): tj.alif.mobi.domain.usecase.transfer.LimitAndCommissionUseCase

    @Binds
    abstract fun bindTransferUseCase(impl: tj.alif.mobi.domain.usecase.transfer.TransferUseCaseImpl): tj.alif.mobi.domain.usecase.transfer.TransferUseCase

    @Binds
    abstract fun bindAutoPaymentSharedDataRepository(impl: tj.alif.mobi.favorites.data.sharedDataRepository.AutoPaymentSharedDataRepositoryImpl): tj.alif.mobi.favorites.data.sharedDataRepository.AutoPaymentSharedDataRepository

    @Binds
    abstract fun bindAutoPaymentsUseCase(impl: tj.alif.mobi.favorites.domain.AutoPaymentsUseCaseImpl): tj.alif.mobi.favorites.domain.AutoPaymentsUseCase





    @Binds
    abstract fun bindCashBackRepo(impl: tj.alif.mobi.feature.tj.cashbacks.data.impl.CashBackMainRepoImpl): tj.alif.mobi.feature.tj.cashbacks.data.CashBackRepo

    @Binds
    abstract fun bindCashBackUseCase(impl: tj.alif.mobi.feature.tj.cashbacks.domain.usecase.impl.CashBackUseCaseImpl): tj.alif.mobi.feature.tj.cashbacks.domain.usecase.CashBackUseCase

    @Binds
    abstract fun bindAutoDetectNumberUseCase(impl: tj.alif.mobi.feature.tj.providers.payment_mobile.domain.useCase.AutoDetectNumberUseCaseImpl): tj.alif.mobi.feature.tj.providers.payment_mobile.domain.useCase.AutoDetectNumberUseCase

    @Binds
    abstract fun bindTransferByFioUseCase(impl: tj.alif.mobi.feature.tj.transfers.domain.internationalTransferByFio.TransferByFioUseCaseImpl): tj.alif.mobi.feature.tj.transfers.domain.internationalTransferByFio.TransferByFioUseCase

    @Binds
    abstract fun bindInternationalTransferCardUseCase(impl: tj.alif.mobi.feature.tj.transfers.domain.internationalTransferCard.InternationalTransferCardUseCaseImpl): tj.alif.mobi.feature.tj.transfers.domain.internationalTransferCard.InternationalTransferCardUseCase

    @Binds
    abstract fun bindInternationalTransferPaymentUseCase(impl: tj.alif.mobi.feature.tj.transfers.domain.internationalTransferPayment.InternationalTransferPaymentUseCaseImpl): tj.alif.mobi.feature.tj.transfers.domain.internationalTransferPayment.InternationalTransferPaymentUseCase

    @Binds
    abstract fun bindRepositoryHistoryRepository(impl: tj.alif.mobi.feature.uz.history.data.repository.impl.HistoryRepositoryImpl): tj.alif.mobi.feature.uz.history.data.repository.HistoryRepository

    @Binds
    abstract fun bindFilterUseCase(impl: tj.alif.mobi.feature.uz.history.domain.usecases.impl.FilterUseCaseImpl): tj.alif.mobi.feature.uz.history.domain.usecases.FilterUseCase

    @Binds
    abstract fun bindHistoryHistoryUseCase(impl: tj.alif.mobi.feature.uz.history.domain.usecases.impl.HistoryUseCaseImpl): tj.alif.mobi.feature.uz.history.domain.usecases.HistoryUseCase

    @Binds
    abstract fun bindPaidMonitoringUseCase(impl: tj.alif.mobi.feature.uz.history.domain.usecases.impl.PaidMonitoringUseCaseImpl): tj.alif.mobi.feature.uz.history.domain.usecases.PaidMonitoringUseCase

    @Binds
    abstract fun bindCreditRepository(impl: tj.alif.mobi.feature.uz.installment.domain.repositories.impl.CreditRepositoryImpl): tj.alif.mobi.feature.uz.installment.domain.repositories.CreditRepository

    @Binds
    abstract fun bindFileRepository(impl: tj.alif.mobi.feature.uz.installment.domain.repositories.impl.FileRepositoryImpl): tj.alif.mobi.feature.uz.installment.domain.repositories.FileRepository

    @Binds
    abstract fun bindOnboardingRepository(impl: tj.alif.mobi.feature.uz.installment.domain.repositories.impl.OnboardingRepositoryImpl): tj.alif.mobi.feature.uz.installment.domain.repositories.OnboardingRepository

    @Binds
    abstract fun bindCreditsUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.CreditsUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.CreditsUseCase

    @Binds
    abstract fun bindFileUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.FileUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.FileUseCase

    @Binds
    abstract fun bindSendToReviewUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.SendToReviewUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.SendToReviewUseCase


    @Binds
    abstract fun bindHomeUseCase(impl: tj.alif.mobi.home.domain.usecases.impl.HomeUseCaseImpl): tj.alif.mobi.home.domain.usecases.HomeUseCase

    @Binds
    abstract fun bindInstallmentIdentificationRepository(impl: tj.alif.mobi.installment.data.repository.impl.InstallmentIdentificationRepoImpl): tj.alif.mobi.installment.data.repository.InstallmentIdentificationRepository

    @Binds
    abstract fun bindInstallmentQuestionnaireRepository(impl: tj.alif.mobi.installment.data.repository.impl.InstallmentQuestionnaireRepoImpl): tj.alif.mobi.installment.data.repository.InstallmentQuestionnaireRepository

    @Binds
    abstract fun bindFindLastStepUseCase(impl: tj.alif.mobi.installment.domain.impl.FindLastStepUseCaseImpl): tj.alif.mobi.installment.domain.FindLastStepUseCase

    @Binds
    abstract fun bindInstallmentMainUseCase(impl: tj.alif.mobi.installment.domain.impl.InstallmentMainUseCaseImpl): tj.alif.mobi.installment.domain.InstallmentMainUseCase

    @Binds
    abstract fun bindInstallmentQuestionUseCase(impl: tj.alif.mobi.installment.domain.impl.InstallmentQuestionUseCaseImpl): tj.alif.mobi.installment.domain.InstallmentQuestionUseCase

    @Binds
    abstract fun bindMainTestGroupUseCase(impl: tj.alif.mobi.main.domain.usecase.TestGroupUseCaseImpl): tj.alif.mobi.main.domain.usecase.TestGroupUseCase

    @Binds
    abstract fun bindMapsRepository(impl: tj.alif.mobi.maps.data.MapsRepositoryImpl): tj.alif.mobi.maps.domain.repository.MapsRepository

    @Binds
    abstract fun bindMapUseCase(impl: tj.alif.mobi.maps.domain.usecase.MapUseCaseImp): tj.alif.mobi.maps.domain.usecase.MapUseCase

    @Binds
    abstract fun bindMyHomeRepository(impl: tj.alif.mobi.myhome.data.repositories.impl.MyHomeRepositoryImpl): tj.alif.mobi.myhome.data.repositories.MyHomeRepository

    @Binds
    abstract fun bindMyHomePayUseCase(impl: tj.alif.mobi.myhome.domain.usecase.impl.MyHomePayUseCaseImpl): tj.alif.mobi.myhome.domain.usecase.MyHomePayUseCase

    @Binds
    abstract fun bindMyHomeUseCase(impl: tj.alif.mobi.myhome.domain.usecase.impl.MyHomeUseCaseImpl): tj.alif.mobi.myhome.domain.usecase.MyHomeUseCase

    @Binds
    abstract fun bindNotificationRepository(impl: tj.alif.mobi.news_notifications.data.repository.NotificationRepositoryImpl): tj.alif.mobi.news_notifications.data.repository.NotificationRepository

    @Binds
    abstract fun bindNotificationUseCase(impl: tj.alif.mobi.news_notifications.data.usecase.NotificationUseCaseImpl): tj.alif.mobi.news_notifications.data.usecase.NotificationUseCase




    @Binds
    abstract fun bindSearchRepository(impl: tj.alif.mobi.search.data.source.impl.SearchRepositoryImpl): tj.alif.mobi.search.data.source.SearchRepository

    @Binds
    abstract fun bindSearchUseCase(impl: tj.alif.mobi.search.domain.usecases.impl.SearchUseCaseImpl): tj.alif.mobi.search.domain.usecases.SearchUseCase

    @Binds
    abstract fun bindBmlRepository(impl: tj.alif.mobi.showqr.domain.repositories.BmlRepositoryImpl): tj.alif.mobi.showqr.data.repositories.BmlRepository

    @Binds
    abstract fun bindInvoiceRepository(impl: tj.alif.mobi.showqr.domain.repositories.InvoiceRepositoryImpl): tj.alif.mobi.showqr.data.repositories.InvoiceRepository

    @Binds
    abstract fun bindQrRepository(impl: tj.alif.mobi.showqr.domain.repositories.QrRepositoryImpl): tj.alif.mobi.showqr.data.repositories.QrRepository

    @Binds
    abstract fun bindShowqrBmlUseCase(impl: tj.alif.mobi.showqr.domain.usecases.impl.BmlUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.BmlUseCase

    @Binds
    abstract fun bindShowqrInvoiceUseCase(impl: tj.alif.mobi.showqr.domain.usecases.impl.InVoiceUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.InvoiceUseCase

    @Binds
    abstract fun bindNoBillingUseCase(impl: tj.alif.mobi.showqr.domain.usecases.impl.NoBillingUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.NoBillingUseCase

    @Binds
    abstract fun bindQrUseCase(impl: tj.alif.mobi.showqr.domain.usecases.impl.QrUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.QrUseCase

    @Binds
    abstract fun bindShowQrUseCases(impl: tj.alif.mobi.showqr.domain.usecases.impl.ShowQrUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.ShowQrUseCases

    @Binds
    abstract fun bindRemoteFavoriteRepository(impl: tj.alif.mobi.uz.payment.data.remote.impl.FavoriteRepositoryImpl): tj.alif.mobi.uz.payment.data.remote.FavoriteRepository

    @Binds
    abstract fun bindRemotePaymentRepository(impl: tj.alif.mobi.uz.payment.data.remote.impl.PaymentRepositoryImpl): tj.alif.mobi.uz.payment.data.remote.PaymentRepository

    @Binds
    abstract fun bindRemoteProviderRepository(impl: tj.alif.mobi.uz.payment.data.remote.impl.ProviderRepositoryImpl): tj.alif.mobi.uz.payment.data.remote.ProviderRepository

    @Binds
    abstract fun bindAccountUseCase(impl: tj.alif.mobi.uz.payment.domain.impl.AccountUseCaseImpl): tj.alif.mobi.uz.payment.domain.usecase.AccountUseCase

    @Binds
    abstract fun bindFavoriteUseCase(impl: tj.alif.mobi.uz.payment.domain.impl.FavoriteUseCaseImpl): tj.alif.mobi.uz.payment.domain.usecase.FavoriteUseCase

    @Binds
    abstract fun bindPaymentPaymentUseCase(impl: tj.alif.mobi.uz.payment.domain.impl.PaymentUseCaseImpl): tj.alif.mobi.uz.payment.domain.usecase.PaymentUseCase

    @Binds
    abstract fun bindProviderUseCase(impl: tj.alif.mobi.uz.payment.domain.impl.ProviderUseCaseImpl): tj.alif.mobi.uz.payment.domain.usecase.ProviderUseCase

    @Binds
    abstract fun bindRakhmatUseCase(impl: tj.alif.mobi.uz.payment.domain.impl.RakhmatUseCaseImpl): tj.alif.mobi.uz.payment.domain.usecase.RakhmatUseCase
}
