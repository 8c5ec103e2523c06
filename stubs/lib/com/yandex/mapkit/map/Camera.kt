// Stand-in for Yandex MapKit's camera types in com.yandex.mapkit.map (maps.mobile is served by no registry
// here): CameraPosition, CameraListener, CameraUpdateReason, VisibleRegion, CameraCallback.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float) {
    constructor() : this(Point(), 0f, 0f, 0f)
}

enum class CameraUpdateReason { GESTURES, APPLICATION }

fun interface CameraListener {
    fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean)
}

class VisibleRegion(val topLeft: Point, val topRight: Point, val bottomLeft: Point, val bottomRight: Point)
