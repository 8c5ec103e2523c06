// Stand-in for Yandex MapKit's com.yandex.mapkit.MapKitFactory and MapKit (maps.mobile is served by no
// registry here): holds the API key and whether the map engine is started; it renders nothing.
package com.yandex.mapkit

import android.content.Context

class MapKit internal constructor() {
    var isStarted: Boolean = false
        private set

    fun onStart() { isStarted = true }

    fun onStop() { isStarted = false }
}

object MapKitFactory {
    private var apiKey: String? = null
    private var instance: MapKit? = null

    /** Must come before [initialize], once per process, as in MapKit. */
    @JvmStatic
    fun setApiKey(key: String) {
        check(apiKey == null || apiKey == key) { "The API key may be set only once" }
        apiKey = key
    }

    @JvmStatic
    fun initialize(@Suppress("UNUSED_PARAMETER") context: Context) {
        checkNotNull(apiKey) { "MapKitFactory.setApiKey must be called before initialize" }
        if (instance == null) instance = MapKit()
    }

    @JvmStatic
    fun getInstance(): MapKit = checkNotNull(instance) { "MapKitFactory.initialize was not called" }
}
