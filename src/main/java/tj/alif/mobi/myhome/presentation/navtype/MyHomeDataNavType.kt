/*
 * Lets a nullable MyHomeData travel as a navigation argument, converting it for Bundle,
 * SavedStateHandle and route-string use. Bundle and saved-state access store the object as a
 * Parcelable directly, while route strings go through the injected Parcelable serializer.
 * serializeValue and parseValue form a pair: null becomes a percent-encoded marker, and any other
 * value becomes the serializer's route string, URL-encoded.
 */
package tj.alif.mobi.myhome.presentation.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import tj.alif.mobi.myhome.data.model.response.MyHomeData

val myHomeDataNavType = MyHomeDataNavType(
    stringSerializer = DefaultParcelableNavTypeSerializer(MyHomeData::class.java)
)

class MyHomeDataNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<MyHomeData?>() {
    override fun put(bundle: Bundle, key: String, value: MyHomeData?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): MyHomeData? {
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): MyHomeData? {
        return savedStateHandle[key]
    }

    override fun parseValue(value: String): MyHomeData? {
        // Compares against the percent-decoded form of the null marker that serializeValue writes.
        return if (value == "\u0002null\u0003")
            null
        else (stringSerializer.fromRouteString(value) as MyHomeData)
    }

    override fun serializeValue(value: MyHomeData?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            // Encoding lets reserved characters in the serializer output sit inside a route.
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }
}
