package tj.alif.mobi.core.model.provider

import com.google.gson.GsonBuilder

/**
 * Builds a new Gson each call and emits indented multi-line JSON.
 */
fun ProviderCheckParams.toJson(): String {
    val gson = GsonBuilder().setPrettyPrinting().create()
    return gson.toJson(this)
}
