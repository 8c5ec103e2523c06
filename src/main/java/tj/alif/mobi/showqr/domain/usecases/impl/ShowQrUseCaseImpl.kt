/*
 * Exposes QR feature data as flows built from the card repository, profile DAO and a TOTP
 * generator, plus a suspend refresh delegated to the config repository. Each mapping runs per
 * emission, so consumers see updates whenever the underlying cached or live source changes.
 */
package tj.alif.mobi.showqr.domain.usecases.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.showqr.domain.usecases.ShowQrUseCases
import tj.alif.mobi.showqr.util.TotpGenerator

class ShowQrUseCaseImpl @Inject constructor(
    private val cardRepository: CardRepository,
    private val profileDao: ProfileDao,
    private val configRepository: ConfigRepository
) : ShowQrUseCases {

    override fun generateTotp(cardSecretKey: String): Flow<String> {
        return flow {
            // Emits exactly one code per collection, computed on Default, so callers must
            // re-collect to get a fresh code.
            val totp = TotpGenerator().generate(cardSecretKey)
            emit(totp)
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Null entries are dropped, then the list is sorted ascending by positionOrder; sortedBy is
     * stable, so ties keep cache order.
     */
    override fun getCards(): Flow<List<CardData>> =
        cardRepository
            .getCachedCards()
            .map { cards -> cards.filterNotNull().sortedBy { it.positionOrder } }

    override fun getProfile(): Flow<ProfileData> =
        profileDao
            .getLiveProfile()
            .map {
                // A null profile still emits, with empty names and null ids.
                ProfileData(
                    firstName = it?.firstName.orEmpty(),
                    lastName = it?.lastName.orEmpty(),
                    limitsProfileId = it?.limitsProfileId,
                    id = it?.id
                )
            }
            .flowOn(Dispatchers.IO)

    override suspend fun updateInstallmentStatus() {
        // The caller suspends on IO until the update finishes.
        withContext(Dispatchers.IO) {
            configRepository.updateNasiyaLimit()
        }
    }
}
