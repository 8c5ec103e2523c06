/*
 * Shows a single order pickup point on an osmdroid map and opens its details sheet on tap. The
 * point comes from the arguments under "pickupPoint". onViewCreated sets up the map, animates to
 * the point and adds two overlays: a radius clusterer holding a marker, and an itemized overlay
 * whose gesture listener shows OrderMapBottomSheet. listOfOverLays backs that itemized overlay.
 * osmdroid configuration is reloaded from the default shared preferences on every resume.
 */
package tj.alif.mobi.card.orderStatus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.OverlayItem
import tj.alif.mobi.R
import tj.alif.mobi.card.getGeoPoint
import tj.alif.mobi.common.extensions.navigateUp
import tj.alif.mobi.core.model.card.OrderStatusPayload
import tj.alif.mobi.databinding.FragmentOrderMapBinding
import tj.alif.mobi.home.HomeActivity

@AndroidEntryPoint(Fragment::class)
class OrderMapFragment : Hilt_OrderMapFragment() {

    private lateinit var binding: FragmentOrderMapBinding
    private val pickupPoint: OrderStatusPayload.PickupPoint by lazy {
        requireArguments().getParcelable("pickupPoint")!!
    }
    private val listOfOverLays = ArrayList<OverlayItem>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderMapBinding.inflate(inflater)
        // The fragment can outlive its view, so without this clear a recreated view would add a
        // second copy of the pickup item to the list.
        listOfOverLays.clear()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Configuration.getInstance()
            .load(requireActivity(), PreferenceManager.getDefaultSharedPreferences(requireActivity()))
        // osmdroid sends this value as the user agent on its tile downloads.
        Configuration.getInstance().userAgentValue = "tj.alif.mobi"
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as HomeActivity).statusBarVisibility(true, true)
    }

    private fun initDataBinding() {
        binding.map.setTileSource(TileSourceFactory.MAPNIK)
        binding.map.setMultiTouchControls(true)
        // Repetition is off and latitude is bounded by the tile system's own limits with a zero
        // pixel margin, so the world is not repeated and scrolling stops at the map's top and
        // bottom edges.
        binding.map.setVerticalMapRepetitionEnabled(false)
        binding.map.setHorizontalMapRepetitionEnabled(false)
        binding.map.setScrollableAreaLimitLatitude(
            MapView.getTileSystem().maxLatitude,
            MapView.getTileSystem().minLatitude,
            0
        )
        binding.ibBack.setOnClickListener { navigateUp() }
        // Zooms to level 18 centered on the point, animating over 1500 ms.
        binding.map.controller.animateTo(
            pickupPoint.getGeoPoint(),
            18.0,
            1500L
        )
        setPickupPointLocation(pickupPoint)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    // Falls back to a 1x1 bitmap when the drawable has no intrinsic size
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A bitmap drawable's existing bitmap is returned directly instead of being drawn again.
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }
        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        // Bounds match the canvas, so the drawable is scaled to fill the bitmap; in the 1x1
        // fallback it is drawn into a single pixel.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun setPickupPointLocation(pickupPoint: OrderStatusPayload.PickupPoint) {
        val rClusterer = RadiusMarkerClusterer(context)
        val clusterMarkerDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.pin_group, null)!!
        val clusterMarkerIcon = drawableToBitmap(clusterMarkerDrawable)
        // The size is converted from dp to pixels, for example 14 × 3.0 = 42 px on a density 3.0
        // screen.
        rClusterer.textPaint.textSize = 14 * resources.displayMetrics.density
        // These anchors center the cluster icon and its count text on the cluster's position.
        rClusterer.mAnchorV = 0.5f
        rClusterer.mTextAnchorU = 0.5f
        rClusterer.mTextAnchorV = 0.5f
        rClusterer.setIcon(clusterMarkerIcon)
        binding.map.overlays.add(rClusterer)
        val geoPoint = pickupPoint.getGeoPoint()
        val marker = Marker(binding.map)
        marker.title = pickupPoint.name
        marker.position = geoPoint
        marker.icon =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_card, null)
        // Bottom-center anchor puts the icon's lower edge on the point itself.
        marker.setAnchor(0.5f, 1.0f)
        rClusterer.add(marker)
        listOfOverLays.add(OverlayItem("office", pickupPoint.name, geoPoint))
        // The listener receives the pickup point and this fragment, whose child fragment manager
        // is used to show the details sheet.
        val overlay = ItemizedOverlayWithFocus(
            listOfOverLays,
            PickupPointItemGestureListener(pickupPoint, this),
            requireContext(),
        )
        overlay.setEnabled(false)
        overlay.setFocusItemsOnTap(true)
        binding.map.overlays.add(overlay)
    }
}
