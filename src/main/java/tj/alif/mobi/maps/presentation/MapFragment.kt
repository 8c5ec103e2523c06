/*
 * Shows a map of points of one kind, chosen by the type in the MapsArg argument: offices, top-up
 * terminals, cashback stores, a combined ATM, office and terminal view, or merchants by default.
 * On create it sets up MapKit, centres the camera on dushanbePoint and checks location permission.
 * With permission it fetches the device location and loads lists through getMapsWithUserPoint;
 * without it, it loads lists through getMapsDefault and asks for permission. Every finished camera
 * move sends a new map request around the camera target, and updateVisiblePoints turns points
 * inside the visible region into clustered placemarks, skipping coordinates already placed. The
 * binding, view model and camera and location helpers are internal, so the collector, callback and
 * permission helper classes built with this fragment can use them.
 */
package tj.alif.mobi.maps.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tj.abubakr.maps.R
import tj.abubakr.maps.databinding.FragmentMapBinding
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.maps.MapFilterModel
import tj.alif.mobi.core.model.maps.MapRequest
import tj.alif.mobi.core.model.maps.MapsArg
import tj.alif.mobi.core.model.maps.MapsList
import tj.alif.mobi.core.model.maps.MapsParams
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.maps.presentation.utils.MapsType
import tj.alif.mobi.maps.presentation.viewModel.MapViewModel
import tj.alif.mobi.maps.presentation.viewModel.intents.MapIntents
import tj.alif.mobi.maps.presentation.viewModel.intents.MapIntents.LoadMapsList

/**
 * Hilt injects the view model. The fragment is its own CameraListener and registers itself on the
 * map in onCreateView, so onCameraPositionChanged receives every camera move of its map.
 */
