// Stand-in for Yandex MapKit's com.yandex.mapkit.map.Map and MapWindow (maps.mobile is served by no
// registry here): keeps the camera, tells camera listeners of each move and works out the visible region
// from the view's size in Web Mercator; it draws nothing.
package com.yandex.mapkit.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class Map internal constructor(private val size: () -> Pair<Int, Int>) {
    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }

    var cameraPosition: CameraPosition = CameraPosition()
        private set

    val mapObjects: MapObjectCollection = MapObjectCollection(this)

    private val cameraListeners = ArrayList<CameraListener>()

    fun addCameraListener(listener: CameraListener) { cameraListeners.add(listener) }

    fun removeCameraListener(listener: CameraListener) { cameraListeners.remove(listener) }

    fun move(position: CameraPosition) = move(position, null, null)

    /** Moves the camera at once (nothing is animated here) and reports the finished move. */
    fun move(position: CameraPosition, animation: Animation?, callback: CameraCallback?) {
        cameraPosition = position
        cameraListeners.toList().forEach { it.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true) }
        callback?.onMoveFinished(true)
    }

    /** The corners of what a view of the current size shows around the camera target (no tilt or turn). */
    val visibleRegion: VisibleRegion
        get() {
            val (w, h) = size().let { (w, h) -> (if (w > 0) w else 1080) to (if (h > 0) h else 1920) }
            val (cx, cy) = worldPixels(cameraPosition.target, cameraPosition.zoom)
            fun at(x: Double, y: Double) = fromWorldPixels(x, y, cameraPosition.zoom)
            return VisibleRegion(
                topLeft = at(cx - w / 2.0, cy - h / 2.0),
                topRight = at(cx + w / 2.0, cy - h / 2.0),
                bottomLeft = at(cx - w / 2.0, cy + h / 2.0),
                bottomRight = at(cx + w / 2.0, cy + h / 2.0)
            )
        }

    internal companion object {
        private fun worldSize(zoom: Float) = 256.0 * 2.0.pow(zoom.toDouble())

        fun worldPixels(p: Point, zoom: Float): Pair<Double, Double> {
            val s = worldSize(zoom)
            val lat = p.latitude.coerceIn(-85.05112878, 85.05112878) * PI / 180
            val x = (p.longitude + 180) / 360 * s
            val y = (1 - ln(tan(lat) + 1 / kotlin.math.cos(lat)) / PI) / 2 * s
            return x to y
        }

        fun fromWorldPixels(x: Double, y: Double, zoom: Float): Point {
            val s = worldSize(zoom)
            val lon = x / s * 360 - 180
            val n = PI * (1 - 2 * y / s)
            val lat = atan(0.5 * (exp(n) - exp(-n))) * 180 / PI
            return Point(lat, lon)
        }
    }
}

class MapWindow internal constructor(size: () -> Pair<Int, Int>) {
    val map: Map = Map(size)
}
