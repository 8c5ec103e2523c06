/*
 * Declares the cash-out data contract. Each of its four calls returns a Flow of Resource values,
 * so callers collect emissions instead of receiving a direct return value.
 */
package tj.alif.mobi.cashout.domain

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.cashout.CashAccount
import tj.alif.mobi.core.model.cashout.CashOutBody
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.Terminal

interface CashOutRepository {

    fun getTerminals(): Flow<Resource<List<Terminal>>>
    fun getAccounts(): Flow<Resource<List<CashAccount>>>
    fun cashOut(body: CashOutBody): Flow<Resource<InfoModel>>
    /**
     * Unlike the list-returning calls, the limit arrives as one Double wrapped in Resource.
     */
    fun getLimits(): Flow<Resource<Double>>

}
