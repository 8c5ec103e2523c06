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
    abstract fun bindBmlBmlUseCase(impl: tj.alif.mobi.bml.domain.usecase.BmlUseCaseImpl): tj.alif.mobi.bml.domain.usecase.BmlUseCase























    abstract fun bindMiniAppUseCase(impl: tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCaseImpl): tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCase

    @Binds
    abstract fun bindOnboardingUseCase(impl: tj.alif.mobi.domain.usecase.onboarding.OnboardingUseCaseImpl): tj.alif.mobi.domain.usecase.onboarding.OnboardingUseCase


















    @Binds
    abstract fun bindTransferByFioUseCase(impl: tj.alif.mobi.feature.tj.transfers.domain.internationalTransferByFio.TransferByFioUseCaseImpl): tj.alif.mobi.feature.tj.transfers.domain.internationalTransferByFio.TransferByFioUseCase

    @Binds
    abstract fun bindInternationalTransferCardUseCase(impl: tj.alif.mobi.feature.tj.transfers.domain.internationalTransferCard.InternationalTransferCardUseCaseImpl): tj.alif.mobi.feature.tj.transfers.domain.internationalTransferCard.InternationalTransferCardUseCase

    @Binds
    abstract fun bindInternationalTransferPaymentUseCase(impl: tj.alif.mobi.feature.tj.transfers.domain.internationalTransferPayment.InternationalTransferPaymentUseCaseImpl): tj.alif.mobi.feature.tj.transfers.domain.internationalTransferPayment.InternationalTransferPaymentUseCase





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



































    abstract fun bindRakhmatUseCase(impl: tj.alif.mobi.uz.payment.domain.impl.RakhmatUseCaseImpl): tj.alif.mobi.uz.payment.domain.usecase.RakhmatUseCase






    @Binds
    abstract fun bindUzAuthRepository(impl: tj.alif.mobi.feature.uz.installment.domain.repositories.impl.AuthRepositoryImpl): tj.alif.mobi.feature.uz.installment.domain.repositories.AuthRepository

    @Binds
    abstract fun bindUzInstallmentRepository(impl: tj.alif.mobi.feature.uz.installment.domain.repositories.impl.InstallmentRepositoryImpl): tj.alif.mobi.feature.uz.installment.domain.repositories.InstallmentRepository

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

    @Binds
    abstract fun bindShowqrBmlUseCase(impl: tj.alif.mobi.showqr.domain.usecases.impl.BmlUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.BmlUseCase

    @Binds
    abstract fun bindShowQrUseCases(impl: tj.alif.mobi.showqr.domain.usecases.impl.ShowQrUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.ShowQrUseCases





    @Binds
    abstract fun bindBmlRepository(impl: tj.alif.mobi.showqr.domain.repositories.BmlRepositoryImpl): tj.alif.mobi.showqr.data.repositories.BmlRepository



    @Binds
    abstract fun bindQrUseCase(impl: tj.alif.mobi.showqr.domain.usecases.impl.QrUseCaseImpl): tj.alif.mobi.showqr.domain.usecases.QrUseCase
}
