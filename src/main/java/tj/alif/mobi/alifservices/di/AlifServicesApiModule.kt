/*
 * Binds each credit, deposit and invoice repository interface to its implementation for Hilt, so
 * injected code receives a repository that wraps the matching Retrofit API interface from the
 * network module. The providers carry no scope annotation, so Dagger calls them again for every
 * injection and each consumer gets a new repository instance.
 */
package tj.alif.mobi.alifservices.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tj.alif.mobi.alifservices.data.credits.UserCreditsRepository
import tj.alif.mobi.alifservices.data.credits.UserCreditsRepositoryImpl
import tj.alif.mobi.alifservices.data.deposits.DepositAccountRepository
import tj.alif.mobi.alifservices.data.deposits.DepositAccountRepositoryImpl
import tj.alif.mobi.alifservices.data.invoice.InvoiceRepository
import tj.alif.mobi.alifservices.data.invoice.InvoiceRepositoryImpl
import tj.alif.mobi.core.network.retrofit.DepositsApi
import tj.alif.mobi.core.network.retrofit.PayInvoiceApi
import tj.alif.mobi.core.network.retrofit.UserCreditsApi

/**
 * Because the module is a Kotlin object, Dagger calls these providers directly without creating a
 * module instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object AlifServicesApiModule {

    // Provide Repository Module

    @Provides
    fun provideDepositAccountRepository(
        api: DepositsApi
    ): DepositAccountRepository {
        return DepositAccountRepositoryImpl(
            api = api
        )
    }

    @Provides
    fun provideInvoiceRepository(
        api: PayInvoiceApi
    ): InvoiceRepository {
        return InvoiceRepositoryImpl(
            paymentApi = api
        )
    }

    @Provides
    fun provideUserCreditsRepository(
        api: UserCreditsApi
    ): UserCreditsRepository {
        return UserCreditsRepositoryImpl(
            remoteDataSource = api
        )
    }
}
