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

    abstract fun bindMiniAppUseCase(impl: tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCaseImpl): tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCase

    @Binds
    abstract fun bindOnboardingUseCase(impl: tj.alif.mobi.domain.usecase.onboarding.OnboardingUseCaseImpl): tj.alif.mobi.domain.usecase.onboarding.OnboardingUseCase

    abstract fun bindRakhmatUseCase(impl: tj.alif.mobi.uz.payment.domain.impl.RakhmatUseCaseImpl): tj.alif.mobi.uz.payment.domain.usecase.RakhmatUseCase
}
