/*
 * Shows one of several point sets on an osmdroid map, chosen by the "type" argument: merchant
 * locations with category filter and name search, top-up terminals, or office and cashier points
 * built in code or taken from a section of add-data. Each point set goes through
 * setMerchantLocations or setTerminalsLocation, which wipe all overlays and rebuild a radius
 * cluster layer plus a tap overlay from the shared listOfOverLays. Taps resolve an overlay item's
 * uid back to a merchant in viewModel.merchantList or a terminal in the passed list, then
 * setMarker stacks a one-item overlay with the active pin. Merchant taps and search picks also
 * open MerchantInfoSheet, whose pay button navigates to QR payment with a payload from
 * createQrDataFromMerchant. The type must be read in onViewCreated before initDataBinding runs,
 * because that method picks the whole setup from it.
 */
package tj.alif.mobi.map

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.NEARBY_WIFI_DEVICES
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.random.Random
import org.json.JSONObject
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
import tj.alif.mobi.adapters.MapFilterAdapter
import tj.alif.mobi.adapters.MapSearchAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.config.MerchantCategory
import tj.alif.mobi.core.model.config.MerchantLocationPayload
import tj.alif.mobi.core.model.config.Terminal
import tj.alif.mobi.core.model.config.WorkingHours
import tj.alif.mobi.core.model.payment.QRPayload
import tj.alif.mobi.core.model.transfer.UiTopUpSections
import tj.alif.mobi.core.ui.helpers.permission.Permission
import tj.alif.mobi.databinding.MapFragmentBinding
import tj.alif.mobi.help.helpDialog
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * Hilt-injected fragment whose view model supplies merchant, category, terminal and add-data
 * responses as LiveData observed with the view lifecycle.
 */
@AndroidEntryPoint(Fragment::class)
class MapFragment : Hilt_MapFragment() {

    private lateinit var binding: MapFragmentBinding
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    /**
     * Default centre for the initial map position and for goToLocation; this class never reassigns
     * it, and it has the same coordinates as the centralOffice entry in setAlifOfficeLocation.
     */
    private var currentPosition = LatLng(38.5809177, 68.7934628)
    private val viewModel by viewModels<MapViewModel>()
    /**
     * Screen mode read from the arguments in onViewCreated; initDataBinding and onStart branch on
     * it.
     */
    private var type: String = ""
    /**
     * Overlay items shared by setMerchantLocations and setTerminalsLocation; each clears it before
     * filling, and each item's uid is the id used to find the tapped record again.
     */
    private var listOfOverLays: ArrayList<OverlayItem> = ArrayList()
    /**
     * Scratch buffer for filterItemClickHandler; it is filled and cleared within a single click.
     */
    private var merchantFilterList = ArrayList<MerchantLocationPayload>()
    /**
     * Last terminal passed to setMarker, redrawn with the inactive icon on the next terminal tap.
     */
    private var previousTerminal: Terminal? = null
    /**
     * Index of the overlay that the last terminal setMarker call appended.
     */
    private var previousTerminalIndex: Int = -1
    /**
     * Last merchant passed to setMarker, redrawn inactive before the next selection gets the
     * active pin.
     */
    private var previousMerchant: MerchantLocationPayload? = null
    /**
     * Categories currently selected in the filter list; empty means no filter and all merchants
     * shown.
     */
    private var categoryFilterList: ArrayList<MerchantCategory> = ArrayList()
    /**
     * Created with the fragment, so its click callback exists before the categories arrive and are
     * bound in getMerchantsCategories.
     */
    private val mapFilterAdapter = MapFilterAdapter { filterItemClickHandler(it) }
    /**
     * Assigned only when a merchant response with a payload arrives in getMerchants; the search
     * text watcher calls it only when viewModel.merchantList is non-empty.
     */
    private lateinit var searchAdapter: MapSearchAdapter
    /**
     * Request parameters for every view model call; this class never adds keys, so each request
     * gets an empty JSON object.
     */
    private var params = JSONObject()


