package tj.alif.mobi.common.extensions

import org.json.JSONArray
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

/**
 * Helpers for the favorite requests built by hand as JSON.
 */
object FavoriteHelper {

    /**
     * A favorite's provider fields in the form the favorite endpoints take: one {"id", "val"}
     * object per field, in list order.
     */
    fun generateProviderFields(providerFields: List<ProviderFieldsModel>): JSONArray =
        ProviderFieldsModel.toJsonArray(providerFields)
}
