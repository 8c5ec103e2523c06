/*
 * Maps the user's credit info stream to the one-day credit due on a given date, passing loading
 * and error states through as typed Resource values.
 */
package tj.alif.mobi.salom.domain

import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.credit.OneDayCredits
import tj.alif.mobi.salom.data.remote.SalomRepository

class OneDayCreditsUseCase @Inject constructor(private val salomRepository: SalomRepository) {

    operator fun invoke(date: LocalDate): Flow<Resource<OneDayCredits>> = salomRepository.getUserCreditsInfo()
        .map {
            if (it is Resource.Success) {
                // Only the first credit line is searched; a null model, no credit lines or a null
                // list all end up as Empty below.
                val creditData = it.model?.creditLines?.firstOrNull()?.oneDays
                // isEqual compares calendar dates only, and the first match wins when several
                // entries share the date.
                creditData?.firstOrNull { model ->
                    model.nextPaymentDate.isEqual(date)
                }?.let { oneDay ->
                    Resource.Success(oneDay)
                } ?: kotlin.run { Resource.Empty() }
            } else if (it is Resource.Loading) {
                Resource.Loading()
            } else if (it is Resource.Error) {
                Resource.Error(it.message ?: "", it.code)
            } else {
                Resource.Empty()
            }
        }
}
