/*
 * Declares what the QR display needs: a card list, the profile, and a TOTP code flow built from a
 * card secret key, plus an installment status refresh.
 */
package tj.alif.mobi.showqr.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.common.ProfileData

interface ShowQrUseCases {
    suspend fun updateInstallmentStatus()

    fun generateTotp(cardSecretKey: String) : Flow<String>

    fun getCards(): Flow<List<CardData>>
    fun getProfile(): Flow<ProfileData>


}