    /*
    * for converting drawable to bitmap
    * */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable already holds a bitmap, so it is returned as is and no copy is drawn.
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }
        // Drawables with no intrinsic size report zero or a negative value, so a 1x1 bitmap is
        // used to keep createBitmap from failing on a non-positive size.
        val bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            )
        } else {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        // The drawable is stretched to the whole bitmap and painted into it, giving the cluster
        // icon the bitmap form that the clusterer needs.
        val canvas = Canvas(bitmap)
        drawable.setBounds(
            0, 0, canvas.width,
            canvas.height
        )
        drawable.draw(canvas)
        return bitmap
    }

    /*
    * ask for the location permission when it is not granted yet
    * */
    private fun fetchLastLocation() {
        // The Location set is requested on every API level.
        val permissions = Permission.Location

        // Only asks when neither fine nor coarse location is granted; when either one is granted
        // this method does nothing and reads no location.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Shows an explanation dialog first, and the system permission request starts only
            // when the user confirms it.
            AlifAlert.requestPermission(
                requireContext(),
                getString(R.string.permission_location),
                R.drawable.permission_location,
                confirmFun = {
                    requestPermissions(
                        permissions.permissions, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
                    )
                }
            )
        }
    }

    /**
     * Toggles the tapped category: a category already selected (matched by equals) is removed, any
     * other is added.
     */
    private fun filterItemClickHandler(category: MerchantCategory) {
        if (categoryFilterList.size > 0 && categoryFilterList.indexOf(category) >= 0)
            categoryFilterList.remove(category)
        else
            categoryFilterList.add(category)

        // Builds the union of merchants for all selected categories in selection order; for
        // example, with A then B selected the list holds A's merchants followed by B's.
        for (categories in categoryFilterList) {
            merchantFilterList.addAll(viewModel.merchantList.filter {
                it.merchantCategory == categories.categoryName
            })
        }
        // An empty selection after toggling restores the full merchant list and hides the filter
        // notice.
        if (categoryFilterList.isEmpty()) {
            binding.notification.visibility = View.GONE
            setMerchantLocations(viewModel.merchantList)
        } else {
            binding.notification.visibility = View.VISIBLE
            setMerchantLocations(merchantFilterList)
        }
        // The buffer can be emptied here because setMerchantLocations has already turned its
        // entries into markers, and its tap lookup uses viewModel.merchantList instead.
        merchantFilterList.clear()

    }

    /**
     * Shows the progress dialog, which the merchant observer hides; the category request does not
     * touch the dialog.
     */
    private fun getMerchantLocationsReq() {
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        binding.searchLayout.visibility = View.VISIBLE
        getMerchants(params)
        getMerchantsCategories(params)

    }

    private fun getMerchants(params: JSONObject) {
        // Markers are drawn from viewModel.merchantList, while the search adapter is built from
        // the response payload itself.
        viewModel.getMerchantsLocations(params).observe(viewLifecycleOwner, Observer {
            // The dialog is dismissed on every emission, even when the code is not 200 or the
            // payload is null.
            AlifAlert.showProgressDialog(false)
            if (it.code == 200) {
                if (it.payload != null) {
                    setMerchantLocations(viewModel.merchantList)
                    searchAdapter = MapSearchAdapter(it.payload!!, this@MapFragment::itemBehavior)
                    binding.searchList.apply {
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = searchAdapter
                    }
                    // Only moves the camera when fine location is granted, and then to
                    // currentPosition at zoom 16.
                    if (locationAccessPermitted()) goToLocation(
                        currentPosition, 16
                    )

                }
            }
        })
    }

    private fun getMerchantsCategories(params: JSONObject) {
        // On success the adapter is refilled from viewModel.merchantCategories, and the recycler
        // view gets its layout manager and adapter again.
        viewModel.getMerchantsCategory(params).observe(viewLifecycleOwner, Observer {
            if (it.code == 200) {
                mapFilterAdapter.dataChange(viewModel.merchantCategories)
                binding.mapFilterRecyclerview.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = mapFilterAdapter
                }
            }
        })
    }

    /**
     * Terminal flow: hides the dialog that the isTerminals branch opened and draws the payload
     * terminals when the response is 200 and the payload is present.
     */
    private fun getTerminals(params: JSONObject) {
        viewModel.getTerminalsLocation(params).observe(viewLifecycleOwner, Observer {
            AlifAlert.showProgressDialog(false)
            if (it.code == 200) {
                if (it.payload != null) {
                    setTerminalsLocation(it.payload!!)
                    if (locationAccessPermitted()) goToLocation(
                        currentPosition, 16
                    )
                }
            }
        })
    }

    /*
    * pos - position(Lat, long) where the map has to move
    * zoom - zoom level the map is set to
    * */
    private fun goToLocation(pos: LatLng, zoom: Int = 16) {
        // The camera change is posted to the map view's handler, so it runs from the message queue
        // and not within the current call.
        binding.map.handler.post {
            // Stopping any running animation first keeps an earlier animateTo from overriding the
            // new centre.
            binding.map.controller.stopAnimation(false)
            binding.map.controller.zoomTo(zoom, null)
            binding.map.controller.setCenter(
                GeoPoint(
                    pos.latitude,
                    pos.longitude
                )
            )
            binding.map.controller.animateTo(
                GeoPoint(
                    pos.latitude, pos.longitude
                )
            )
        }
    }

    /*
    * initial settings
    * */
    private fun initDataBinding() {
        // The layout binds to the view model directly, in addition to the listeners set up below.
        binding.viewModel = viewModel
        binding.backHomeButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // Clears every category selection, refreshes the filter list and redraws all merchants.
        binding.setDefault.setOnClickListener {
            binding.notification.viewGone()
            categoryFilterList.clear()
            mapFilterAdapter.dataChange(viewModel.merchantCategories)
            setMerchantLocations(viewModel.merchantList)
        }

        // Any touch on the map hides the no-data and filter panels; the event is then handed to
        // the map's own onTouchEvent, so panning and zooming still work.
        binding.map.setOnTouchListener { v, event ->
            binding.noData.noDataLayout.viewGone()
            binding.mapFilterLayout.viewGone()
            v?.onTouchEvent(event) ?: true
        }

        // The no-data panel always shows the location-not-found title in this fragment.
        binding.noData.messageTitle.text = context?.getString(R.string.location_not_found)

        // set map tile source to mapnik
        binding.map.setTileSource(TileSourceFactory.MAPNIK)
        // Enables pinch zoom and similar gestures; the map then starts at zoom 12 on
        // currentPosition.
        binding.map.setMultiTouchControls(true)
        binding.map.controller.zoomTo(12)
        binding.map.controller.setCenter(
            GeoPoint(currentPosition.latitude, currentPosition.longitude)
        )
        binding.map.controller.animateTo(
            GeoPoint(
                currentPosition.latitude,
                currentPosition.longitude
            )
        )
        // A minimum zoom of 3, together with the repetition and latitude limits below, keeps a
        // single copy of the world in view and stops scrolling past the tile system's latitude
        // bounds.
        binding.map.minZoomLevel = 3.0
        // restricts vertical view of map
        binding.map.isVerticalMapRepetitionEnabled = false

        // restricts horizontal view of map
        binding.map.isHorizontalMapRepetitionEnabled = false

        // initializing the constraints for the scroll area
        binding.map.setScrollableAreaLimitLatitude(
            MapView.getTileSystem().maxLatitude,
            MapView.getTileSystem().minLatitude, 0
        )

        // map options
        when (type) {
            "cashierPoint" -> {
                // Cashier mode: the city comes from the arguments, and the points come from the
                // first top-up entry's body of type alifBank, taking the section whose title
                // equals the city.
                binding.searchLayout.viewGone()
                // Defaults to an empty string when the key is missing, so it is null only when the
                // fragment has no arguments at all, and then nothing is observed.
                var city = arguments?.getString("city", "")
                if (city != null) {
                    // Observes add-data for the view lifecycle, so each new emission redraws the
                    // office points.
                    viewModel.addData.observe(viewLifecycleOwner) {
                        if (it.code == 200 && it.payload != null) {
                            it.payload?.let {
                                it.ui?.topUps?.getOrNull(0)
                                    ?.bodies?.firstOrNull { it.type == "alifBank" }
                                    ?.payload?.sections?.let { sections ->
                                        sections.firstOrNull { it.title == city }
                                            ?.let {
                                                // The elvis fallback runs only when no section title
                                                // matches the city, because let returns Unit
                                                // otherwise; a null sections list skips both calls
                                                // and leaves the map empty.
                                                setAlifOfficeLocation(it)
                                            } ?: setAlifOfficeLocation() // default place and zoom level
                                    }
                            }
                        }
                    }
                }
            }

            "isAlifOffice" -> {
                // Office mode draws all built-in offices with the default empty city and hides
                // search.
                setAlifOfficeLocation()
                binding.searchLayout.viewGone()
            }

            "isTerminals" -> {
                // Terminal mode shows the toolbar with a help action and opens the progress dialog
                // before the request; getTerminals closes the dialog when the response arrives.
                binding.commonToolbar.appbar.visibility = View.VISIBLE
                binding.commonToolbar.rightTxt.text = getString(R.string.help)
                binding.commonToolbar.rightTxt.visibility = View.VISIBLE
                binding.commonToolbar.title.text = getString(R.string.top_up_terminal_map)
                // hiding search bar
                binding.searchLayout.viewGone()
                AlifAlert.showProgressDialog(true, parentFragmentManager)
                getTerminals(params)
            }

            "isMerchants" -> {
                // Merchant mode is the only mode that shows the search bar and loads merchants and
                // categories.
                getMerchantLocationsReq()
            }

            "map" -> {
                // This type and any unknown type only show an alert, and no points are drawn.
                AlifAlert
                    .showAlert(requireContext(), "", "Раздел пока что не существует")
            }

            else -> {
                AlifAlert
                    .showAlert(requireContext(), null, "Раздел не найден")
            }
        }

        // Clearing the text fires the text watcher's empty branch, which restores the filter and
        // list views; the no-data panel is also hidden here directly.
        binding.clearIcon.setOnClickListener {
            binding.searchLocation.setText("")
            binding.noData.noDataLayout.visibility = View.GONE
        }

        // search bar text watcher
        binding.searchLocation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Each text change updates the panel visibility and, for non-empty input, filters the
            // merchants by name.
            override fun onTextChanged(
                uservalue: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.mapFilterLayout.visibility = View.GONE
                // Non-empty input switches to results mode, hiding the filter controls and the
                // my-location button and showing the result list.
                if (uservalue.toString().isNotEmpty()) {
                    binding.clearIcon.visibility = View.VISIBLE
                    binding.notification.visibility = View.GONE
                    binding.filterLayout.visibility = View.GONE
                    binding.line.visibility = View.GONE
                    binding.searchList.visibility = View.VISIBLE
                    binding.view.visibility = View.VISIBLE
                    binding.myLocationButton.visibility = View.GONE


                    // The match ignores case and is a substring check, so typing "Mar" matches a
                    // merchant named "SuperMarket"; with no merchants loaded the no-data panel is
                    // shown instead.
                    if (viewModel.merchantList.isNotEmpty()) {
                        val searchResultList =
                            viewModel.merchantList.filter { places ->
                                val name = places.name.lowercase(Locale.ROOT)
                                val input = uservalue.toString().lowercase(Locale.ROOT)
                                name.contains(input)
                            }
                        if (searchResultList.isNotEmpty()) {
                            binding.noData.noDataLayout.visibility = View.GONE
                            searchAdapter.dataChanged(searchResultList)
                        } else {
                            binding.noData.noDataLayout.visibility = View.VISIBLE
                            binding.searchList.visibility = View.GONE

                        }
                    } else {
                        binding.noData.noDataLayout.visibility = View.VISIBLE
                    }
                } else {
                    // Empty input returns to map mode; the filter notice comes back only while
                    // categories are still selected.
                    if (categoryFilterList.isNotEmpty())
                        binding.notification.visibility = View.VISIBLE
                    binding.clearIcon.visibility = View.GONE
                    binding.filterLayout.visibility = View.VISIBLE
                    binding.line.visibility = View.VISIBLE
                    binding.searchList.visibility = View.GONE
                    binding.view.visibility = View.GONE
                    // Matches the rule at setup: the my-location button shows only while fine
                    // location is not granted.
                    binding.myLocationButton.visibility = if (locationAccessPermitted()) {
                        View.GONE
                    } else View.VISIBLE

                    binding.noData.noDataLayout.visibility = View.GONE
                }

            }

        })

        // The tag works as a toggle: 1 shows the filter panel and stores 2, and any other tag, an
        // unset one included, hides the panel and stores 1.
        binding.filterIcon.setOnClickListener { filter ->
            if (filter.tag == 1) {
                binding.mapFilterLayout.viewVisible()
                filter.tag = 2
            } else {
                binding.mapFilterLayout.viewGone()
                filter.tag = 1
            }

        }


        // set visibility of myLocation button, based on location access
        binding.myLocationButton.visibility = if (locationAccessPermitted()) {
            View.GONE
        } else View.VISIBLE

        // Only triggers the permission dialog when neither location permission is granted.
        binding.myLocationButton.setOnClickListener {
            fetchLastLocation()
        }
        binding.commonToolbar.rightTxt
            .setOnClickListener {
                // The toolbar's right text opens the help dialog, which terminal mode labels as
                // help.
                helpDialog(this, requireContext())
            }
        binding.commonToolbar.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // When fine location is already granted, fetchLastLocation finds a granted permission and
        // asks for nothing.
        if (locationAccessPermitted()) fetchLastLocation()
    }

    /**
     * Called by the search adapter when a result is picked: it fills the field, jumps to the
     * merchant at zoom 18, swaps the active pin and opens the info sheet.
     */
    internal fun itemBehavior(merchantLocationPayload: MerchantLocationPayload) {

        // setText fires onTextChanged, which shows the result list again, so hiding the list and
        // its backdrop has to come after this line.
        binding.searchLocation.setText(merchantLocationPayload.name)
        binding.searchList.visibility = View.GONE
        binding.view.visibility = View.GONE

        // zoom and animate to selected location
        val position = GeoPoint(
            merchantLocationPayload.latitude!!.toDouble(),
            merchantLocationPayload.longitude!!.toDouble()
        )
        // latitude and longitude must be present and numeric here, or the conversions above throw.
        binding.map.controller.setCenter(position)
        binding.map.controller.zoomTo(18)
        binding.map.controller.animateTo(position)
        // The previous merchant gets an inactive pin overlay first, so the active pin is appended
        // last and drawn above it.
        previousMerchant?.let {
            setMarker(it, isActive = false)
        }
        setMarker(merchantLocationPayload, isActive = true)

        // The sheet is shown on the activity's fragment manager; its pay callback navigates to QR
        // payment with the merchant converted by createQrDataFromMerchant.
        MerchantInfoSheet.newInstance(merchantLocationPayload,
            payBtnClicked = {
                Navigation.findNavController(requireView()).navigate(
                    R.id.action_mapFragment_to_qrPaymentFragment,
                    bundleOf(
                        "qrData" to createQrDataFromMerchant(it)
                    )
                )
            }
        )
            .show(requireActivity().supportFragmentManager, "merchantInfo")

    }

    /**
     * Only fine location counts as permitted here, while fetchLastLocation also accepts coarse
     * location.
     */
    private fun locationAccessPermitted() = ContextCompat.checkSelfPermission(
        requireContext(),
        ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Maps an mcc value and the active flag to a pin drawable; for example, 5812 inactive gives
     * map_pin_food, while unlisted codes get the QR pin.
     */
    private fun mccCodeMarker(
        mccCode: Int,
        isActive: Boolean,
    ) =
        when (mccCode) {
            -999 -> if (isActive) R.drawable.ic_terminal_black else R.drawable.ic_terminal_green

            // Office entries built in this class carry mcc 100, and terminals use -999 through the
            // terminal branch above.
            100 -> if (isActive) R.drawable.map_pin_alif_circle_active else R.drawable.map_pin_alif_circle

            5411,5499 -> if (isActive) R.drawable.map_pin_supermarket_active else R.drawable.map_pin_supermarket

            5541 -> if (isActive) R.drawable.map_pin_gas_active else R.drawable.map_pin_gas

            5621, 5651, 5691, 7278, 7296 -> if (isActive) R.drawable.map_pin_clothing_active else R.drawable.map_pin_clothing

            5812, 5814 -> if (isActive) R.drawable.map_pin_food_active else R.drawable.map_pin_food

            5912, 8011, 8021, 8031, 8041, 8049, 8062, 8071, 8099 -> if (isActive) R.drawable.map_pin_medicine_active else R.drawable.map_pin_medicine

            5999 -> if (isActive) R.drawable.map_pin_parfume_active else R.drawable.map_pin_parfume

            7011 -> if (isActive) R.drawable.map_pin_hotel_active else R.drawable.map_pin_hotel

            7832, 7833, 7841 -> if (isActive) R.drawable.map_pin_cinema_active else R.drawable.map_pin_cinema

            else -> if (isActive) R.drawable.map_pin_qr_active else R.drawable.map_pin_qr
        }

    /*
    * show the offices of the given section on the map
    * */
    private fun setAlifOfficeLocation(offices: UiTopUpSections) {
        // Shows the toolbar with the offices title in Basic200 colour before the section's items
        // are drawn.
        binding.commonToolbar.appbar.visibility = View.VISIBLE
        binding.commonToolbar.title.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.Basic200
            )
        )
        binding.commonToolbar.title.text = getString(R.string.map_points_alif_offices)
        // Every section item gets a random id and mcc 100, which selects the office pin in
        // mccCodeMarker.
        val merchantLocations = arrayListOf<MerchantLocationPayload>()
        // Each item becomes a merchant record with empty strings for a missing phone, address or
        // coordinate; the coordinates go in longitude first, then latitude, as in the built-in
        // offices.
        for (items in offices.items)
            merchantLocations.add(
                MerchantLocationPayload(
                    Random.nextInt(),
                    items.name,
                    "",
                    items.contactPhone ?: "",
                    items.address ?: "",
                    items.longitude ?: "",
                    items.latitude ?: "",
                    -1, -1, -1, -1,
                    false, false, false,
                    WorkingHours(
                        simpleSting = items.workingHours
                    ),
                    100,
                    "alifOffices",
                    -1
                )
            )
        // The fallback centre and zoom 9 apply when the section has no items or the first item
        // has no coordinates. Otherwise the first item is centred at zoom 15.
        var position = GeoPoint(38.573976, 68.785297)
        // Zoom 9 is set first and raised to 15 only when the first item's coordinates parse.
        binding.map.controller.zoomTo(9)

        // A non-numeric or empty coordinate gives null here, so that item is not used as the
        // centre.
        val firstLatitude = merchantLocations.firstOrNull()?.latitude?.toDoubleOrNull()
        val firstLongitude = merchantLocations.firstOrNull()?.longitude?.toDoubleOrNull()
        if (firstLatitude != null && firstLongitude != null) {
            position = GeoPoint(firstLatitude, firstLongitude)
            binding.map.controller.zoomTo(15)
        }
        // The view model's list is replaced so a marker tap can find these records by their random
        // ids.
        viewModel.merchantList.clear()
        viewModel.merchantList.addAll(merchantLocations)
        binding.map.controller.setCenter(position)
        binding.map.controller.animateTo(position)
        // Passes "offices" as the sheet type, which the tap handler forwards to MerchantInfoSheet.
        setMerchantLocations(merchantLocations, "offices")
    }

    /*
    * setDataOnMap merchantLocations
    * */
    private fun setMerchantLocations(
        merchantLocationsList: List<MerchantLocationPayload>,
        bottomSheetType: String = ""
    ) {
        // Clearing every overlay also removes the single-pin overlays added by setMarker, so
        // previous selections disappear with each redraw.
        binding.map.overlays.clear()
        listOfOverLays.clear()
        binding.map.invalidate()
        // clustering logic start
        val poiMarkers = RadiusMarkerClusterer(context)

        // Initialise cluster marker
        val clusterIcon = drawableToBitmap(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.pin_group
            )!!
        )

        // change text style and size
        poiMarkers.textPaint.textSize = 14 * resources.displayMetrics.density

        // set anchor to cluster marker
        poiMarkers.mAnchorV = Marker.ANCHOR_CENTER
        // Centres the count text on the cluster icon; the text size is 14 scaled by density, for
        // example 28 px at density 2.0.
        poiMarkers.mTextAnchorU = Marker.ANCHOR_CENTER
        poiMarkers.mTextAnchorV = Marker.ANCHOR_CENTER

        // set cluster marker image
        poiMarkers.setIcon(clusterIcon)
        // The clusterer is added first, so the tap overlay appended at the end sits after it in
        // the overlay list.
        binding.map.overlays.add(poiMarkers)

        // Entries whose latitude or longitude is missing or not numeric are skipped, so they get
        // neither a marker nor an overlay item.
        for (locations in merchantLocationsList) {
            val latitude = locations.latitude?.toDoubleOrNull() ?: continue
            val longitude = locations.longitude?.toDoubleOrNull() ?: continue

            // Marker icons come from mccCodeMarker in the inactive state, and the bottom anchor
            // puts the pin's tip on the coordinate.
            val poiMarker = Marker(binding.map)
            val startPointGeoPoint = GeoPoint(latitude, longitude)
            poiMarker.title = locations.name // set title
            // Every drawn point is written to the log at error level under the tag point.
            Log.e("point", "setMerchantLocations:$startPointGeoPoint ")
            poiMarker.position = startPointGeoPoint // set position on map
            // set clustered markers to image

            poiMarker.icon = ContextCompat.getDrawable(
                requireContext(),
                mccCodeMarker(locations.mcc, false)
            )

            poiMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)

            // set items on cluster marker
            poiMarkers.add(poiMarker)

            //marker to list
            listOfOverLays.add(
                OverlayItem(
                    locations.id.toString(), locations.name, locations.phone, startPointGeoPoint
                )
            )
        }

        // The listener finds the tapped record by comparing the item's uid with each merchant id
        // as a string.
        val overlayOnTapListener: ItemizedIconOverlay.OnItemGestureListener<OverlayItem> =
            object : ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
                // The previous merchant is redrawn inactive before the new one gets the active pin
                // and the info sheet.
                override fun onItemSingleTapUp(index: Int, item: OverlayItem?): Boolean {
                    val locations = viewModel.merchantList.firstOrNull {
                        it.id.toString() == item?.uid
                    }
                    previousMerchant?.let {
                        setMarker(it, isActive = false)
                    }
                    // The record must exist in viewModel.merchantList, which holds when the drawn
                    // list came from it or replaced it, as in the office methods.
                    setMarker(locations!!, isActive = true)
                    MerchantInfoSheet.newInstance(locations, bottomSheetType) {
                        Navigation.findNavController(requireView()).navigate(
                            R.id.action_mapFragment_to_qrPaymentFragment,
                            bundleOf(
                                "qrData" to createQrDataFromMerchant(it)
                            )
                        )
                    }.show(
                        activity!!.supportFragmentManager, "merchantInfo"
                    )
                    // Returning true consumes the tap so the map does not handle it as well.
                    return true //To contain others listener. MapView will not receive event.
                }

                // Long presses are not handled and pass on to the other overlays.
                override fun onItemLongPress(index: Int, item: OverlayItem?): Boolean {
                    return false
                }
            }

        // Built over the shared list, disabled, and set to focus items on tap.
        val mGestureDetector =
            ItemizedOverlayWithFocus(listOfOverLays, overlayOnTapListener, requireContext())
        mGestureDetector.setEnabled(false)
        mGestureDetector.setFocusItemsOnTap(true)
        binding.map.overlays.add(mGestureDetector)

    }

    /*
    * setDataOnMap terminalLocations
    * */
    private fun setTerminalsLocation(terminals: List<Terminal>) {
        // Same rebuild as setMerchantLocations, except that terminal coordinates are used directly
        // without parsing and every pin uses the -999 terminal icon.
        binding.map.overlays.clear()
        listOfOverLays.clear()
        binding.map.invalidate()
        // clustering logic start
        val poiMarkers = RadiusMarkerClusterer(context)

        // Initialise cluster marker
        val clusterIcon = drawableToBitmap(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.pin_group, null
            )!!
        )

        // change text style and size
        poiMarkers.textPaint.textSize = 14 * resources.displayMetrics.density

        // set anchor to cluster marker
        poiMarkers.mAnchorV = Marker.ANCHOR_CENTER
        poiMarkers.mTextAnchorU = Marker.ANCHOR_CENTER
        poiMarkers.mTextAnchorV = Marker.ANCHOR_CENTER

        // set cluster marker image
        poiMarkers.setIcon(clusterIcon)
        binding.map.overlays.add(poiMarkers)

        // Each terminal's uid is its terminalID as a string, which the tap listener below matches.
        for (terminal in terminals) {
            val latitude = terminal.latitude
            val longitude = terminal.longitude

            val poiMarker = Marker(binding.map)
            val startPointGeoPoint = GeoPoint(latitude, longitude)
            // set title
            poiMarker.title = terminal.name

            // set position on map
            poiMarker.position = startPointGeoPoint

            // set clustered markers to image
            poiMarker.icon = ResourcesCompat.getDrawable(
                resources,
                mccCodeMarker(-999, false), null
            )
            poiMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)

            // set items on cluster marker
            poiMarkers.add(poiMarker)

            //marker to list
            listOfOverLays.add(
                OverlayItem(
                    terminal.terminalID.toString(), terminal.name, terminal.phone, startPointGeoPoint
                )
            )
        }
        // Terminal taps look up the passed list captured by this closure, not the view model, and
        // only swap pins, opening no sheet.
        val overlayOnTapListener: ItemizedIconOverlay.OnItemGestureListener<OverlayItem> =
            object : ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
                override fun onItemSingleTapUp(index: Int, item: OverlayItem?): Boolean {
                    val terminal = terminals.firstOrNull {
                        it.terminalID.toString() == item?.uid
                    }
                    previousTerminal?.let {
                        setMarker(it, isActive = false)
                    }
                    // An unmatched uid leaves only the previous terminal redrawn inactive.
                    terminal?.let {
                        setMarker(it, isActive = true)
                    }
                    return true
                }

                override fun onItemLongPress(index: Int, item: OverlayItem?): Boolean {
                    return false
                }
            }
        val mGestureDetector =
            ItemizedOverlayWithFocus(listOfOverLays, overlayOnTapListener, requireContext())
        mGestureDetector.setEnabled(false)
        mGestureDetector.setFocusItemsOnTap(true)
        binding.map.overlays.add(mGestureDetector)

    }

    /**
     * The merchant code is the data query parameter of the first QR entry's picture URL; for
     * example, a query of data=ABC gives ABC, and no QR entry or no such parameter gives an empty
     * code.
     */
    fun createQrDataFromMerchant(merchantData: MerchantLocationPayload): QRPayload {
        val merchantUrl = merchantData.QR?.firstOrNull()?.qrPicture ?: ""
        val merchantCode = Uri.parse(merchantUrl).getQueryParameter("data") ?: ""

        // Only the code, name and the salom, acquiring, cashback and cashback-limit values come
        // from the merchant; the other fields are empty strings or false.
        return QRPayload(
            merchantCode,
            "",
            "", "",
            merchantData.name,
            false,
            "", "", "", "", "", "", "",
            merchantData.salom,
            "",
            merchantData.acquiring,
            merchantData.cashBack,
            merchantData.cashbackLimit
        )
    }

    /**
     * Inflates the binding and makes this fragment its lifecycle owner, so LiveData bound in the
     * layout updates.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MapFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Calls fetchLastLocation only for this request code with the first result granted, and
        // only when fine location or NEARBY_WIFI_DEVICES is granted.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
            (ContextCompat.checkSelfPermission(
                requireContext(), ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireContext(), NEARBY_WIFI_DEVICES
            ) == PackageManager.PERMISSION_GRANTED)
        ) fetchLastLocation()
    }

    /**
     * Loads the osmdroid configuration from the default shared preferences on each resume and sets
     * the user agent sent with tile requests.
     */
    override fun onResume() {
        super.onResume()
        Configuration.getInstance().load(
            requireActivity(),
            PreferenceManager.getDefaultSharedPreferences(requireActivity())
        )
        Configuration.getInstance().userAgentValue = "tj.alif.mobi"
    }

    /**
     * Merchant mode changes the status bar through HomeActivity, so that mode needs the fragment
     * to be hosted by HomeActivity or the cast throws.
     */
    override fun onStart() {
        super.onStart()
        if (type == "isMerchants") {
            (requireActivity() as HomeActivity).statusBarVisibility(true, true)
        }
    }

    /**
     * The type is read here before initDataBinding, which branches on it; onStart runs later, so
     * it also sees the final value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
            requireContext()
        )
        type = arguments?.getString("type", "").toString()

        // A launch intent whose data path is /qrMap forces merchant mode, whatever the arguments
        // say.
        if (requireActivity().intent.data != null && requireActivity().intent.data!!.path == "/qrMap"
        ) {
            type = "isMerchants"
        }

        initDataBinding()
    }

    /*
        Mark the terminal which user clicked
        with new icon to specify location of terminal
    */
    fun setMarker(terminal: Terminal, isActive: Boolean) {
        previousTerminal = terminal
        var position = GeoPoint(terminal.latitude, terminal.longitude)

        val icon =
            ResourcesCompat.getDrawable(resources, mccCodeMarker(-999, isActive), null)
        val items = ArrayList<OverlayItem>()
        val mOverlay =
            ItemizedIconOverlay(items, icon, null, requireContext())
        mOverlay.addItem(OverlayItem(null, null, position))
        binding.map.overlays.add(mOverlay)
        // Records where this pin sits in the overlay list, the last index right after the append.
        previousTerminalIndex = binding.map.overlays.lastIndex
    }

    /*
        Mark the merchant which user clicked
        with new icon to specify location of merchant
    */
     fun setMarker(merchantLocations: MerchantLocationPayload, isActive: Boolean) {
        previousMerchant = merchantLocations
        val position =
            GeoPoint(merchantLocations.latitude!!.toDouble(), merchantLocations.longitude!!.toDouble())

        val icon =
            ContextCompat.getDrawable(
                requireContext(),
                mccCodeMarker(merchantLocations.mcc, isActive)
            )
        val items = ArrayList<OverlayItem>()
        val mOverlay =
            ItemizedIconOverlay(items, icon, null, requireContext())
        mOverlay.addItem(OverlayItem(null, null, position))
        binding.map.overlays.add(mOverlay)
    }

    /*
    * show the offices of the given city on the map, all offices when the city is empty
    * */
    private fun setAlifOfficeLocation(city: String = "") {
        binding.commonToolbar.appbar.visibility = View.VISIBLE
        binding.commonToolbar.title.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.Basic200
            )
        )
        // "Dushanbe" picks the Dushanbe cashier title, and any other non-empty city gets the
        // Khujand title.
        if (city.isNotEmpty()) binding.commonToolbar.title.text = getString(
            if (city == "Dushanbe") R.string.map_cashier_dushanbe else R.string.map_cashier_khujand
        ) else binding.commonToolbar.title.text =
            getString(R.string.map_points_alif_offices)
        // Working hours are parsed from JSON text on each call, with Sunday filled from a string
        // resource; fromJson can return null.
        val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        var jsonAdapter = moshi.adapter(WorkingHours::class.java)
        val workingHour =
            jsonAdapter.fromJson(
                "{\"allDay\": \"no\", " +
                        "\"monday\": \"09:00-18:00\", " +
                        "\"tuesday\": \"09:00-18:00\", " +
                        "\"wednesday\": \"09:00-18:00\", " +
                        "\"thursday\": \"09:00-18:00\", " +
                        "\"friday\": \"09:00-18:00\", " +
                        "\"saturday\": \"10:00-16:00\", " +
                        "\"sunday\": \"${getString(R.string.map_day_off)}\"}"
            )
        // Fixed office records all share working hours, mcc 100 for the office pin and type
        // alifOffices, with random ids used only for tap lookup.
        val headOffice = MerchantLocationPayload(
            Random.nextInt(),
            getString(R.string.map_address_title),
            "",
            "900",
            getString(R.string.header_office_address),
            "68.73546985716511",
            "38.577441507113896",
            -1, -1, -1, -1,
            false, false, false,
            workingHour,
            100,
            "alifOffices",
            -1
        )
        val centralOffice = MerchantLocationPayload(
            Random.nextInt(),
            getString(R.string.map_address_title_office),
            "",
            "900",
            getString(R.string.map_address),
            "68.7934628",
            "38.5809177",
            -1, -1, -1, -1,
            false, false, false,
            workingHour,
            100,
            "alifOffices",
            -1
        )
        val darvozOffice = MerchantLocationPayload(
            Random.nextInt(),
            getString(R.string.map_address_title_office),
            "",
            "900",
            getString(R.string.map_address_darvoz),
            "68.76139591217103",
            "38.53973887806599",
            -1, -1, -1, -1,
            false, false, false,
            workingHour,
            100,
            "alifOffices",
            -1
        )
        val khujandOffice = MerchantLocationPayload(
            Random.nextInt(),
            getString(R.string.map_address_khujand),
            "",
            "900",
            getString(R.string.khuj_address),
            "69.6182260",
            "40.2944190",
            -1, -1, -1, -1,
            false, false, false,
            workingHour,
            100,
            "alifOffices",
            -1
        )
        val merchantLocations = arrayListOf<MerchantLocationPayload>()
        // Centred on the head office unless the city is Khujand.
        var lastKnownGeoPoint = GeoPoint(
            headOffice.latitude!!.toDouble(),
            headOffice.longitude!!.toDouble()
        )
        // An empty city adds all four offices at zoom 9, "Khujand" adds one office and "Dushanbe"
        // adds three at zoom 15; any other city adds none and keeps the current zoom.
        if (city.isEmpty()) {
            merchantLocations.add(khujandOffice)
            merchantLocations.add(headOffice)
            merchantLocations.add(centralOffice)
            merchantLocations.add(darvozOffice)
            binding.map.controller.zoomTo(9)
        } else if (city == "Khujand") {
            lastKnownGeoPoint = GeoPoint(
                khujandOffice.latitude!!.toDouble(),
                khujandOffice.longitude!!.toDouble()
            )
            merchantLocations.add(khujandOffice)
            binding.map.controller.zoomTo(15)
        } else if (city == "Dushanbe") {
            merchantLocations.add(headOffice)
            merchantLocations.add(centralOffice)
            merchantLocations.add(darvozOffice)
            binding.map.controller.zoomTo(15)
        }
        // Replacing the view model's list lets the marker tap handler find these offices by id.
        viewModel.merchantList.clear()
        viewModel.merchantList.addAll(merchantLocations)
        binding.map.controller.setCenter(lastKnownGeoPoint)
        binding.map.controller.animateTo(lastKnownGeoPoint)
        // No sheet type is passed here, unlike the section-based overload, which passes "offices".
        setMerchantLocations(merchantLocations)
    }
}
