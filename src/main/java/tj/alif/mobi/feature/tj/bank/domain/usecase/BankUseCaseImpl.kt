/*
 * Serves mini-apps by asking the super-app repository for the "Bank" section, and turns one
 * card-repository call into a Resource stream.
 */
package tj.alif.mobi.feature.tj.bank.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.domain.data.superapp.SuperAppRepository

class BankUseCaseImpl @Inject constructor(
    private val cardRepository: CardRepository,
    private val superAppRepository: SuperAppRepository,
) : BankUseCase {
    override suspend fun bankMiniApp(): Flow<List<MiniAppPayload>> =
        superAppRepository.getMiniAppBySection("Bank")

    override fun loadCards(): Flow<Resource<List<CardPayload>>> {
        return flow {
            val model = cardRepository.loadCardsAsync()
            // Success needs a non-null response, code 200 and a non-null payload; a code-200
            // response with no payload still becomes an Error.
            if (model != null && model.code == 200 && model.payload != null) {
                emit(Resource.Success(model.payload!!))
            } else {
                // A null response gives an empty message and code -1.
                emit(Resource.Error(message = model?.message.orEmpty(), code = model?.code ?: -1))
            }
        }
            .onStart { emit(Resource.Loading()) }
            .flowOn(Dispatchers.IO)
    }
}
