// Stand-in for Yandex MapKit's com.yandex.mapkit.geometry.Point (com.yandex.android:maps.mobile is served
// by no registry here): a latitude/longitude pair.
package com.yandex.mapkit.geometry

class Point(val latitude: Double, val longitude: Double) {
    constructor() : this(0.0, 0.0)

    override fun toString(): String = "Point($latitude, $longitude)"
}
