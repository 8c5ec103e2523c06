/*
 * Serializes the set of seen onboarding names with Gson into a JSON array under "onboarding" and
 * saves it through viewModel.saveConfig.
 */
package tj.alif.mobi.home.ui.home

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

internal fun HomeFragment.saveOnboarding(newSet: HashSet<String>) {
    val obj: JSONObject = JSONObject()
        .put(
            "onboarding",
            JSONArray(
                Gson().toJson(
                    newSet
                )
            )
        )
    viewModel.saveConfig(obj)
}
