/*
 * Exposes, as flows of Resource, the user's identification status and the UI blocks for the remote
 * identification screen.
 */
package tj.alif.mobi.feature.tj.identification.data

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.UiBodiesModel
import tj.alif.mobi.core.model.salom.IdentificationStatus

interface IOnlineIdentificationRepository {
    fun getIdentificationStatus(): Flow<Resource<IdentificationStatus>>
    fun getUiData(): Flow<Resource<List<UiBodiesModel>?>>

}
