package tj.alif.mobi.cashout.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.ItemizedIconOverlay
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.OverlayItem
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.navigateUp
import tj.alif.mobi.core.model.cashout.TerminalsState
import tj.alif.mobi.core.model.config.Terminal
import tj.alif.mobi.databinding.FragmentCashOutMapBinding
import tj.alif.mobi.home.HomeActivity

@AndroidEntryPoint(Fragment::class)
class CashOutMapFragment : Hilt_CashOutMapFragment() {

    /**
     * The map is centred here when the view is set up. Nothing in the shown code reassigns it, so
     * every view creation recentres on the same point.
     */
    private var currentPosition = LatLng(38.5809177, 68.7934628)
    /**
     * These overlay items back the tap overlay built in setTerminalsLocation. The list is cleared
     * and refilled on each render, so it always matches the last terminals list. Each item's uid
     * holds the terminal id as a string, which the tap handler uses to find the terminal again.
     */
    private var listOfOverLays = ArrayList<OverlayItem>()
    private var previousTerminalIndex = -1
    /**
     * This is kept so that setUpBottomSheetBehavior can remove the callback it registered before.
     * Without that, each call would add another callback and the label would be set more than once
     * per state change.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * The behavior is resolved from binding.mapSheet on first use, so it must not be touched
     * before the binding's views exist.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> by lazy {
        BottomSheetBehavior.from(binding.mapSheet)
    }

    private val viewModel: CashOutViewModel by navGraphViewModels(R.id.cashOutGraph) { defaultViewModelProviderFactory }

    /**
     * The binding is inflated once per fragment instance and returned from onCreateView. If the
     * fragment's view is recreated, the same view tree is reused and not inflated again.
     */
    private val binding by lazy { FragmentCashOutMapBinding.inflate(layoutInflater) }