@AndroidEntryPoint(Fragment::class)
class MapFragment : Hilt_MapFragment(), CameraListener {
    /**
     * Inflated on first access and then kept for the fragment instance, so every method here,
     * including moveCameraToPoint called from onCreate, works on the same views.
     */
    internal val binding by lazy { FragmentMapBinding.inflate(layoutInflater) }
    /**
     * requireArguments throws when the fragment has no arguments at all. A missing ARG_MAP entry
     * gives null, and every when on mapsArgs?.type then takes its else (merchants) branch.
     */
    private val mapsArgs by lazy { requireArguments().getParcelable<MapsArg>(ARG_MAP) }
    /**
     * Coordinates already turned into placemarks. updateVisiblePoints compares them by exact
     * latitude and longitude equality to skip repeats; in this class the list is only added to.
     */
    private val currentPoints = mutableListOf<Point>()
    internal val viewModel: MapViewModel by viewModels()
    /**
     * Every LoadMapsListForMap request built outside onCameraPositionChanged takes its coordinates
     * from this point, including those in getMapsWithUserPoint; the camera also starts here.
     */
    internal val dushanbePoint = Point(38.5809177, 68.7934628)
    /**
     * Bearing and tilt used for every camera move made through moveCameraToPoint.
     */
    private val azimuth = 350f
    private val tilt = 30f
    private val placemarkList = mutableListOf<PlacemarkMapObject>()
    private val cashedMapList = mutableListOf<MapsList>()
    /**
     * Created on first use, when requireContext can already return a context.
     */
    private val fusedLocationClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }
    /**
     * Registered on first access; the permission result is handed to
     * MapFragmentLocationPermissionCallback together with this fragment.
     */
    private val locationPermissionRequest by lazy {
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MapFragmentLocationPermissionCallback(this)
        )
    }
    /**
     * Found from mapSheet in the binding on first use.
     */
    internal val bottomSheetBehavior by lazy { BottomSheetBehavior.from(binding.mapSheet) }

    /**
     * Fine or coarse permission is each enough to fetch the device location and load lists around
     * it. With neither, the default lists are loaded first so the map has data, then both
     * permissions are requested at once. Every branch sets showDialogSittings to false. Called
     * from onCreate and from the my-location button.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.showDialogSittings.value = false
            getCurrentLocation {
                getMapsWithUserPoint(it)
            }
        } else if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.showDialogSittings.value = false
            getCurrentLocation {
                getMapsWithUserPoint(it)
            }
        } else {
            getMapsDefault()
            viewModel.showDialogSittings.value = false
            locationPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    private fun createBitmapFromVector(context: Context, @DrawableRes drawableId: Int): Bitmap? {
        // Returns null when the drawable resource can't be loaded.
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        // The bitmap takes the drawable's intrinsic size; createBitmap throws for a width or
        // height of zero or less, so the drawable must report a positive intrinsic size.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        ) ?: return null
        val canvas = Canvas(bitmap)
        // Bounds cover the whole canvas, so the drawable is drawn at exactly the bitmap's size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Looks only at the GPS provider: the flag becomes true when GPS is off and false when it is
     * on, whatever the network provider's state.
     */
    private fun enableGpsProvider() {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        viewModel.showGPSDialogSittings.value = !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Returns without ever calling currentPoint when neither location permission is granted.
     * Otherwise it updates the GPS dialog flag, then asks the fused provider for one fix at
     * balanced power accuracy; on success MapFragmentCurrentLocationListener receives the
     * callback, this fragment and the icon.
     */
    internal fun getCurrentLocation(currentPoint: (Point) -> Unit) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        val cancellationTokenSource = CancellationTokenSource()
        // The current-location icon is built before the request so it is ready when the listener
        // runs.
        val iconProvider =
            ImageProvider.fromBitmap(
                createBitmapFromVector(
                    requireContext(),
                    R.drawable.ic_current_location_listener,
                )
            )
        enableGpsProvider()
        fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            cancellationTokenSource.token
        ).addOnSuccessListener(
            MapFragmentCurrentLocationListener(currentPoint, this, iconProvider)
        )
    }

    /**
     * For the argument's type it sets the toolbar title and filter list, then dispatches two
     * intents in order: LoadMapsList with MapsParams, and LoadMapsListForMap built from
     * dushanbePoint. lifecycleScope runs on Dispatchers.Main.immediate, so called on the main
     * thread the body starts at once, and it is cancelled when the fragment is destroyed.
     */
    internal fun getMapsDefault() {
        lifecycleScope.launch {
            when (mapsArgs?.type) {
                MapsType.SERVICE_POINTS.type -> {
                    binding.tvToolbarTitle.text = getString(R.string.map_points_alif_offices)
                    // Offices and terminals show no filters.
                    viewModel.listMapFilter = (emptyList())
                    viewModel.onEventDispatcher(
                        LoadMapsList(
                            params = MapsParams(
                                type = MapsType.SERVICE_POINTS.type
                            )
                        )
                    )
                    // Radius 10000 here for offices, terminals, cashback and the combined view;
                    // only the merchants branch uses 3000.
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = MapsType.SERVICE_POINTS.type,
                                latTopLeft = dushanbePoint.latitude,
                                lngBottomRight = dushanbePoint.longitude,
                                radius = 10000,
                            )
                        )
                    )
                }

                MapsType.TERMINALS.type -> {
                    binding.tvToolbarTitle.text = getString(R.string.top_up_terminal_map)
                    viewModel.listMapFilter = (emptyList())
                    // Terminal requests add withAlif = true, in both the list and the map request.
                    viewModel.onEventDispatcher(
                        LoadMapsList(
                            params = MapsParams(
                                type = MapsType.TERMINALS.type,
                                withAlif = true,
                            )
                        )
                    )
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = MapsType.TERMINALS.type,
                                latTopLeft = dushanbePoint.latitude,
                                lngBottomRight = dushanbePoint.longitude,
                                radius = 10000,
                                withAlif = true
                            )
                        )
                    )

                }

                MapsType.CASHBACK.type -> {
                    binding.tvToolbarTitle.text = getString(R.string.map_merchant_title)
                    // Each category from the arguments becomes a filter, and only entries equal to
                    // the first are selected. Example: ["Food", "Cafe"] gives Food selected and
                    // Cafe not. A null list skips map entirely, so the !! is reached only for a
                    // non-null list.
                    viewModel.listMapFilter = (mapsArgs?.cashbackListCategories?.map {
                        MapFilterModel(
                            name = it,
                            type = MapsType.CASHBACK.type,
                            isSelected = mapsArgs?.cashbackListCategories!!.first() == it,
                        )
                    } ?: emptyList())
                    // Missing categories become an empty map.
                    viewModel.categoriesForCashBack = (mapsArgs?.categories ?: hashMapOf())
                    // Because the first filter is always selected, withoutGlobal is true whenever
                    // at least one category is given, and false for a missing or empty list.
                    viewModel.withoutGlobal = viewModel.listMapFilter.firstOrNull()?.isSelected ?: false
                    viewModel.onEventDispatcher(
                        LoadMapsList(
                            params = MapsParams(
                                type = MapsType.CASHBACK.type,
                                withoutGlobal = viewModel.withoutGlobal,
                            )
                        )
                    )
                    // Only this default cashback request carries priceLevel = 10.
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = MapsType.CASHBACK.type,
                                latTopLeft = dushanbePoint.latitude,
                                lngBottomRight = dushanbePoint.longitude,
                                radius = 10000,
                                priceLevel = 10,
                                withoutGlobal = viewModel.withoutGlobal
                            )
                        )
                    )
                }

                MapsType.ATMS.type -> {
                    binding.tvToolbarTitle.text = getString(R.string.menu_map)
                    // Three filters for offices, ATMs and terminals; the request type joins the
                    // three type strings with commas in ATMs, offices, terminals order, so one
                    // request asks for all three kinds.
                    val listMapFilters = listOf(
                        MapFilterModel(
                            name = getString(R.string.map_points_alif_offices),
                            type = MapsType.SERVICE_POINTS.type
                        ),
                        MapFilterModel(
                            name = getString(R.string.map_filter_atm_title),
                            type = MapsType.ATMS.type
                        ),
                        MapFilterModel(
                            name = getString(R.string.map_filter_terminal_title),
                            type = MapsType.TERMINALS.type
                        )
                    )
                    viewModel.listMapFilter = (listMapFilters)
                    viewModel.onEventDispatcher(
                        LoadMapsList(
                            params = MapsParams(
                                type = "${MapsType.ATMS.type},${MapsType.SERVICE_POINTS.type},${MapsType.TERMINALS.type}"
                            )
                        )
                    )
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = "${MapsType.ATMS.type},${MapsType.SERVICE_POINTS.type},${MapsType.TERMINALS.type}",
                                latTopLeft = dushanbePoint.latitude,
                                lngBottomRight = dushanbePoint.longitude,
                                radius = 10000,
                            )
                        )
                    )
                }

                else -> {
                    // Reached for MERCHANTS and for any other or missing type; the filters come
                    // from the view model.
                    binding.tvToolbarTitle.text = getString(R.string.map_merchant_pay_here)
                    viewModel.listMapFilter = (viewModel.getMerchantFilter())
                    viewModel.onEventDispatcher(
                        LoadMapsList(
                            params = MapsParams(
                                type = MapsType.MERCHANTS.type,
                            )
                        )
                    )
                    // Merchants start with a 3000 radius and page 1.
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = MapsType.MERCHANTS.type,
                                latTopLeft = dushanbePoint.latitude,
                                lngBottomRight = dushanbePoint.longitude,
                                radius = 3000,
                                page = 1,
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Same branches as getMapsDefault, with three differences: the user's point is stored first,
     * the list is loaded with getMapsAndResetList instead of a LoadMapsList intent, and the
     * merchants branch uses radius 10000 and the cashback request has no priceLevel. The map
     * requests are still built from dushanbePoint.
     */
    internal fun getMapsWithUserPoint(point: Point) {
        lifecycleScope.launch {
            // Stored before any of the view model calls below run.
            viewModel.currentUserLocation = (point)
            when (mapsArgs?.type) {
                MapsType.SERVICE_POINTS.type -> {
                    binding.tvToolbarTitle.text = getString(R.string.map_points_alif_offices)
                    viewModel.listMapFilter = (emptyList())
                    viewModel.getMapsAndResetList(MapsType.SERVICE_POINTS.type)
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = MapsType.SERVICE_POINTS.type,
                                latTopLeft = dushanbePoint.latitude,
                                lngBottomRight = dushanbePoint.longitude,
                                radius = 10000,
                            )
                        )
                    )
                }

                MapsType.TERMINALS.type -> {
                    binding.tvToolbarTitle.text = getString(R.string.top_up_terminal_map)
                    viewModel.listMapFilter = (emptyList())
                    viewModel.getMapsAndResetList(MapsType.TERMINALS.type, withAlif = true)
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = MapsType.TERMINALS.type,
                                latTopLeft = dushanbePoint.latitude,
                                lngBottomRight = dushanbePoint.longitude,
                                radius = 10000,
                                withAlif = true
                            )
                        )
                    )
                }

                MapsType.CASHBACK.type -> {
                    binding.tvToolbarTitle.text = getString(R.string.map_merchant_title)
                    viewModel.listMapFilter = (mapsArgs?.cashbackListCategories?.map {
                        MapFilterModel(
                            name = it,
                            type = MapsType.CASHBACK.type,
                            isSelected = mapsArgs?.cashbackListCategories!!.first() == it,
                        )
                    } ?: emptyList())
                    viewModel.categoriesForCashBack = (mapsArgs?.categories ?: hashMapOf())
                    viewModel.withoutGlobal = viewModel.listMapFilter.firstOrNull()?.isSelected ?: false
                    // withoutGlobal is computed from the filters just set, so this call and the
                    // map request below carry the same value.
                    viewModel.getMapsAndResetList(MapsType.CASHBACK.type, withoutGlobal = viewModel.withoutGlobal)
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = MapsType.CASHBACK.type,
                                latTopLeft = dushanbePoint.latitude,
                                lngBottomRight = dushanbePoint.longitude,
                                radius = 10000,
                                withoutGlobal = viewModel.withoutGlobal
                            )
                        )
                    )
                }

                MapsType.ATMS.type -> {
                    binding.tvToolbarTitle.text = getString(R.string.menu_map)
                    val listMapFilters = listOf(
                        MapFilterModel(
                            name = getString(R.string.map_points_alif_offices),
                            type = MapsType.SERVICE_POINTS.type
                        ),
                        MapFilterModel(
                            name = getString(R.string.map_filter_atm_title),
                            type = MapsType.ATMS.type
                        ),
                        MapFilterModel(
                            name = getString(R.string.map_filter_terminal_title),
                            type = MapsType.TERMINALS.type
                        )
                    )
                    viewModel.listMapFilter = (listMapFilters)
                    viewModel.getMapsAndResetList("${MapsType.ATMS.type},${MapsType.SERVICE_POINTS.type},${MapsType.TERMINALS.type}")
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = "${MapsType.ATMS.type},${MapsType.SERVICE_POINTS.type},${MapsType.TERMINALS.type}",
                                latTopLeft = dushanbePoint.latitude,
                                lngBottomRight = dushanbePoint.longitude,
                                radius = 10000,
                            )
                        )
                    )
                }

                else -> {
                    binding.tvToolbarTitle.text = getString(R.string.map_merchant_pay_here)
                    viewModel.listMapFilter = (viewModel.getMerchantFilter())
                    viewModel.getMapsAndResetList(services1 = MapsType.MERCHANTS.type)
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = MapsType.MERCHANTS.type,
                                latTopLeft = dushanbePoint.latitude,
                                lngBottomRight = dushanbePoint.longitude,
                                radius = 10000,
                                page = 1
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Keeps the fixed azimuth and tilt and animates smoothly over 1 (seconds in MapKit's
     * Animation). Without a zoom argument it lands at 15; no completion callback is used.
     */
    internal fun moveCameraToPoint(point: Point, zoom: Float = 15f) {
        binding.mapKitView.mapWindow.map.move(
            CameraPosition(point, zoom, azimuth, tilt),
            Animation(Animation.Type.SMOOTH, 1F),
            null
        )
    }

    /**
     * Zooms out two levels about the current target, e.g. from 15 to 13.
     */
    private fun unZooming() {
        moveCameraToPoint(
            binding.mapKitView.mapWindow.map.cameraPosition.target,
            binding.mapKitView.mapWindow.map.cameraPosition.zoom - 2f
        )
    }

    /**
     * Each call adds a new clusterized collection to the map that holds only this call's new
     * placemarks, so clustering groups placemarks within one call's batch.
     */
    internal fun updateVisiblePoints(mapsList: List<MapsList>) {
        // A cluster's icon is its size drawn by viewToBitmap; tapping it moves to zoom 20 at the
        // cluster's position, and returning true marks the tap as handled.
        val clusterListener = ClusterListener { cluster ->
            cluster.appearance.setIcon(ImageProvider.fromBitmap(viewToBitmap(cluster.size)))
            cluster.addClusterTapListener {
                moveCameraToPoint(cluster.appearance.geometry, 20f)
                true
            }
        }
        val clusterizedPlacemarkCollection =
            binding.mapKitView.mapWindow.map.mapObjects.addClusterizedPlacemarkCollection(
                clusterListener
            )
        // The visible region is read once, before filtering, so points are judged against the
        // camera at the moment of the call.
        val vr = binding.mapKitView.mapWindow.map.visibleRegion
        // only points inside the visible region that are not on the map yet
        mapsList.toSet()
            .filter {
                // Null coordinates throw here. Example: with bottomLeft (38.5, 68.7) and topRight
                // (38.6, 68.9), an item at (38.55, 68.8) passes and one at (38.7, 68.8) is
                // dropped.
                it.latitude!! in vr.bottomLeft.latitude..vr.topRight.latitude &&
                        it.longitude!! in vr.bottomLeft.longitude..vr.topRight.longitude
            }.filter { mList ->
                currentPoints.none { it.latitude == mList.latitude && it.longitude == mList.longitude }
            }.also { list ->
                if (list.isNotEmpty()) {
                    // Empty after filtering means nothing is added and clusterPlacemarks is not
                    // called.
                    list.forEach { mList ->
                        currentPoints.add(Point(mList.latitude!!, mList.longitude!!))
                        val placmeMarkViewProvider = clusterizedPlacemarkCollection.addPlacemark()
                        placmeMarkViewProvider.setGeometry(Point(mList.latitude!!, mList.longitude!!))
                        placmeMarkViewProvider.setIcon(
                            ImageProvider.fromBitmap(
                                mList.iconDrawable?.let {
                                    // iconDrawable holds a drawable resource id. A null value
                                    // passes null to fromBitmap.
                                    createBitmapFromVector(requireContext(), it)
                                }
                            )
                        )
                        // A placemark tap centres on it at zoom 14 and asks for its details.
                        // Cashback items are looked up by storeId with 0 as the second value; all
                        // others by id, with 0 when the id is null.
                        placmeMarkViewProvider.addTapListener { _, point ->
                            moveCameraToPoint(point, 14f)
                            if (mList.type == MapsType.CASHBACK.type) {
                                viewModel.onEventDispatcher(
                                    MapIntents.LoadMapDetailBottomSheet(
                                        mList.storeId.orEmpty(),
                                        0,
                                        mList.type.orEmpty()
                                    )
                                )
                            } else {
                                viewModel.onEventDispatcher(
                                    MapIntents.LoadMapDetailBottomSheet(
                                        itemId = mList.id ?: 0,
                                        service = mList.type.orEmpty()
                                    )
                                )
                            }
                            return@addTapListener true
                        }
                    }
                    // Runs once after all placemarks of the batch are added; per MapKit, 60.0 is
                    // the cluster radius and 15 the minimum zoom for clustering.
                    clusterizedPlacemarkCollection.clusterPlacemarks(60.0, 15)
                }
            }
    }

    /**
     * Inflates cluster_view with no parent and sets the count text. measure(0, 0) passes
     * UNSPECIFIED specs, so the view takes its content size, and the bitmap is created at that
     * measured width and height before the view draws into it.
     */
    private fun viewToBitmap(clusterSize: Int): Bitmap {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.cluster_view, null)
        val textViewClusterView: TextView = view.findViewById<TextView>(R.id.cluster_count)!!
        textViewClusterView.text = clusterSize.toString()
        view.measure(0, 0)
        val width = view.measuredWidth
        val height = view.measuredHeight
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Zooms in two levels about the current target, e.g. from 15 to 17.
     */
    private fun zooming() {
        moveCameraToPoint(
            binding.mapKitView.mapWindow.map.cameraPosition.target,
            binding.mapKitView.mapWindow.map.cameraPosition.zoom + 2f
        )
    }

    /**
     * Only finished moves send a request, centred on the camera target, so a drag or animation
     * triggers one load when it ends, moves made by moveCameraToPoint included. Cashback and
     * merchants use radius 3000 here, the other types 10000; cashback passes the view model's
     * current withoutGlobal.
     */
    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean
    ) {
        if (finished) {
            when (mapsArgs?.type) {
                MapsType.SERVICE_POINTS.type -> {
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = MapsType.SERVICE_POINTS.type,
                                latTopLeft = cameraPosition.target.latitude,
                                lngBottomRight = cameraPosition.target.longitude,
                                radius = 10000,
                            )
                        )
                    )
                }

                MapsType.TERMINALS.type -> {
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = MapsType.TERMINALS.type,
                                latTopLeft = cameraPosition.target.latitude,
                                lngBottomRight = cameraPosition.target.longitude,
                                radius = 10000,
                                withAlif = true
                            )
                        )
                    )
                }

                MapsType.CASHBACK.type -> {
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = MapsType.CASHBACK.type,
                                latTopLeft = cameraPosition.target.latitude,
                                lngBottomRight = cameraPosition.target.longitude,
                                radius = 3000,
                                withoutGlobal = viewModel.withoutGlobal
                            )
                        )
                    )
                }

                MapsType.ATMS.type -> {
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = "${MapsType.ATMS.type},${MapsType.SERVICE_POINTS.type},${MapsType.TERMINALS.type}",
                                latTopLeft = cameraPosition.target.latitude,
                                lngBottomRight = cameraPosition.target.longitude,
                                radius = 10000,
                            )
                        )
                    )
                }

                else -> {
                    viewModel.onEventDispatcher(
                        MapIntents.LoadMapsListForMap(
                            MapRequest(
                                type = MapsType.MERCHANTS.type,
                                latTopLeft = cameraPosition.target.latitude,
                                lngBottomRight = cameraPosition.target.longitude,
                                radius = 3000,
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Utils.haveKeyMap keeps the key from being set more than once per process; MapKit needs
        // the key set before initialize, which runs on every create.
        if (!Utils.haveKeyMap) {
            MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
            Utils.haveKeyMap = true
        }
        MapKitFactory.initialize(requireContext())
        // The camera starts at dushanbePoint, zoom 15, before any device location is known.
        moveCameraToPoint(dushanbePoint, 15f)
        // Checked after MapKit is initialised, because each branch reaches the map through the
        // view model's loads or the location listener.
        checkLocationPermission()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The back button hands over to the activity's back dispatcher.
        binding.ivBtn.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Registering here is what makes finished camera moves reload the map lists.
        binding.mapKitView.mapWindow.map.addCameraListener(this)
        binding.zooming.setOnClickListener { zooming() }
        binding.unZooming.setOnClickListener { unZooming() }
        binding.myLocation.setOnClickListener {
            checkLocationPermission()
        }
        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    // MapFragmentPermissionContent is built with this fragment and invoked as a
                    // composable function.
                    MapFragmentPermissionContent(this@MapFragment)()
                }
            }
        }
        // These collectors run in the view lifecycle's scope and last until the fragment's view is
        // destroyed. collectLatest cancels unfinished handling of a value when a newer one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mapsListUiState.collectLatest { MapFragmentMapsListCollector(this@MapFragment)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showBottomSheet.collectLatest { MapFragmentDetailSheetCollector(this@MapFragment)(it) }
        }
        return binding.root
    }

    /**
     * MapKit and the map view need start and stop forwarded from the fragment for the map to run
     * and pause with it.
     */
    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        binding.mapKitView.onStart()
    }

    override fun onStop() {
        super.onStop()
        MapKitFactory.getInstance().onStop()
        binding.mapKitView.onStop()
    }

    companion object {
        /**
         * Key under which the arguments carry the MapsArg read by mapsArgs.
         */
        const val ARG_MAP = "mapsArgs"
    }
}
