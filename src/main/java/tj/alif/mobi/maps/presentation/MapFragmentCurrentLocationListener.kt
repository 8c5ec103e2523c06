/*
 * Turns a location fix into map updates: it reports the fix as a Point through currentPoint, adds
 * a placemark with the given icon there and moves the fragment's camera to it, in that order.
 */
package tj.alif.mobi.maps.presentation

import android.location.Location
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

class MapFragmentCurrentLocationListener(
    private val currentPoint: (Point) -> Unit,
    private val fragment: MapFragment,
    private val imageProvider: ImageProvider,
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // A null location does nothing: no callback, no marker and no camera move.
        location?.let {
            currentPoint(
                Point(
                    location.latitude,
                    location.longitude
                )
            )
            // Each non-null fix adds a new placemark, and earlier placemarks are not removed here.
            fragment.binding.mapKitView.mapWindow.map.mapObjects.addPlacemark {
                it.geometry = Point(
                    location.latitude,
                    location.longitude
                )
                it.setIcon(imageProvider)
            }
            fragment.moveCameraToPoint(
                Point(
                    location.latitude,
                    location.longitude
                )
            )
        }
    }
}
