// Stand-in for Yandex MapKit's com.yandex.mapkit.mapview.MapView (maps.mobile is served by no registry
// here): a view that holds a map window and draws nothing.
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mapkit.map.MapWindow

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mapWindow: MapWindow = MapWindow { width to height }

    var isStarted: Boolean = false
        private set

    fun onStart() { isStarted = true }

    fun onStop() { isStarted = false }
}
