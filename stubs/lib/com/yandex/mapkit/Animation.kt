// Stand-in for Yandex MapKit's com.yandex.mapkit.Animation (maps.mobile is served by no registry here):
// how a camera move is animated, and for how many seconds.
package com.yandex.mapkit

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
