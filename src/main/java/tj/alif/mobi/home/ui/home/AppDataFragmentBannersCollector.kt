/*
 * Collects banner resources and appends each result to the shared section list as a single banners
 * block. It then tells the fragment to refresh its sections.
 */
package tj.alif.mobi.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.HomeModel
import tj.alif.mobi.core.model.appdata.HomeRecyclerViewType
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.utils.addItem

internal class AppDataFragmentBannersCollector(
    private val sectionModelArrayList: ArrayList<HomeModel>,
    private val fragment: AppDataFragment
) : FlowCollector<Resource<List<MiniAppPayload>>> {

    override suspend fun emit(value: Resource<List<MiniAppPayload>>) {
        // A null or empty model becomes an empty list, so a banners block is still added when no
        // banners arrive.
        val banners = if (!value.model.isNullOrEmpty()) value.model else arrayListOf()
        val bannerBlock = HomeModel("", "", HomeRecyclerViewType.BANNERS_BLOCK, banners)
        // The index equals the current size, so addItem receives the position just past the last
        // existing section.
        val index = sectionModelArrayList.size
        sectionModelArrayList.addItem(index, bannerBlock)
        fragment.notifySectionsChanged()
    }
}
