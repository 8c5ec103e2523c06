/*
 * Builds the "more" menu screen: a profile header with name, phone, avatar and identification
 * status, a list of server-supplied menu entries, and a row of extra buttons for QR and limits.
 * onStart refreshes the profile through getProfile, while initDataBinding loads the menu through
 * getMenuItems and wires the header clicks. Each click goes through itemClickHandler or
 * bodyItemClicked, which logs a Firebase entry event and then navigates with goToScreenById. The
 * screen shares state through default preferences: it writes the cash back base URL and the
 * country code, resets the notification count, and clears session fields on sign out.
 */
package tj.alif.mobi.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.adapters.MenuAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.PreferenceHelper
import tj.alif.mobi.common.PreferenceHelper.authToken
import tj.alif.mobi.common.PreferenceHelper.bonusId
import tj.alif.mobi.common.PreferenceHelper.cashBackBaseUrl
import tj.alif.mobi.common.PreferenceHelper.countryCode
import tj.alif.mobi.common.PreferenceHelper.isHasSalom
import tj.alif.mobi.common.PreferenceHelper.locationCityId
import tj.alif.mobi.common.PreferenceHelper.locationCityName
import tj.alif.mobi.common.PreferenceHelper.locationCode
import tj.alif.mobi.common.PreferenceHelper.locationID
import tj.alif.mobi.common.PreferenceHelper.notificationCount
import tj.alif.mobi.common.PreferenceHelper.pinCode
import tj.alif.mobi.common.PreferenceHelper.walletId
import tj.alif.mobi.common.PreferenceHelper.walletNumber
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.common.extensions.toPhoneNumber
import tj.alif.mobi.databinding.FragmentMenuBinding
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.helpers.enums.CountryCode
import tj.alif.mobi.helpers.enums.MenuType
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.repositories.home.UiFooterModel
import tj.alif.mobi.repositories.home.UiMoreBodyModel
import tj.alif.mobi.core.model.profile.ProfilePayload
import tj.alif.mobi.utils.FirebaseEventsUtils
import tj.alif.mobi.utils.ScreensEnums
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.Utils.Companion.pxToDp

