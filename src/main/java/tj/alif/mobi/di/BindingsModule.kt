/*
 * Tells Hilt which concrete class to supply wherever one of these interfaces is injected, in
 * SingletonComponent and every component beneath it. Each abstract method takes the implementation
 * as its only parameter and returns the interface. Dagger reads these methods at compile time and
 * never calls them. It obtains the implementation through that class's own binding, such as an
 * @Inject constructor. No method carries a scope annotation, so whether an instance is shared or
 * made fresh per request depends on annotations on the implementation class. Several interfaces
 * share a simple name across packages, so method names carry package words to stay distinct.
 */
package tj.alif.mobi.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds each injected interface to its one implementation class in the tree. No committed
 * module held these bindings (a module of binds leaves no generated factory behind).
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class BindingsModule {

    /**
     * Each parameter type must be a subtype of the return type, or Dagger rejects the module at
     * compile time. Renaming or moving either class means editing its fully qualified name on this
     * line.
     */
    @Binds
    abstract fun bindCardRepository(impl: tj.alif.mobi.domain.data.card.CardRepositoryImpl): tj.alif.mobi.domain.data.card.CardRepository

    @Binds
    abstract fun bindConfigRepository(impl: tj.alif.mobi.domain.data.config.ConfigRepositoryImpl): tj.alif.mobi.domain.data.config.ConfigRepository

    @Binds
    abstract fun bindContactRepository(impl: tj.alif.mobi.domain.data.contact.ContactRepositoryImpl): tj.alif.mobi.domain.data.contact.ContactRepository

    @Binds
    abstract fun bindFileDownloadRepository(impl: tj.alif.mobi.domain.data.filedownload.FileDownloadRepositoryImpl): tj.alif.mobi.domain.data.filedownload.FileDownloadRepository

    @Binds
    abstract fun bindPrayTimeRepository(impl: tj.alif.mobi.domain.data.praytime.PrayTimeRepositoryImpl): tj.alif.mobi.domain.data.praytime.PrayTimeRepository

    /**
     * This IProfileRepository lives in domain.data.profile. A second IProfileRepository, in
     * profile.domain.repository, is bound below. Dagger treats them as separate keys, so an
     * injection site gets one or the other purely by the type it imports.
     */
    @Binds
    abstract fun bindProfileIProfileRepository(impl: tj.alif.mobi.domain.data.profile.ProfileRepositoryImpl): tj.alif.mobi.domain.data.profile.IProfileRepository

    @Binds
    abstract fun bindSuperAppRepository(impl: tj.alif.mobi.domain.data.superapp.SuperAppRepositoryImpl): tj.alif.mobi.domain.data.superapp.SuperAppRepository

    /**
     * Use cases may inject the repositories bound in this class. Dagger resolves such chains
     * regardless of where the methods sit, so the order of the file carries no meaning.
     */
    @Binds
    abstract fun bindCardUseCase(impl: tj.alif.mobi.domain.usecase.cards.CardUseCaseImpl): tj.alif.mobi.domain.usecase.cards.CardUseCase

    @Binds
    abstract fun bindConfigUseCase(impl: tj.alif.mobi.domain.usecase.config.ConfigUseCaseImpl): tj.alif.mobi.domain.usecase.config.ConfigUseCase

    @Binds
    abstract fun bindFavoritesUseCase(impl: tj.alif.mobi.domain.usecase.favorites.FavoritesUseCaseImpl): tj.alif.mobi.domain.usecase.favorites.FavoritesUseCase

    /**
     * Carries the "Payment" prefix because two more PaymentUseCase interfaces, in payment.usecase
     * and uz.payment.domain.usecase, are bound below. Dagger refuses two binding methods with the
     * same name in one module, even when their parameter types differ.
     */
    @Binds
    abstract fun bindPaymentPaymentUseCase(impl: tj.alif.mobi.domain.usecase.payment.PaymentUseCaseImpl): tj.alif.mobi.domain.usecase.payment.PaymentUseCase

    /**
     * The five providers use cases keep their implementations in a shared impl subpackage, while
     * the interfaces sit one level up in usecase.providers.
     */
    @Binds
    abstract fun bindGetCategoriesUseCase(impl: tj.alif.mobi.domain.usecase.providers.impl.GetCategoriesUseCaseImpl): tj.alif.mobi.domain.usecase.providers.GetCategoriesUseCase

    @Binds
    abstract fun bindGetProvidersByIdUseCase(impl: tj.alif.mobi.domain.usecase.providers.impl.GetProvidersByIdUseCaseImpl): tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase

    @Binds
    abstract fun bindSearchCategoriesUseCase(impl: tj.alif.mobi.domain.usecase.providers.impl.SearchCategoriesUseCaseImpl): tj.alif.mobi.domain.usecase.providers.SearchCategoriesUseCase

    @Binds
    abstract fun bindGetCategoryByIdUseCase(impl: tj.alif.mobi.domain.usecase.providers.impl.GetCategoryByIdUseCaseImpl): tj.alif.mobi.domain.usecase.providers.GetCategoryByIdUseCase

    @Binds
    abstract fun bindGetTopPaymentsUseCase(impl: tj.alif.mobi.domain.usecase.providers.impl.GetTopPaymentsUseCaseImpl): tj.alif.mobi.domain.usecase.providers.GetTopPaymentsUseCase

    /**
     * Binds the HistoryUseCase from feature.history. Another HistoryUseCase under
     * feature.uz.history is bound to a class of the same simple name, HistoryUseCaseImpl, through
     * bindUzHistoryUseCase.
     */
    @Binds
    abstract fun bindHistoryHistoryUseCase(impl: tj.alif.mobi.feature.history.domain.usecase.HistoryUseCaseImpl): tj.alif.mobi.feature.history.domain.usecase.HistoryUseCase

    @Binds
    abstract fun bindCardsUseCase(impl: tj.alif.mobi.feature.tj.cards.domain.usecase.CardsUseCaseImpl): tj.alif.mobi.feature.tj.cards.domain.usecase.CardsUseCase

    /**
     * Binding one interface twice anywhere in SingletonComponent, in this module or another
     * installed one, is a duplicate-binding compile error. A different implementation therefore
     * replaces this line rather than adding a second one.
     */
    @Binds
    abstract fun bindMyIdUseCase(impl: tj.alif.mobi.feature.uz.myid.usecases.impl.MyIdUseCaseImpl): tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase

    /**
     * Binds the second IProfileRepository, from profile.domain.repository, to a
     * ProfileRepositoryImpl in its own impl subpackage, distinct from the one bound to
     * domain.data.profile above.
     */
    @Binds
    abstract fun bindRepositoryIProfileRepository(impl: tj.alif.mobi.profile.domain.repository.impl.ProfileRepositoryImpl): tj.alif.mobi.profile.domain.repository.IProfileRepository

    /**
     * Binds the second of the three PaymentUseCase interfaces. Its method name carries both
     * package words so it cannot clash with bindPaymentPaymentUseCase or bindUzPaymentUseCase.
     */
    @Binds
    abstract fun bindPaymentUsecasePaymentUseCase(impl: tj.alif.mobi.payment.usecase.impl.PaymentUseCaseImpl): tj.alif.mobi.payment.usecase.PaymentUseCase

    /**
     * Binds the ProfileUseCase from profile.domain.usecase. A separate ProfileUseCase in
     * domain.usecase.profile is bound further down, and the two must keep different method names.
     */
    @Binds
    abstract fun bindProfileDomainProfileUseCase(impl: tj.alif.mobi.profile.domain.usecase.impl.ProfileUseCaseImpl): tj.alif.mobi.profile.domain.usecase.ProfileUseCase

    @Binds
    abstract fun bindBankUseCase(impl: tj.alif.mobi.feature.tj.bank.domain.usecase.BankUseCaseImpl): tj.alif.mobi.feature.tj.bank.domain.usecase.BankUseCase

    @Binds
    abstract fun bindRamadanTimeUseCase(impl: tj.alif.mobi.domain.usecase.ramadantime.RamadanTimeUseCaseImpl): tj.alif.mobi.domain.usecase.ramadantime.RamadanTimeUseCase

    /**
     * Here interface and implementation share the data.remote package. Most other pairs in this
     * class split them between a domain and a data package.
     */
    @Binds
    abstract fun bindSalomRepository(impl: tj.alif.mobi.salom.data.remote.SalomRepositoryImpl): tj.alif.mobi.salom.data.remote.SalomRepository

    /**
     * Binds the FavoriteRepository from domain.data.fav. A different FavoriteRepository in
     * uz.payment.data.remote is bound near the end as bindRemoteFavoriteRepository.
     */
    @Binds
    abstract fun bindFavFavoriteRepository(impl: tj.alif.mobi.domain.data.fav.FavoriteRepositoryImpl): tj.alif.mobi.domain.data.fav.FavoriteRepository

    @Binds
    abstract fun bindPaymentPaymentRepository(impl: tj.alif.mobi.domain.data.payment.PaymentRepositoryImpl): tj.alif.mobi.domain.data.payment.PaymentRepository

    @Binds
    abstract fun bindProvidersProviderRepository(impl: tj.alif.mobi.domain.data.providers.ProvidersRepositoryImpl): tj.alif.mobi.domain.data.providers.ProviderRepository

    /**
     * Binds the HistoryRepository from feature.history.data.remote. The one in
     * feature.uz.history.data.repository is bound later as bindRepositoryHistoryRepository.
     */
    @Binds
    abstract fun bindRemoteHistoryRepository(impl: tj.alif.mobi.feature.history.data.remote.HistoryRepositoryImpl): tj.alif.mobi.feature.history.data.remote.HistoryRepository

    @Binds
    abstract fun bindCardsRepository(impl: tj.alif.mobi.feature.tj.cards.data.CardsRepositoryImpl): tj.alif.mobi.feature.tj.cards.domain.repository.CardsRepository

    /**
     * The implementation lives in installment.data but backs an interface in domain.repositories.
     * Installment implementations are named with "Repo" rather than "Repository", so a search for
     * the longer word misses them.
     */
    @Binds
    abstract fun bindInstallmentProfileRepository(impl: tj.alif.mobi.installment.data.repository.impl.InstallmentProfileRepoImpl): tj.alif.mobi.domain.repositories.InstallmentProfileRepository

    @Binds
    abstract fun bindAuthRepository(impl: tj.alif.mobi.domain.data.auth.AuthRepositoryImpl): tj.alif.mobi.domain.data.auth.AuthRepository

    @Binds
    abstract fun bindResetPinUseCase(impl: tj.alif.mobi.domain.usecase.auth.ResetPinUseCaseImpl): tj.alif.mobi.domain.usecase.auth.ResetPinUseCase

    /**
     * AppDataUseCaseTj and AppDataUseCase, bound further down, are separate interfaces with
     * separate implementations in the same impl package. Each needs its own line.
     */
    @Binds
    abstract fun bindAppDataUseCaseTj(impl: tj.alif.mobi.domain.usecase.appData.impl.AppDataUseCaseImplTj): tj.alif.mobi.domain.usecase.appData.AppDataUseCaseTj

    @Binds
    abstract fun bindSubscriptionUseCase(impl: tj.alif.mobi.domain.usecase.subscription.SubscriptionUseCaseImpl): tj.alif.mobi.domain.usecase.subscription.SubscriptionUseCase

    @Binds
    abstract fun bindSubscriptionRepository(impl: tj.alif.mobi.domain.data.subscription.SubscriptionRepositoryImpl): tj.alif.mobi.domain.data.subscription.SubscriptionRepository

    @Binds
    abstract fun bindUIRepository(impl: tj.alif.mobi.domain.data.ui.UIRepositoryImpl): tj.alif.mobi.domain.data.ui.UIRepository

    @Binds
    abstract fun bindMainUseCase(impl: tj.alif.mobi.feature.tj.main.domain.usecase.impl.MainUseCaseImpl): tj.alif.mobi.feature.tj.main.domain.usecase.MainUseCase

    @Binds
    abstract fun bindCashBackRepository(impl: tj.alif.mobi.domain.data.cashback.CashBackRepositoryImpl): tj.alif.mobi.domain.data.cashback.CashBackRepository

    @Binds
    abstract fun bindSalomConditionUseCase(impl: tj.alif.mobi.salom.domain.SalomConditionUseCaseImpl): tj.alif.mobi.salom.domain.SalomConditionUseCase

    @Binds
    abstract fun bindTipsInConditionUseCase(impl: tj.alif.mobi.salom.domain.TipsInConditionUseCaseImpl): tj.alif.mobi.salom.domain.TipsInConditionUseCase

    @Binds
    abstract fun bindPaymentProviderRepository(impl: tj.alif.mobi.domain.data.providers.PaymentProviderRepositoryImpl): tj.alif.mobi.domain.data.providers.PaymentProviderRepository

    /**
     * TjProfileRepositoryImpl sits in the root data package and backs
     * domain.repository.ProfileRepository. Another ProfileRepository, in domain.repositories, is
     * bound to ProfileRepoImpl below, and the two package names differ only in their last word.
     */
    @Binds
    abstract fun bindRepositoryProfileRepository(impl: tj.alif.mobi.data.TjProfileRepositoryImpl): tj.alif.mobi.domain.repository.ProfileRepository

    /**
     * The seven use cases from here to bindTjProfileUseCase keep their implementations in
     * domain.usecase.impl and their interfaces one package up.
     */
    @Binds
    abstract fun bindChangeMobiNumberUseCase(impl: tj.alif.mobi.domain.usecase.impl.ChangeMobiNumberUseCaseImpl): tj.alif.mobi.domain.usecase.ChangeMobiNumberUseCase

    @Binds
    abstract fun bindDocumentsUseCase(impl: tj.alif.mobi.domain.usecase.impl.DocumentsUseCaseImpl): tj.alif.mobi.domain.usecase.DocumentsUseCase

    @Binds
    abstract fun bindNotificationSettingsUseCase(impl: tj.alif.mobi.domain.usecase.impl.NotificationSettingsUseCaseImpl): tj.alif.mobi.domain.usecase.NotificationSettingsUseCase

    @Binds
    abstract fun bindPrivacyUseCase(impl: tj.alif.mobi.domain.usecase.impl.PrivacyUseCaseImpl): tj.alif.mobi.domain.usecase.PrivacyUseCase

    @Binds
    abstract fun bindProfileMenuUseCase(impl: tj.alif.mobi.domain.usecase.impl.ProfileMenuUseCaseImpl): tj.alif.mobi.domain.usecase.ProfileMenuUseCase

    @Binds
    abstract fun bindThemeUseCase(impl: tj.alif.mobi.domain.usecase.impl.ThemeUseCaseImpl): tj.alif.mobi.domain.usecase.ThemeUseCase

    @Binds
    abstract fun bindTjProfileUseCase(impl: tj.alif.mobi.domain.usecase.impl.TjProfileUseCaseImpl): tj.alif.mobi.domain.usecase.TjProfileUseCase

    /**
     * NoBillingPaymentUseCase comes from qrpayment.domain and is unrelated in type to showqr's
     * NoBillingUseCase, which is bound later.
     */
    @Binds
    abstract fun bindNoBillingPaymentUseCase(impl: tj.alif.mobi.qrpayment.domain.NoBillingPaymentUseCaseImpl): tj.alif.mobi.qrpayment.domain.NoBillingPaymentUseCase

    @Binds
    abstract fun bindAttoUseCase(impl: tj.alif.mobi.uzatto.domain.usecases.AttoUseCaseImpl): tj.alif.mobi.uzatto.domain.usecases.AttoUseCase

    @Binds
    abstract fun bindAttoRepository(impl: tj.alif.mobi.domain.data.atto.AttoRepositoryImpl): tj.alif.mobi.domain.data.atto.AttoRepository

    /**
     * The Uzbek favorites repository and use case sit in their own uz subpackages. They do not
     * conflict with the FavoritesUseCase and FavoriteRepository bound earlier.
     */
    @Binds
    abstract fun bindFavoritesUzRepository(impl: tj.alif.mobi.domain.data.fav.uz.FavoritesUzRepositoryImpl): tj.alif.mobi.domain.data.fav.uz.FavoritesUzRepository

    @Binds
    abstract fun bindFavoritesUzUseCase(impl: tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCaseImpl): tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase

    @Binds
    abstract fun bindCashOutRepository(impl: tj.alif.mobi.cashout.data.CashOutRepositoryImpl): tj.alif.mobi.cashout.domain.CashOutRepository

    @Binds
    abstract fun bindWithdrawalsCashRepository(impl: tj.alif.mobi.cashout.data.WithdrawalsCashRepositoryImpl): tj.alif.mobi.cashout.domain.WithdrawalsCashRepository

    /**
     * Both classes here lie in tj.alif.frequenttransfers rather than tj.alif.mobi. They must still
     * be on this module's compile classpath, since the types are named directly.
     */
    @Binds
    abstract fun bindGetFrequentsUseCase(impl: tj.alif.frequenttransfers.domain.usecaseimpl.GetFrequentsUseCaseImpl): tj.alif.frequenttransfers.domain.usecase.GetFrequentsUseCase

    @Binds
    abstract fun bindOnboardingUseCase(impl: tj.alif.mobi.domain.usecase.onboarding.OnboardingUseCaseImpl): tj.alif.mobi.domain.usecase.onboarding.OnboardingUseCase

    @Binds
    abstract fun bindPrayTimeUseCase(impl: tj.alif.mobi.domain.usecase.praytime.PrayTimeUseCaseImpl): tj.alif.mobi.domain.usecase.praytime.PrayTimeUseCase

    /**
     * Binds the InvoiceUseCase from alifservices. The InvoiceUseCase in showqr.domain.usecases is
     * a separate key, bound below as bindShowqrInvoiceUseCase.
     */
    @Binds
    abstract fun bindInvoiceUseCaseInvoiceUseCase(impl: tj.alif.mobi.alifservices.domain.invoiceUseCase.InvoiceUseCaseImpl): tj.alif.mobi.alifservices.domain.invoiceUseCase.InvoiceUseCase

    @Binds
    abstract fun bindUserCreditsUseCase(impl: tj.alif.mobi.alifservices.domain.creditsUseCase.UserCreditsUseCaseImpl): tj.alif.mobi.alifservices.domain.creditsUseCase.UserCreditsUseCase

    @Binds
    abstract fun bindDepositAccountUseCase(impl: tj.alif.mobi.alifservices.domain.depositUseCase.DepositAccountUseCaseImpl): tj.alif.mobi.alifservices.domain.depositUseCase.DepositAccountUseCase

    @Binds
    abstract fun bindProviderCheckerRepository(impl: tj.alif.mobi.domain.data.providers.ProviderCheckerRepositoryImpl): tj.alif.mobi.domain.data.providers.ProviderCheckerRepository

    /**
     * TestGroupRepository has a single binding. Its use case exists twice, in main.domain.usecase
     * and domain.usecase, both bound below under different method names.
     */
    @Binds
    abstract fun bindTestGroupRepository(impl: tj.alif.mobi.domain.repositories.impl.TestGroupRepositoryImpl): tj.alif.mobi.domain.repositories.TestGroupRepository

    @Binds
    abstract fun bindMiniAppUseCase(impl: tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCaseImpl): tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCase

    @Binds
    abstract fun bindMixPanelUseCase(impl: tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCaseImpl): tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCase

    /**
     * Binds the second ProfileUseCase, from domain.usecase.profile, whose implementation sits in
     * its impl subpackage.
     */
    @Binds
    abstract fun bindProfileProfileUseCase(impl: tj.alif.mobi.domain.usecase.profile.impl.ProfileUseCaseImpl): tj.alif.mobi.domain.usecase.profile.ProfileUseCase

    @Binds
    abstract fun bindAutoPaymentSharedDataRepository(impl: tj.alif.mobi.favorites.data.sharedDataRepository.AutoPaymentSharedDataRepositoryImpl): tj.alif.mobi.favorites.data.sharedDataRepository.AutoPaymentSharedDataRepository

    @Binds
    abstract fun bindFilterUseCase(impl: tj.alif.mobi.feature.uz.history.domain.usecases.impl.FilterUseCaseImpl): tj.alif.mobi.feature.uz.history.domain.usecases.FilterUseCase

    @Binds
    abstract fun bindUzHistoryUseCase(impl: tj.alif.mobi.feature.uz.history.domain.usecases.impl.HistoryUseCaseImpl): tj.alif.mobi.feature.uz.history.domain.usecases.HistoryUseCase

    /**
     * Binds the TestGroupUseCase from main.domain.usecase. The "Main" prefix separates it from
     * bindTestGroupUseCase, which binds the domain.usecase interface.
     */
    @Binds
    abstract fun bindMainTestGroupUseCase(impl: tj.alif.mobi.main.domain.usecase.TestGroupUseCaseImpl): tj.alif.mobi.main.domain.usecase.TestGroupUseCase

    /**
     * In showqr the implementations are declared in domain.repositories and the interfaces in
     * data.repositories. The binding only needs the subtype relation, not any particular package
     * layering.
     */
    @Binds
    abstract fun bindInvoiceRepository(impl: tj.alif.mobi.showqr.domain.repositories.InvoiceRepositoryImpl): tj.alif.mobi.showqr.data.repositories.InvoiceRepository

    @Binds
    abstract fun bindQrRepository(impl: tj.alif.mobi.showqr.domain.repositories.QrRepositoryImpl): tj.alif.mobi.showqr.data.repositories.QrRepository

    /**
     * The implementation's name is spelled InVoiceUseCaseImpl, with a capital V, and must be
     * written exactly that way here.
     */
    @Binds
    abstract fun bindShowqrInvoiceUseCase(impl: tj.alif.mobi.showqr.domain.usecases.impl.InVoiceUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.InvoiceUseCase

    @Binds
    abstract fun bindNoBillingUseCase(impl: tj.alif.mobi.showqr.domain.usecases.impl.NoBillingUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.NoBillingUseCase

    @Binds
    abstract fun bindAccountUseCase(impl: tj.alif.mobi.uz.payment.domain.impl.AccountUseCaseImpl): tj.alif.mobi.uz.payment.domain.usecase.AccountUseCase

    @Binds
    abstract fun bindRakhmatUseCase(impl: tj.alif.mobi.uz.payment.domain.impl.RakhmatUseCaseImpl): tj.alif.mobi.uz.payment.domain.usecase.RakhmatUseCase

    @Binds
    abstract fun bindAutoDetectNumberUseCase(impl: tj.alif.mobi.feature.tj.providers.payment_mobile.domain.useCase.AutoDetectNumberUseCaseImpl): tj.alif.mobi.feature.tj.providers.payment_mobile.domain.useCase.AutoDetectNumberUseCase

    /**
     * ProfileRepoImpl backs the domain.repositories ProfileRepository, not the domain.repository
     * one bound to TjProfileRepositoryImpl above.
     */
    @Binds
    abstract fun bindRepositoriesProfileRepository(impl: tj.alif.mobi.domain.repositories.impl.ProfileRepoImpl): tj.alif.mobi.domain.repositories.ProfileRepository

    @Binds
    abstract fun bindTestGroupUseCase(impl: tj.alif.mobi.domain.usecase.TestGroupUseCaseImpl): tj.alif.mobi.domain.usecase.TestGroupUseCase

    @Binds
    abstract fun bindAppDataUseCase(impl: tj.alif.mobi.domain.usecase.appData.impl.AppDataUseCaseImpl): tj.alif.mobi.domain.usecase.appData.AppDataUseCase

    @Binds
    abstract fun bindPaymentProvidersUseCase(impl: tj.alif.mobi.domain.usecase.providers.impl.PaymentProviderUseCaseImpl): tj.alif.mobi.domain.usecase.providers.PaymentProvidersUseCase

    @Binds
    abstract fun bindProviderCheckerUseCase(impl: tj.alif.mobi.domain.usecase.providers.impl.ProviderCheckerUseCaseImpl): tj.alif.mobi.domain.usecase.providers.ProviderCheckerUseCase

    /**
     * The limit-and-commission use case and the transfer use case share the
     * domain.usecase.transfer package. Their repository, TransferRepository, is bound a few lines
     * below.
     */
    @Binds
    abstract fun bindLimitAndCommissionUseCase(impl: tj.alif.mobi.domain.usecase.transfer.LimitAndCommissionUseCaseImpl): tj.alif.mobi.domain.usecase.transfer.LimitAndCommissionUseCase

    @Binds
    abstract fun bindTransferUseCase(impl: tj.alif.mobi.domain.usecase.transfer.TransferUseCaseImpl): tj.alif.mobi.domain.usecase.transfer.TransferUseCase

    @Binds
    abstract fun bindHomeUseCase(impl: tj.alif.mobi.home.domain.usecases.impl.HomeUseCaseImpl): tj.alif.mobi.home.domain.usecases.HomeUseCase

    /**
     * Both the notification use case and its repository are declared under
     * news_notifications.data, in separate usecase and repository subpackages.
     */
    @Binds
    abstract fun bindNotificationUseCase(impl: tj.alif.mobi.news_notifications.data.usecase.NotificationUseCaseImpl): tj.alif.mobi.news_notifications.data.usecase.NotificationUseCase

    @Binds
    abstract fun bindNotificationRepository(impl: tj.alif.mobi.news_notifications.data.repository.NotificationRepositoryImpl): tj.alif.mobi.news_notifications.data.repository.NotificationRepository

    @Binds
    abstract fun bindTransferRepository(impl: tj.alif.mobi.domain.data.transfer.TransferRepositoryImpl): tj.alif.mobi.domain.data.transfer.TransferRepository

    /**
     * The installment identification, questionnaire, main, merchant and credit repositories all
     * use "RepoImpl" names in installment.data.repository.impl.
     */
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
    abstract fun bindInstallmentMainRepository(impl: tj.alif.mobi.installment.data.repository.impl.InstallmentMainRepoImpl): tj.alif.mobi.installment.data.repository.InstallmentMainRepository

    @Binds
    abstract fun bindInstallmentMerchantRepository(impl: tj.alif.mobi.installment.data.repository.impl.MerchantRepoImpl): tj.alif.mobi.installment.data.repository.MerchantRepository

    @Binds
    abstract fun bindInstallmentCreditRepository(impl: tj.alif.mobi.installment.data.repository.impl.InstallmentCreditsRepoImpl): tj.alif.mobi.installment.data.repository.InstallmentCreditRepository

    /**
     * InstallActUseCaseImpl has a shorter name than the InstallmentActUseCase interface it is
     * bound to.
     */
    @Binds
    abstract fun bindInstallmentActUseCase(impl: tj.alif.mobi.installment.domain.impl.InstallActUseCaseImpl): tj.alif.mobi.installment.domain.InstallmentActUseCase

    @Binds
    abstract fun bindInstallmentAddContactUseCase(impl: tj.alif.mobi.installment.domain.impl.InstallmentAddContactUseCaseImpl): tj.alif.mobi.installment.domain.InstallmentAddContactUseCase

    /**
     * CashBackRepo from feature.tj.cashbacks and CashBackRepository from domain.data.cashback are
     * different interfaces, each bound once.
     */
    @Binds
    abstract fun bindCashBackRepo(impl: tj.alif.mobi.feature.tj.cashbacks.data.impl.CashBackMainRepoImpl): tj.alif.mobi.feature.tj.cashbacks.data.CashBackRepo

    @Binds
    abstract fun bindCashBackUseCase(impl: tj.alif.mobi.feature.tj.cashbacks.domain.usecase.impl.CashBackUseCaseImpl): tj.alif.mobi.feature.tj.cashbacks.domain.usecase.CashBackUseCase

    @Binds
    abstract fun bindMapsRepository(impl: tj.alif.mobi.maps.data.MapsRepositoryImpl): tj.alif.mobi.maps.domain.repository.MapsRepository

    /**
     * The implementation is spelled MapUseCaseImp, without a trailing "l", and must be named that
     * way here.
     */
    @Binds
    abstract fun bindMapUseCase(impl: tj.alif.mobi.maps.domain.usecase.MapUseCaseImp): tj.alif.mobi.maps.domain.usecase.MapUseCase

    @Binds
    abstract fun bindPaidMonitoringUseCase(impl: tj.alif.mobi.feature.uz.history.domain.usecases.impl.PaidMonitoringUseCaseImpl): tj.alif.mobi.feature.uz.history.domain.usecases.PaidMonitoringUseCase

    @Binds
    abstract fun bindRepositoryHistoryRepository(impl: tj.alif.mobi.feature.uz.history.data.repository.impl.HistoryRepositoryImpl): tj.alif.mobi.feature.uz.history.data.repository.HistoryRepository

    @Binds
    abstract fun bindAutoPaymentsUseCase(impl: tj.alif.mobi.favorites.domain.AutoPaymentsUseCaseImpl): tj.alif.mobi.favorites.domain.AutoPaymentsUseCase

    @Binds
    abstract fun bindMyHomePayUseCase(impl: tj.alif.mobi.myhome.domain.usecase.impl.MyHomePayUseCaseImpl): tj.alif.mobi.myhome.domain.usecase.MyHomePayUseCase

    @Binds
    abstract fun bindMyHomeUseCase(impl: tj.alif.mobi.myhome.domain.usecase.impl.MyHomeUseCaseImpl): tj.alif.mobi.myhome.domain.usecase.MyHomeUseCase

    @Binds
    abstract fun bindSearchUseCase(impl: tj.alif.mobi.search.domain.usecases.impl.SearchUseCaseImpl): tj.alif.mobi.search.domain.usecases.SearchUseCase

    @Binds
    abstract fun bindMyHomeRepository(impl: tj.alif.mobi.myhome.data.repositories.impl.MyHomeRepositoryImpl): tj.alif.mobi.myhome.data.repositories.MyHomeRepository

    @Binds
    abstract fun bindSearchRepository(impl: tj.alif.mobi.search.data.source.impl.SearchRepositoryImpl): tj.alif.mobi.search.data.source.SearchRepository

    /**
     * The three international transfer use cases each keep interface and implementation together
     * in one subpackage of feature.tj.transfers.domain.
     */
    @Binds
    abstract fun bindTransferByFioUseCase(impl: tj.alif.mobi.feature.tj.transfers.domain.internationalTransferByFio.TransferByFioUseCaseImpl): tj.alif.mobi.feature.tj.transfers.domain.internationalTransferByFio.TransferByFioUseCase

    @Binds
    abstract fun bindInternationalTransferCardUseCase(impl: tj.alif.mobi.feature.tj.transfers.domain.internationalTransferCard.InternationalTransferCardUseCaseImpl): tj.alif.mobi.feature.tj.transfers.domain.internationalTransferCard.InternationalTransferCardUseCase

    @Binds
    abstract fun bindInternationalTransferPaymentUseCase(impl: tj.alif.mobi.feature.tj.transfers.domain.internationalTransferPayment.InternationalTransferPaymentUseCaseImpl): tj.alif.mobi.feature.tj.transfers.domain.internationalTransferPayment.InternationalTransferPaymentUseCase

    /**
     * From here to bindUzVideoUseCase come the feature.uz.installment interfaces, with
     * implementations in impl subpackages beside them.
     */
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

    /**
     * This AuthRepository shares its simple name with domain.data.auth.AuthRepository, bound
     * earlier, hence the "Uz" prefix on the method.
     */
    @Binds
    abstract fun bindUzAuthRepository(impl: tj.alif.mobi.feature.uz.installment.domain.repositories.impl.AuthRepositoryImpl): tj.alif.mobi.feature.uz.installment.domain.repositories.AuthRepository

    @Binds
    abstract fun bindUzInstallmentRepository(impl: tj.alif.mobi.feature.uz.installment.domain.repositories.impl.InstallmentRepositoryImpl): tj.alif.mobi.feature.uz.installment.domain.repositories.InstallmentRepository

    /**
     * This MerchantRepository shares its simple name with
     * installment.data.repository.MerchantRepository, bound earlier as
     * bindInstallmentMerchantRepository.
     */
    @Binds
    abstract fun bindUzMerchantRepository(impl: tj.alif.mobi.feature.uz.installment.domain.repositories.impl.MerchantRepositoryImpl): tj.alif.mobi.feature.uz.installment.domain.repositories.MerchantRepository

    @Binds
    abstract fun bindUzActivityAreaFileUploadUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.ActivityAreaFileUploadUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.ActivityAreaFileUploadUseCase

    @Binds
    abstract fun bindUzActivityAreaUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.ActivityAreaUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.ActivityAreaUseCase

    @Binds
    abstract fun bindUzAddCardInstallmentUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.AddCardInstallmentUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.AddCardInstallmentUseCase

    @Binds
    abstract fun bindUzAddContactUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.AddContactUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.AddContactUseCase

    @Binds
    abstract fun bindUzFaqUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.FaqUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.FaqUseCase

    @Binds
    abstract fun bindUzFormUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.FormUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.FormUseCase

    @Binds
    abstract fun bindUzInstallmentUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.InstallmentUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.InstallmentUseCase

    @Binds
    abstract fun bindUzMerchantUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.MerchantUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.MerchantUseCase

    @Binds
    abstract fun bindUzNasiyaCardUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.NasiyaCardUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.NasiyaCardUseCase

    @Binds
    abstract fun bindUzOnboardingNavigationUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.OnboardingNavigationUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.OnboardingNavigationUseCase

    @Binds
    abstract fun bindUzVideoUseCase(impl: tj.alif.mobi.feature.uz.installment.domain.usecases.impl.VideoUseCaseImpl): tj.alif.mobi.feature.uz.installment.domain.usecases.VideoUseCase

    /**
     * This PaymentRepository from uz.payment.data.remote is a separate key from
     * domain.data.payment.PaymentRepository, bound earlier as bindPaymentPaymentRepository.
     */
    @Binds
    abstract fun bindRemotePaymentRepository(impl: tj.alif.mobi.uz.payment.data.remote.impl.PaymentRepositoryImpl): tj.alif.mobi.uz.payment.data.remote.PaymentRepository

    @Binds
    abstract fun bindFavoriteUseCase(impl: tj.alif.mobi.uz.payment.domain.impl.FavoriteUseCaseImpl): tj.alif.mobi.uz.payment.domain.usecase.FavoriteUseCase

    /**
     * Binds the third PaymentUseCase, from uz.payment.domain.usecase. Its implementation shares
     * the simple name PaymentUseCaseImpl with the other two.
     */
    @Binds
    abstract fun bindUzPaymentUseCase(impl: tj.alif.mobi.uz.payment.domain.impl.PaymentUseCaseImpl): tj.alif.mobi.uz.payment.domain.usecase.PaymentUseCase

    @Binds
    abstract fun bindProviderUseCase(impl: tj.alif.mobi.uz.payment.domain.impl.ProviderUseCaseImpl): tj.alif.mobi.uz.payment.domain.usecase.ProviderUseCase

    @Binds
    abstract fun bindRemoteFavoriteRepository(impl: tj.alif.mobi.uz.payment.data.remote.impl.FavoriteRepositoryImpl): tj.alif.mobi.uz.payment.data.remote.FavoriteRepository

    @Binds
    abstract fun bindRemoteProviderRepository(impl: tj.alif.mobi.uz.payment.data.remote.impl.ProviderRepositoryImpl): tj.alif.mobi.uz.payment.data.remote.ProviderRepository

    /**
     * Binds the BmlUseCase from showqr.domain.usecases. The last method binds a different
     * BmlUseCase, from bml.domain.usecase.
     */
    @Binds
    abstract fun bindShowqrBmlUseCase(impl: tj.alif.mobi.showqr.domain.usecases.impl.BmlUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.BmlUseCase

    /**
     * The interface name ends in "ShowQrUseCases", plural, while its implementation is
     * ShowQrUseCaseImpl.
     */
    @Binds
    abstract fun bindShowQrUseCases(impl: tj.alif.mobi.showqr.domain.usecases.impl.ShowQrUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.ShowQrUseCases

    @Binds
    abstract fun bindBmlRepository(impl: tj.alif.mobi.showqr.domain.repositories.BmlRepositoryImpl): tj.alif.mobi.showqr.data.repositories.BmlRepository

    @Binds
    abstract fun bindQrUseCase(impl: tj.alif.mobi.showqr.domain.usecases.impl.QrUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.QrUseCase

    /**
     * Adding an interface takes one more method of this shape, given a name that no other method
     * in this class already uses.
     */
    @Binds
    abstract fun bindBmlBmlUseCase(impl: tj.alif.mobi.bml.domain.usecase.BmlUseCaseImpl): tj.alif.mobi.bml.domain.usecase.BmlUseCase
}
