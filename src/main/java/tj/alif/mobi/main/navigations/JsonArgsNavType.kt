package tj.alif.mobi.main.navigations

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import java.lang.reflect.Type

/**
 * The nav type of a destination argument that is neither a string nor a number nor a flag (a model, a list, a
 * navArgs class), carried in the route as JSON. Written by hand where compose-destinations (KSP, which Maven
 * lacks) would generate one nav type a class.
 */
class JsonArgsNavType<T : Any>(private val type: Type) : DestinationsNavType<T?>() {

    override fun put(bundle: Bundle, key: String, value: T?) {
        bundle.putString(key, value?.let { gson.toJson(it) })
    }

    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let { gson.fromJson(it, type) }

    override fun get(savedStateHandle: SavedStateHandle, key: String): T? =
        savedStateHandle.get<String>(key)?.let { gson.fromJson(it, type) }

    override fun parseValue(value: String): T? = if (value == "\u0002null\u0003") null else gson.fromJson(value, type)

    override fun serializeValue(value: T?): String =
        if (value == null) "%02null%03" else Uri.encode(gson.toJson(value))

    companion object {
        private val gson = Gson()
    }
}
