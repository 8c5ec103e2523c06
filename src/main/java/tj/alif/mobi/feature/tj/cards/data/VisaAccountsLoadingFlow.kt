/*
 * Emits one Resource.Loading and completes, giving a loading state typed for CardBalanceModel
 * collectors.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardBalanceModel

fun flowVisaAccountsLoading() = flow<Resource<CardBalanceModel>> {
    emit(Resource.Loading())
}