@AndroidEntryPoint(Fragment::class)
class MenuFragment : Hilt_MenuFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the profile, app data and sign out calls share
     * one instance for the fragment's life.
     */
    private val viewModel: MenuViewModel by viewModels()
    /**
     * Lazy because requireContext() only works once the fragment is attached, so the first access
     * must come after attach.
     */
    private val defaultPrefs: SharedPreferences by lazy { PreferenceHelper.defaultPreference(requireContext()) }

    /**
     * Inflated once per fragment instance from layoutInflater, so onCreateView returns this same
     * root every time the view is created.
     */
    private val binding: FragmentMenuBinding by lazy {
        FragmentMenuBinding.inflate(layoutInflater)
    }

    /**
     * Whitelist of footer actions; a server footer whose action is not listed here is dropped
     * before it reaches the adapter.
     */
    private val supportedScreens = listOf(
        MenuType.personalData.name,
        MenuType.cashBack.name,
        MenuType.pushNotification.name,
        MenuType.favorites.name,
        MenuType.wherePay.name,
        MenuType.faqs.name,
        MenuType.inviteFriends.name,
        MenuType.feedback.name,
        MenuType.settings.name,
        MenuType.logOut.name,
    )

    /**
     * Whitelist of body actions that setFooters turns into buttons; other bodies from the server
     * are ignored.
     */
    private val supportedBodyScreens = listOf(
        MenuType.myQR.name,
        MenuType.limits.name,
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is not used for inflation, because the binding was already inflated lazily
        // from the fragment's own layoutInflater.
        return binding.root
    }

    override fun onStart() {
        // Runs on every return to this screen, so the status bar state, the raise text and the
        // profile are refreshed each time.
        super.onStart()
        (requireActivity() as HomeActivity).statusBarVisibility(isInvisible = true, true)
        binding.raise.text = getString(R.string.limits_increase)
        // Profile data is fetched here, not in initDataBinding, so the header stays current after
        // coming back from profile or identification screens.
        getProfile()

    }

    /**
     * Hides the host activity's action bar; the cast assumes the host is an AppCompatActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The menu list and the header click listeners are set up only when this runs. It observes
     * with viewLifecycleOwner, so it must be called after the view exists.
     */
    fun initDataBinding() {
        binding.setLifecycleOwner(this)
        getMenuItems()
        // Tapping the header does the same as the personalData menu entry: it logs PROFILE_NAV and
        // opens the profile screen.
        binding.profileLayout.setOnClickListener {
            //go to profile screen
            FirebaseEventsUtils.registerEntryEvents(
                requireActivity().applicationContext,
                ScreensEnums.PROFILE_NAV.name
            )
            goToScreenById(R.id.navigation_profile)
        }
        binding.raise.setOnClickListener {
            //go to limits increase screen
            goToScreenById(R.id.navigation_identification)
        }
    }

    private fun getMenuItems() {
        // The shimmer acts as a placeholder until the first app data emission arrives.
        binding.shimmer.startShimmer()
        // On every emission, including a failed or null one, the shimmer is stopped and hidden and
        // the list is shown, so the placeholder never stays on screen.
        viewModel.getAppData().observe(viewLifecycleOwner) {
            binding.shimmer.apply {
                stopShimmer()
                visibility = View.GONE
            }
            binding.recyclerView.visibility = View.VISIBLE
            // Only code 200 rebuilds the menu. If ui is null, the list is left as it was, but the
            // cash back URL below is still updated.
            if (it?.code == 200) {
                if (it.payload.ui != null) {
                    // Assumes more is non-null with at least one entry; only its first element
                    // supplies footers and bodies.
                    val items = it.payload.ui!!.more!![0].footers
                    val supportedItems = ArrayList<UiFooterModel>()
                    // Filtering keeps the server's order. If footers is null, the list ends up
                    // holding only the clear cache row added next.
                    items?.let { arr ->
                        supportedItems.addAll(arr.filter { elem ->
                            supportedScreens.contains(
                                elem.action
                            )
                        })
                    }
                    // A local entry is always appended last, so the list has at least one row. Its
                    // action "clearCache" is matched by the last branch of itemClickHandler.
                    supportedItems.add(
                        UiFooterModel(
                            "clearCache",
                            "clearCache",
                            "Очистить кэш",
                            "clearCache",
                            ""
                        )
                    )
                    // A new layout manager and adapter are created on each emission, replacing
                    // whatever the list showed before.
                    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                    // The adapter receives the notification count as read at this moment; a later
                    // change is only seen once the adapter is built again.
                    binding.recyclerView.adapter = MenuAdapter(
                        requireContext(),
                        supportedItems,
                        defaultPrefs.notificationCount
                    ) { model -> itemClickHandler(model) }
                    // Cleared before rebuilding, so repeated emissions do not add the QR and
                    // limits buttons a second time.
                    binding.linearLayout.removeAllViews()
                    val bodies = ArrayList<UiMoreBodyModel>()
                    bodies.addAll(it.payload.ui!!.more!![0].bodies.filter { body ->
                        supportedBodyScreens.contains(
                            body.action
                        )
                    })
                    setFooters(bodies)
                }
                // Stores the config base URL followed by the value of Utils.getDensity() and a
                // slash. For example, base B and density D are saved as "BD/".
                defaultPrefs.cashBackBaseUrl = "${it.payload.appConfig.cashBacksBaseUrl}${
                        Utils.getDensity()
                    }/"
            } else {
                // A null emission or a null message shows nothing; otherwise the server message is
                // shown in an alert with an empty title.
                it?.message?.let { alert ->
                    AlifAlert.showAlert(requireContext(), "", alert)
                }
            }

        }
    }




    /** Обработчик body кликов */
    private fun bodyItemClicked(model: UiMoreBodyModel) {
        // Any action other than myQR or limits is ignored, which matches the supportedBodyScreens
        // filter.
        when (model.action) {
            MenuType.myQR.name -> {
                // go to my qr screen
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    ScreensEnums.MYQR_NAV.name
                )
                goToScreenById(R.id.navigation_my_qr)
            }
            MenuType.limits.name -> {
                // go to limits screen
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    ScreensEnums.LIMITS_NAV.name
                )
                goToScreenById(R.id.navigation_limits)
            }
        }
    }

    /**
     * weightSum equals the item count and each text has weight 1, so the texts split the row
     * evenly. Two items give weightSum 2 and half the width each.
     */
    private fun setFooters(list: List<UiMoreBodyModel>) {
        binding.linearLayout.weightSum = list.size.toFloat()
        list.forEach { item ->
            val divider = View(requireContext())
            // The divider has a fixed size and no weight, so it takes space beside the weighted
            // texts rather than sharing the weight.
            divider.layoutParams = LinearLayout.LayoutParams(pxToDp(1), pxToDp(24))
            divider.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.lines
                )
            )

            val text = TextView(requireContext())
            text.text = item.text
            text.gravity = Gravity.CENTER
            text.setPadding(0, pxToDp(12), 0, pxToDp(12))
            text.paddingTop
            text.isAllCaps = true
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            text.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            text.typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
            // Zero width plus weight 1 lets the layout hand out the width purely by weight.
            val linearLayout = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            linearLayout.weight = 1F
            text.layoutParams = linearLayout
            // Order per item is text then divider, so a divider also follows the last text: two
            // items give text, divider, text, divider.
            binding.linearLayout.addView(text)
            binding.linearLayout.addView(divider)

            // Each listener captures its own item, so a tap routes that body's action to
            // bodyItemClicked.
            text.setOnClickListener { bodyItemClicked(item) }
        }
    }

    /**
     * Reads the name already set in binding.fio, so getProfile must fill fio before the avatar
     * load can fail. It splits at the first space: "Ali Valiev" gives "AV". With no space,
     * substringAfter returns the whole string, so "Ali" gives "AA".
     */
    private fun setInitials() {
        val first = binding.fio.text.toString().substringBefore(" ")
        val last = binding.fio.text.toString().substringAfter(" ")
        val firstLetter = if (first.isNotEmpty()) first[0] else ""
        val lastLetter = if (last.isNotEmpty()) last[0] else ""
        val initials = "$firstLetter$lastLetter"
        // The avatar background gets a new random color on every call, so it can change each time
        // the profile is reloaded.
        setRandomColor()
        binding.initialTxt.visibility = View.VISIBLE
        binding.initialTxt.text = initials.uppercase()
    }

    /**
     * Alpha 255 keeps the color opaque, and nextInt(256) yields 0..255 for each channel.
     */
    private fun setRandomColor() {
        val rnd = Random()
        val color: Int = Color.argb(
            255,
            rnd.nextInt(256),
            rnd.nextInt(256),
            rnd.nextInt(256)
        )
        binding.avatar.setImageDrawable(ColorDrawable(color))
    }

    private fun setUserImage(profile: ProfilePayload) {
        // A blank path stands in for a missing URL, because GlideUrl rejects an empty string. The
        // request then fails and onLoadFailed shows initials or the default picture.
        var imagePath =
            if (profile.imageUrl.isNullOrEmpty()) " " else profile.imageUrl
        // The Authorization header is filled from the stored auth token, and the !! means a token
        // must already be saved.
        val url =
            GlideUrl(
                imagePath, LazyHeaders.Builder()
                    .addHeader("Authorization", defaultPrefs.authToken!!)
                    .build()
            )
        // preload() attaches no view target, so the image reaches the avatar only through this
        // listener. Disk caching is off, so the image is fetched again on each call, with a 10
        // second timeout.
        Glide.with(binding.avatar)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .timeout(10000)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Initials are used only when both first and last name are non-empty;
                    // otherwise the default picture is shown.
                    if (profile.firstName.isNotEmpty() && profile.lastName.isNotEmpty())
                        setInitials()
                    else binding.avatar.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.default_picture
                        )
                    )
                    // Returning true tells Glide the failure was handled here.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // A loaded image replaces the color background and hides the initials text,
                    // which setInitials may have made visible earlier.
                    binding.avatar.setImageDrawable(resource)
                    binding.initialTxt.visibility = View.GONE
                    // Returning true means Glide itself does nothing more with the resource,
                    // because the drawable was already set above.
                    return true
                }
            })
            .preload()
    }

    /**
     * Shares the invite text as plain text through the system chooser, so the user picks the
     * target app.
     */
    private fun shareIt() {
        // create the send intent
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            "alif.mobi"
        )
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.menu_invite_to_mobi)
        )

        startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.order_cour_choose_type)
            )
        )
    }

    /** Обработчик клика по списку */
    private fun itemClickHandler(model: UiFooterModel) {
        // Dispatches on the action string. Most branches log an entry event first and then
        // navigate; an unmatched action does nothing.
        when (model.action) {
            MenuType.personalData.name -> {
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    ScreensEnums.PROFILE_NAV.name
                )
                goToScreenById(R.id.navigation_profile)
            }
            MenuType.cashBack.name -> {
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    ScreensEnums.MORECASHBACKS_MAIN.name
                )
                goToScreenById(R.id.navigation_cash_backs)
            }
            MenuType.map.name -> {
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    ScreensEnums.MAP_NAV.name
                )
                // map and wherePay open the same destination and are told apart only by the "type"
                // argument: "map" or "isMerchants".
                goToScreenById(R.id.navigation_map, bundleOf("type" to "map"))
            }
            MenuType.pushNotification.name -> {
                // The stored unread count is reset before opening the news screen, so the adapter
                // shows zero once it is built again.
                defaultPrefs.notificationCount = 0
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    ScreensEnums.NEWSANDNOTIFICATIONS_NAV.name
                )
                goToScreenById(R.id.navigation_news)
            }
            MenuType.favorites.name -> {
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    ScreensEnums.FAVORITE_NAV.name
                )
                goToScreenById(R.id.navigation_favorites)
            }
            MenuType.wherePay.name -> {
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    ScreensEnums.MERCHANTS_NAV.name
                )
                goToScreenById(
                    R.id.navigation_map,
                    bundleOf("type" to "isMerchants")
                )
            }
            MenuType.faqs.name -> {
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    ScreensEnums.HELP_NAV.name
                )
                goToScreenById(R.id.navigation_help)
            }
            MenuType.inviteFriends.name -> {
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    ScreensEnums.INVITE_FRIENDS_NAV.name
                )
                shareIt()
            }
            MenuType.feedback.name -> {
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    ScreensEnums.RATEUS_NAV.name
                )
                rateUs()
            }
            MenuType.settings.name -> {
                // go to settings screen
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    ScreensEnums.SETTINGS_NAV.name
                )
                goToScreenById(R.id.navigation_settings)
            }
            MenuType.logOut.name -> {
                // confirm sign out alert
                AlifAlert.showConfirmAlert(
                    requireContext(),
                    title = getString(R.string.menu_sign_out),
                    message = getString(R.string.menu_sign_out_message),
                    positiveBtnText = getString(R.string.reset_pin_exit),
                    negativeBtnText = getString(R.string.cancel),
                    confirmFun = {
                        AlifAlert.showProgressDialog(show = true, parentFragmentManager)
                        FirebaseEventsUtils.registerEntryEvents(
                            requireActivity().applicationContext,
                            ScreensEnums.LOGOUT_NAV.name
                        )
                        viewModel.signOut().observe(viewLifecycleOwner) {
                            // Runs on every emission of signOut and does not check its result, so
                            // local session data is cleared whatever the server returns. Text
                            // fields become empty strings, isHasSalom becomes -1 and the location
                            // ids become 0.
                            viewModel.clearAll()
                            defaultPrefs.authToken = ""
                            defaultPrefs.pinCode = ""
                            defaultPrefs.walletNumber = ""
                            defaultPrefs.walletId = ""
                            defaultPrefs.bonusId = ""
                            defaultPrefs.isHasSalom = -1
                            defaultPrefs.locationCode = ""
                            defaultPrefs.locationCityId = 0
                            defaultPrefs.locationCityName = ""
                            defaultPrefs.locationID = 0
                            // The progress dialog shown on confirm is hidden only here, after the
                            // preferences are cleared and before navigating.
                            AlifAlert.showProgressDialog(show = false, parentFragmentManager)
                            goToScreenById(R.id.navigation_on_boarding)
                        }
                    }
                )
            }
            "clearCache" -> {
                // The snackbar is anchored to the activity's bottom navigation and appears at
                // once, before the clearing below finishes.
                AlifAlert.showSnackbar(requireView(), "Кэш успешно очищен", requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
                )
                //clear cache of Glide
                viewModel.clearAll()
                // Glide's memory cache is cleared on the main thread, while clearDiskCache must
                // run off it, which is why it goes through a coroutine.
                Glide.get(requireContext()).clearMemory()
                GlobalScope.launch {
                    Glide.get(requireContext()).clearDiskCache()
                }

            }
        }
    }

    /**
     * After the user confirms, the market: scheme is tried first; if no app handles it, the
     * browser store page is opened instead.
     */
    private fun rateUs() {
        AlifAlert.showConfirmAlert(
            this.requireContext(),
            title = getString(R.string.menu_rate_us),
            message = getString(R.string.menu_rate_dialog_message),
            positiveBtnText = getString(R.string.menu_rate_dialog_ok),
            negativeBtnText = getString(R.string.close),
            confirmFun = {
                //go to rate screen
                val appPackageName = requireContext().packageName
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (exception: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
        )
    }


    /**
     * For UZ the raise button is hidden before the request. Nothing here makes it visible again,
     * so once hidden it stays hidden for this binding.
     */
    fun getProfile() {
        if (SettingsHelper.getCountryCode() == CountryCode.UZ.name) binding.raise.visibility = View.GONE
        viewModel.getProfile().observe(viewLifecycleOwner) { model ->
            val profile = model.payload ?: return@observe AlifAlert.showAlert(requireContext(), message = model.message)
            when (model.code) {
                200 -> {
                    // countryId 1 is stored as "TJ" and any other value as "UZ", which
                    // SettingsHelper may read on the next start.
                    defaultPrefs.countryCode = if (model.payload.countryId == 1) "TJ" else "UZ"
                    binding.fio.text = "${profile.firstName} ${profile.lastName}"
                    binding.number.text = profile.phone.toPhoneNumber()
                    // fio is set just above, and setUserImage depends on it when it falls back to
                    // initials.
                    setUserImage(profile)
                    // Only levels 1 and 4 hide the raise button; 2 and 3 only change the status
                    // text, and any other value leaves the status as it was.
                    when (profile.limitsProfileId) {
                        1 -> {
                            binding.status.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                )
                            )
                            binding.status.text = getString(R.string.menu_identified)
                            binding.raise.visibility = View.GONE
                        }
                        2 -> binding.status.text = getString(R.string.menu_onlineIdentifed)
                        3 -> binding.status.text = getString(R.string.menu_unidentified)
                        4 -> {
                            binding.status.text = getString(R.string.menu_officeIdentifed)
                            binding.raise.visibility = View.GONE
                        }
                    }
                }
                else -> AlifAlert.showAlert(requireContext(), message = model.message)
            }
        }
    }
}
