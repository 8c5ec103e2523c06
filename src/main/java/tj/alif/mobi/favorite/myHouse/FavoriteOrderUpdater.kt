/*
 * On a response with code 200 and a non-empty favorites list, sets the pending favorite's order
 * from the list.
 */
package tj.alif.mobi.favorite.myHouse

import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad

internal class FavoriteOrderUpdater(private val favoritePayload: FavoritePayLoad) :
    (AppDataModel) -> Unit {
    override fun invoke(model: AppDataModel) {
        if (model.code == 200) {
            // Place the new favorite after the last existing one
            if (model.payload?.favorites?.isNotEmpty() == true)
                // It uses the last item in the list, not the largest order: if the last favorite
                // has order 4, the new one gets 5. Otherwise the order stays unchanged.
                favoritePayload.order = model.payload?.favorites!!.last().order + 1
        }
    }
}
