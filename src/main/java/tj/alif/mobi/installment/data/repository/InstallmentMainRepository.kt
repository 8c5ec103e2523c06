/*
 * Gathers the main installment data sources: limits, profile, installments, merchant categories,
 * applications, QR invoice payments and FAQs. Nearly every data method returns a Flow of Resource,
 * and calls that send data take request bodies prebuilt by the caller. The last four methods are
 * plain synchronous getters that return values directly.
 */
package tj.alif.mobi.installment.data.repository

import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.FaqModel
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.model.installment.InstallmentApplicationModel
import tj.alif.mobi.core.model.installment.invoice.InvoiceCalculatorData
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.model.installment.profile.InstallmentLimitPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentProfilePayload

interface InstallmentMainRepository {
    fun getLimits(): Flow<Resource<InstallmentLimitPayload>>
    fun getProfile(): Flow<Resource<InstallmentProfilePayload>>
    fun getInstallmentApp(): Flow<Resource<InstallmentRegionsModel>>
    fun getInstallments(): Flow<Resource<List<Installment>>>
    fun getCategories(): Flow<Resource<List<MerchantCategory>>>
    /**
     * Unlike getCategories, this flow emits bare lists with no Resource wrapper, so it carries no
     * Resource status for the caller to check.
     */
    fun getCachedCategories(): Flow<List<MerchantCategory>>
    fun getApplications(): Flow<Resource<InstallmentApplicationModel>>
    fun changePhoneNumberAuthorize(): Flow<Resource<Int>>
    /**
     * All three QR invoice methods take raw RequestBody values, so the caller builds and encodes
     * each payload. The calculate call yields a list of calculator entries, while the create call
     * reports only a Boolean.
     */
    fun getActiveInvoiceQRPayment(invoiceBody: RequestBody): Flow<Resource<InvoiceQRPaymentPayload>>
    fun getInvoiceCalculateQRPayment(calculateBody: RequestBody): Flow<Resource<List<InvoiceCalculatorData>>>
    fun createCreditInvoiceQRPayment(payBody: RequestBody): Flow<Resource<Boolean>>
    /**
     * The passport id goes in as a plain String, and the result is an Int wrapped in Resource, the
     * same shape changePhoneNumberAuthorize returns.
     */
    fun sendPassportToAuthorize(passportId: String): Flow<Resource<Int>>
    /**
     * The cached variant has the same Resource of FaqModel type as both remote FAQ sources, so one
     * consumer can handle any of the three.
     */
    fun getCachedFaqs(): Flow<Resource<FaqModel>>
    fun getInstallmentFaqs(): Flow<Resource<FaqModel>>
    fun getNasiyaFaqs(): Flow<Resource<FaqModel>>
    /**
     * These getters have neither Flow nor suspend, so callers read the value directly without
     * collecting or launching a coroutine.
     */
    fun getSuccessPopUpState(): Boolean
    fun getInstallmentBaseUrl(): String
    fun getCardBaseUrl(): String
    fun getSelectedLanguage(): String
}
