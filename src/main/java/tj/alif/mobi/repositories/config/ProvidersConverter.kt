/*
 * Turns a possibly null list of ProviderCategory items into JSON with Gson.
 */
package tj.alif.mobi.repositories.config

import com.google.gson.Gson

import tj.alif.mobi.repositories.home.ProviderCategory

class ProvidersConverter {
    fun listToJson(value: List<ProviderCategory?>?): String = Gson().toJson(value)
}