    /**
     * A row click collapses the terminals sheet and opens the detail sheet for the tapped
     * terminal. Its moveToLocationListener then animates the map to that location at zoom 18 over
     * 1500 ms.
     */
    private val terminalsAdapter = TerminalsAdapter {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val terminalBottomSheet = CashOutTerminalBottomSheet.newInstance(it)
        terminalBottomSheet.show(childFragmentManager, null)
        terminalBottomSheet.moveToLocationListener = { location ->
            binding.map.controller.animateTo(location, 18.0, 1500)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    /**
     * osmdroid's shared configuration is loaded from the default shared preferences on every
     * resume. The user agent is set after the load so the loaded values cannot replace it;
     * OpenStreetMap tile servers expect an identifying user agent.
     */
    override fun onResume() {
        super.onResume()
        Configuration.getInstance()
            .load(requireActivity(), PreferenceManager.getDefaultSharedPreferences(requireActivity()))
        Configuration.getInstance().userAgentValue = "tj.alif.mobi"
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as HomeActivity).statusBarVisibility(true, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    /**
     * The map is configured before terminals are requested, so markers from the first state land
     * on a map that is already set up.
     */
    private fun initDataBinding() {
        with(binding.map) {
            setTileSource(TileSourceFactory.MAPNIK)
            setMultiTouchControls(true)
            // Zoom is set first and then the centre, so the first frame shows the start point at
            // zoom 12.
            controller.zoomTo(12)
            controller.setCenter(GeoPoint(currentPosition.latitude, currentPosition.longitude))
            controller.animateTo(GeoPoint(currentPosition.latitude, currentPosition.longitude))
            minZoomLevel = 3.0
            isVerticalMapRepetitionEnabled = false
            isHorizontalMapRepetitionEnabled = false
            // Vertical scrolling is limited to the tile system's latitude range. With repetition
            // turned off, the user cannot pan past the edges of the world.
            setScrollableAreaLimitLatitude(MapView.getTileSystem().maxLatitude, MapView.getTileSystem().minLatitude, 0)
        }

        // The load is requested once per view creation. States are collected only while the view
        // is RESUMED, and collection restarts on each resume, so renderTerminals runs again for
        // whatever the flow emits then.
        viewModel.getTerminals()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.terminalsState.onEach(::renderTerminals).launchIn(this)
            }
        }

        with(binding.rvTerminals) {
            setHasFixedSize(true)
            adapter = terminalsAdapter
        }

        binding.ibBack.setOnClickListener { navigateUp() }
        setUpBottomSheetBehavior()
    }

    /**
     * The progress dialog follows isLoading on every state. A non-empty terminal list fills the
     * adapter and redraws the markers. A null or empty list instead shows a toast, but only when
     * error is not empty; for example, no terminals and the error "x" shows "x", while no
     * terminals and no error shows nothing.
     */
    private fun renderTerminals(state: TerminalsState) {
        AlifAlert.showProgressDialog(state.isLoading, parentFragmentManager)
        state.accounts?.takeIf(List<Terminal>::isNotEmpty)?.let { accounts ->
            terminalsAdapter.setItems(accounts)
            setTerminalsLocation(accounts)
        } ?: run {
            if (state.error.isNotEmpty()) {
                AlifAlert.toast(requireView(), state.error)
            }
        }
    }

    /**
     * A BitmapDrawable that has a bitmap is returned as is, without drawing. Any other drawable is
     * drawn into a new ARGB_8888 bitmap of its intrinsic size. A drawable with no intrinsic size
     * gets a 1x1 bitmap instead, because createBitmap needs positive dimensions.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }

        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            // Single color bitmap will be created of 1x1 pixel
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun setTerminalsLocation(terminals: List<Terminal>) {
        // Clearing every overlay also removes the clusterer and the tap overlay from the previous
        // render, so repeated states never stack duplicate markers.
        binding.map.overlays.clear()
        listOfOverLays.clear()
        binding.map.invalidate()

        val poiMarkers = RadiusMarkerClusterer(context)
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.pin_group, null)!!
        val clusterIconBitmap = drawableToBitmap(drawable)

        // The label size is scaled by screen density, so a density of 2.0 gives 28 px text.
        poiMarkers.textPaint.textSize = 14 * this.resources.displayMetrics.density
        // Centring both the icon anchor and the text anchor at 0.5 places the cluster count in the
        // middle of the group pin.
        poiMarkers.mAnchorV = Marker.ANCHOR_CENTER
        poiMarkers.mTextAnchorU = 0.5f
        poiMarkers.mTextAnchorV = 0.5f
        poiMarkers.setIcon(clusterIconBitmap)
        binding.map.overlays.add(poiMarkers)

        // Each terminal adds a marker to the clusterer, which draws nearby markers as one cluster
        // icon with a count. It also adds an overlay item at the same point for the tap overlay.
        for (terminal in terminals) {
            val startPoint = GeoPoint(terminal.latitude, terminal.longitude)
            val marker = Marker(binding.map).apply {
                title = terminal.name
                position = startPoint
                // The black icon is used only when cashoutStatus is exactly "inactive"; any other
                // value gets the green icon.
                icon = ResourcesCompat.getDrawable(
                    resources,
                    if (terminal.cashoutStatus == "inactive") R.drawable.ic_terminal_black else R.drawable.ic_terminal_green,
                    null
                )
                // The bottom-centre anchor puts the pin's tip on the terminal's coordinate.
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            }
            poiMarkers.add(marker)

            // The uid is the terminal id as a string, the title is the name and the snippet is the
            // phone.
            val terminalItem = OverlayItem(terminal.terminalID.toString(), terminal.name, terminal.phone, startPoint)
            listOfOverLays.add(terminalItem)
        }

        val itemizedOverlay =
            ItemizedOverlayWithFocus(
                listOfOverLays,
                object : ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
                    // The tapped item is matched to a terminal by comparing ids as strings. If two
                    // terminals share an id, findLast picks the later one. This path passes true
                    // to newInstance, while the list-row path uses the default.
                    override fun onItemSingleTapUp(index: Int, item: OverlayItem?): Boolean {
                        val selectedTerminal = terminals.findLast { terminal ->
                            terminal.terminalID.toString() == item?.uid
                        }!!

                        CashOutTerminalBottomSheet.newInstance(selectedTerminal, true)
                            .show(childFragmentManager, null)
                        return true
                    }

                    override fun onItemLongPress(index: Int, item: OverlayItem?): Boolean = false
                },
                requireContext()
            )
        itemizedOverlay.setEnabled(false)
        itemizedOverlay.setFocusItemsOnTap(true);
        binding.map.overlays.add(itemizedOverlay)
    }

    /**
     * The action text toggles the sheet. From collapsed it expands, and from any other state,
     * including half-expanded or settling, it collapses.
     */
    private fun setUpBottomSheetBehavior() {
        val bottomSheetBehavior = bottomSheetBehavior.apply {
            isFitToContents = true
        }
        binding.tvAction.setOnClickListener {
            val newState =
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    BottomSheetBehavior.STATE_EXPANDED
                } else {
                    BottomSheetBehavior.STATE_COLLAPSED
                }
            bottomSheetBehavior.state = newState
        }
        sheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // This reads the behavior's current state rather than newState. States other than
                // expanded and collapsed, such as dragging or settling, leave the label as it is.
                when (bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.tvAction.text = getString(R.string.cash_out_terminals_hide)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.tvAction.text = getString(R.string.cash_out_terminals_show)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }.also { bottomSheetBehavior.addBottomSheetCallback(it) }
    }

}
