// Stand-in for Yandex MapKit's map objects in com.yandex.mapkit.map (maps.mobile is served by no registry
// here): placemarks, collections and clusters kept as plain state; nothing is drawn.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

abstract class MapObject {
    var isVisible: Boolean = true
    var userData: Any? = null
    /**
     * This stub holds tap listeners strongly, while MapKit holds them weakly, so a listener that
     * nothing else references keeps firing here but may be collected in MapKit.
     */
    internal val tapListeners = ArrayList<MapObjectTapListener>()

    fun addTapListener(listener: MapObjectTapListener) { tapListeners.add(listener) }

    fun removeTapListener(listener: MapObjectTapListener) { tapListeners.remove(listener) }

    /** What a tap on this object at [point] would do: the listeners in turn until one takes it. */
    fun tap(point: Point): Boolean = tapListeners.toList().any { it.onMapObjectTap(this, point) }
}

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

fun interface PlacemarkCreatedCallback {
    fun onPlacemarkCreated(placemark: PlacemarkMapObject)
}

open class MapObjectCollection internal constructor(internal val map: Map) : MapObject() {
    internal val children = ArrayList<MapObject>()

    val placemarks: List<PlacemarkMapObject> get() = children.filterIsInstance<PlacemarkMapObject>()

    open fun addPlacemark(): PlacemarkMapObject = PlacemarkMapObject(Point()).also { children.add(it) }

    fun addPlacemark(callback: PlacemarkCreatedCallback): PlacemarkMapObject =
        addPlacemark().also { callback.onPlacemarkCreated(it) }

    fun addCollection(): MapObjectCollection = MapObjectCollection(map).also { children.add(it) }

    fun addClusterizedPlacemarkCollection(listener: ClusterListener): ClusterizedPlacemarkCollection =
        ClusterizedPlacemarkCollection(map, listener).also { children.add(it) }

    fun remove(mapObject: MapObject) { children.remove(mapObject) }

    fun clear() { children.clear() }
}

fun interface ClusterListener {
    fun onClusterAdded(cluster: Cluster)
}

fun interface ClusterTapListener {
    fun onClusterTap(cluster: Cluster): Boolean
}

class Cluster internal constructor(val placemarks: List<PlacemarkMapObject>, val appearance: PlacemarkMapObject) {
    val size: Int get() = placemarks.size
    internal val tapListeners = ArrayList<ClusterTapListener>()

    fun addClusterTapListener(listener: ClusterTapListener) { tapListeners.add(listener) }

    fun removeClusterTapListener(listener: ClusterTapListener) { tapListeners.remove(listener) }

    fun tap(): Boolean = tapListeners.toList().any { it.onClusterTap(this) }
}

class ClusterizedPlacemarkCollection internal constructor(map: Map, private val listener: ClusterListener) :
    MapObjectCollection(map) {

    var clusters: List<Cluster> = emptyList()
        private set

    /**
     * Groups the placemarks lying within [clusterRadius] screen pixels of one another at the current
     * zoom into clusters (none beyond [minZoom]) and tells the listener of each new cluster.
     */
    fun clusterPlacemarks(clusterRadius: Double, minZoom: Int) {
        // Clusters are formed only on this call, from the current zoom; MapKit reclusters as the
        // zoom changes, and this stub does not.
        val zoom = map.cameraPosition.zoom
        if (zoom > minZoom) { clusters = emptyList(); return }
        val left = placemarks.toMutableList()
        val made = ArrayList<Cluster>()
        while (left.isNotEmpty()) {
            val seed = left.removeAt(0)
            val (sx, sy) = Map.worldPixels(seed.geometry, zoom)
            val group = mutableListOf(seed)
            val rest = left.iterator()
            while (rest.hasNext()) {
                val p = rest.next()
                val (x, y) = Map.worldPixels(p.geometry, zoom)
                if (Math.hypot(x - sx, y - sy) <= clusterRadius) { group.add(p); rest.remove() }
            }
            if (group.size > 1) {
                val centre = Point(group.map { it.geometry.latitude }.average(), group.map { it.geometry.longitude }.average())
                made.add(Cluster(group, PlacemarkMapObject(centre)))
            }
        }
        clusters = made
        made.forEach { listener.onClusterAdded(it) }
    }
}
