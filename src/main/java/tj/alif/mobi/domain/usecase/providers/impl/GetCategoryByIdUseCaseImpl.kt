/*
 * Looks up one category by id in the local database and reports it as a single ResultData emission
 * on a cold Flow. The DAO row is converted with toCategoriesPayload. A missing row becomes an
 * error value, not an empty success.
 */
package tj.alif.mobi.domain.usecase.providers.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.dao.CategoriesDao
import tj.alif.mobi.core.database.entity.provider.toCategoriesPayload
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.domain.usecase.providers.GetCategoryByIdUseCase

class GetCategoryByIdUseCaseImpl @Inject constructor(private val categoriesDao: CategoriesDao) :
    GetCategoryByIdUseCase {

    override fun invoke(id: Int): Flow<ResultData<CategoriesPayload?>> {
        // An exception thrown here is emitted by catch as an error value; the DAO call runs on
        // IO.
        return flow<ResultData<CategoriesPayload?>> {
            val categoriesById = categoriesDao.getCategoryById(id)
            // A null from the DAO means no stored category. The error then carries "empty", so
            // collectors get exactly one emission whether the row exists, is absent, or the lookup
            // throws.
            if (categoriesById != null)emit(ResultData.success(categoriesById.toCategoriesPayload()))
            else emit(ResultData.error(Throwable("empty")))
        }.catch { emit(ResultData.error(it)) }
            .flowOn(Dispatchers.IO)
    }
}
