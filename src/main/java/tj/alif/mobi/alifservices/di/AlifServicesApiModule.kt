package tj.alif.mobi.alifservices.di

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
 * Plain factory functions with no caching. Every call builds a new repository around the given
 * API, so a caller that wants one shared instance must keep the result itself.
 */
object AlifServicesApiModule {

    // Provide Repository Module

    fun provideDepositAccountRepository(
        api: DepositsApi
    ): DepositAccountRepository {
        return DepositAccountRepositoryImpl(
            depositsApi = api
        )
    }

    fun provideInvoiceRepository(
        api: PayInvoiceApi
    ): InvoiceRepository {
        return InvoiceRepositoryImpl(
            userInvoiceApi = api
        )
    }

    fun provideUserCreditsRepository(
        api: UserCreditsApi
    ): UserCreditsRepository {
        return UserCreditsRepositoryImpl(
            userCreditsApi = api
        )
    }
}
