/*
 * Provides a flow of open-Salom-docs resources that emits a single Loading state and then
 * completes.
 */
package tj.alif.mobi.salom.data.remote

import kotlinx.coroutines.flow.flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.salom.OpenSalomDocsModel

val emptyOpenSalomDocsResources = flow<Resource<OpenSalomDocsModel>> {
    emit(Resource.Loading())
}
