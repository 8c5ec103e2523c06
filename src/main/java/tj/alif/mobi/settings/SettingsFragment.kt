/*
 * Shows and edits the settings screen: switches for card balance, biometric login, push and
 * contact-join notifications, plus rows that open the language, region, PIN and theme screens.
 * onCreateView inflates the binding. onViewCreated then loads the default SharedPreferences and
 * calls initDataBinding, which fills the switches from them, attaches listeners that write changes
 * back, and acts on a one-shot deep-link option. Push-related changes are also sent to the view
 * model as a JSON config, and a failed reply can raise an alert. A non-empty "settings" argument
 * decides which rows stay visible, and onResume re-reads the label texts.
 */
package tj.alif.mobi.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.darkMode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isEnabledNewFriendPush
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isEnabledPush
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isUseBiometric
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationID
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.model.appdata.UiFootersPayload
import tj.alif.mobi.core.model.enums.SettingsType
import tj.alif.mobi.core.ui.helpers.LocaleHelper
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.SettingsFragmentBinding
import tj.alif.mobi.home.HomeActivity
import java.util.ArrayList

@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Assigned in onViewCreated before initDataBinding runs. Reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultPrefs: SharedPreferences

    private lateinit var binding: SettingsFragmentBinding
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Starts empty and is replaced by the "settings" argument list when one is present. While it
     * stays empty, every row keeps its layout visibility.
     */
    private var footers = ArrayList<UiFootersPayload>()

    /**
     * Footer children are matched against these enum names as plain strings. A child that is not
     * in this list is ignored.
     */
    private val supportedScreens = listOf(
        SettingsType.lang.name,
        SettingsType.pin.name,
        SettingsType.theme.name,
        SettingsType.useBiometry.name,
        SettingsType.hideBalance.name,
        SettingsType.push.name,
        SettingsType.contactJoin.name,
    )

    private fun initDataBinding() {
        binding.appVersion.text = "3.12.2 3859"
        // The switches are set here, before their listeners are attached further down. Loading the
        // stored values therefore writes nothing back and calls no saveConfig.
        binding.switchCardBalance.isChecked = defaultPrefs.isShowCardsBalance
        binding.switchFingerprint.isChecked = defaultPrefs.isUseBiometric
        binding.switchPushNotify.isChecked = defaultPrefs.isEnabledPush
        binding.switchJoiningContacts.isChecked =
            defaultPrefs.isEnabledNewFriendPush

        // The deep-link option is consumed once, whatever its value
        val option = requireArguments().getString("option")
        requireArguments().remove("option")
        // The match ignores case, so "ChangePin" opens the PIN screen. A null option or any other
        // value does nothing.
        when (option?.lowercase()) {
            "setlanguage" -> {
                Navigation.findNavController(requireView()).navigateSafe(
                    R.id.action_settingsFragment_to_changeLanguageFragment
                )
            }
            "changepin" -> {
                val bundle = bundleOf(
                    "isChangePin" to true,
                    "isBackDisabled" to false
                )
                Navigation.findNavController(requireView()).navigateSafe(
                    R.id.action_settingsFragment_to_pinFragment, bundle
                )
            }
        }

        // With no location code, the region label comes from the country code alone. For example,
        // "UZ" shows the Uzbekistan string, while any code other than "TJ" or "UZ" falls back to
        // Tajikistan.
        if (defaultPrefs.locationCode == "") {
            binding.region.text =
                when (defaultPrefs.countryCode) {
                    "TJ" -> getString(R.string.tajikistan)
                    "UZ" -> getString(R.string.uzbekistan)
                    else -> {
                        getString(R.string.tajikistan)
                    }
                }
        } else {
            val selectedLanguage = defaultPrefs.selectedLanguage

            // Without a selected language no lookup is made, and the region label keeps whatever
            // the layout gave it.
            if (selectedLanguage != null) {
                val locationId = defaultPrefs.locationID

                // The label updates each time the returned LiveData emits, and only while the view
                // lifecycle is active.
                viewModel.getCountryName(locationId, selectedLanguage).observe(viewLifecycleOwner) {
                    binding.region.text = it
                }
            }
        }

        binding.switchCardBalance.setOnCheckedChangeListener { _, isChecked ->
            defaultPrefs.isShowCardsBalance = isChecked
        }

        binding.switchFingerprint.setOnCheckedChangeListener { _, isChecked ->
            defaultPrefs.isUseBiometric = isChecked
        }

        binding.switchPushNotify.setOnCheckedChangeListener { _, isChecked ->
            defaultPrefs.isEnabledPush = isChecked

            // Turning push on or off forces the contact-join switch to the same state. If that
            // changes its value, its own listener also fires, stores the flag and calls
            // saveConfig.
            binding.switchJoiningContacts.isChecked = isChecked
            defaultPrefs.isEnabledNewFriendPush = isChecked

            // Runs after both flags are stored, because saveConfig reads the current switch states
            // rather than the preferences.
            saveConfig()
        }

        binding.switchJoiningContacts.setOnCheckedChangeListener { _, isChecked ->
            defaultPrefs.isEnabledNewFriendPush = isChecked

            saveConfig()
        }

        // This row is hidden unconditionally, and the footer filtering below never shows it again.
        binding.identifyLayout.visibility = View.GONE

        binding.languageLayout.setOnClickListener {
            Navigation.findNavController(it).navigateSafe(
                R.id.action_settingsFragment_to_changeLanguageFragment
            )
        }

        binding.regionLayout.setOnClickListener {
            Navigation.findNavController(it).navigateSafe(R.id.action_settingsFragment_to_chooseRegionFragment)
        }

        binding.changePinLayout.setOnClickListener {
            val bundle = bundleOf(
                "isChangePin" to true,
                "isBackDisabled" to false
            )
            Navigation.findNavController(it).navigateSafe(
                R.id.action_settingsFragment_to_pinFragment, bundle
            )
        }

        binding.language.text = selectedLanguage()

        setThemeText()

        binding.clTheme.setOnClickListener {
            val bottomSheetDialog = ThemeBottomSheetDialog.newInstance(
                defaultPrefs.darkMode
            )
            bottomSheetDialog.setListener {
                // The dialog's value maps 1 to dark and 2 to light. Any other value follows the
                // system setting.
                when (it) {
                    1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
                // The raw dialog value is stored so that the next dialog opens with it
                // preselected. setThemeText reads the mode from AppCompatDelegate, not from this
                // preference.
                defaultPrefs.darkMode = it
                (bottomSheetDialog.requireActivity() as HomeActivity).statusBarVisibility(true, true)
                setThemeText()
            }
            bottomSheetDialog.show(childFragmentManager, null)
        }

        arguments?.getParcelableArrayList<UiFootersPayload>("settings")?.let {
            footers = it
        }

        // Show only the settings rows that the footers list as supported screens
        if (footers.isNotEmpty()) {
            val options = arrayListOf<String>()
            // Collects every supported child of every footer. Duplicates are kept but do not
            // affect the contains checks below.
            footers.forEach {
                it.children.forEach { sub ->
                    if (supportedScreens.contains(sub)) {
                        options.add(sub)
                    }
                }
            }

            // Each row is shown only if its enum name appeared among the children. For example,
            // footers whose only children are "pin" and "push" leave just the PIN and notification
            // rows visible.
            binding.languageLayout.isVisible = options.contains(SettingsType.lang.name)
            binding.changePinLayout.isVisible = options.contains(SettingsType.pin.name)
            binding.clTheme.isVisible = options.contains(SettingsType.theme.name)
            binding.fingerPrintLayout.isVisible = options.contains(SettingsType.useBiometry.name)
            binding.hideBalanceLayout.isVisible = options.contains(SettingsType.hideBalance.name)
            binding.notificationLayout.isVisible = options.contains(SettingsType.push.name)
            binding.contactJoinedLayout.isVisible = options.contains(SettingsType.contactJoin.name)
        }
    }

    private fun saveConfig() {
        // The body holds the switch states as they are at the moment of the call, for example
        // {"pushEnabled":true,"pushFromFriend":true} after push is turned on.
        val jsonObject = JSONObject().apply {
            put("pushEnabled", binding.switchPushNotify.isChecked)
            put("pushFromFriend", binding.switchJoiningContacts.isChecked)
        }

        lifecycleScope.launch {
            viewModel.saveConfig(jsonObject)
                .observe(viewLifecycleOwner) {

                    // A reply with code 200 is silent. Any other code shows an alert only when the
                    // reply carries a non-empty message.
                    if (it.code != 200) {
                        if (it.message.isNotEmpty()) {
                            AlifAlert.showAlert(requireContext(), message = it.message)
                        }
                    }
                }
        }
    }

    /**
     * Maps the current locale code to the language's own name. Any other code is shown as it is,
     * so "de" would display "de".
     */
    private fun selectedLanguage() =
        when (LocaleHelper.getLanguage(requireContext())) {
            "uz" -> {
                "O'zbekcha"
            }
            "ru" -> {
                "Русский"
            }
            "tg" -> {
                "Тоҷикӣ"
            }
            "en" -> {
                "English"
            }
            else -> {
                LocaleHelper.getLanguage(requireContext())
            }
        }


    /**
     * Only sets texts from string resources. Running it on every resume re-reads them with
     * whatever locale the resources resolve to at that moment.
     */
    private fun setLocaleProperties() {
        binding.languageTxt.text = getString(R.string.settings_change_lan)
        binding.regionTxt.text = getString(R.string.settings_region)
        binding.changePinTxt.text = getString(R.string.settings_change_pin)
        binding.mainTxt.text = getString(R.string.settings_main)
        binding.hideBalanceTxt.text = getString(R.string.settings_hide_balance)
        binding.fingerPrintTxt.text = getString(R.string.pin_login_by_fingerprint)
        binding.notificationsTxt.text = getString(R.string.news_notification)
        binding.pushNotification.text = getString(R.string.settings_push_notifications)
        binding.contactJoinedTxt.text = getString(R.string.settings_joining_contact)
        binding.contactDesc.text = getString(R.string.settings_contacts_desc)
        binding.identPopupTxt.text = getString(R.string.settings_change_lan)
        binding.versionTxt.text = getString(R.string.version)
    }

    fun setThemeText() {
        // Covers only the follow-system, light and dark modes. Any other mode, such as the
        // unspecified default, leaves tvTheme unchanged.
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                binding.tvTheme.text = getString(R.string.theme_system)
            }
            AppCompatDelegate.MODE_NIGHT_NO -> {
                binding.tvTheme.text = getString(R.string.theme_light)
            }
            AppCompatDelegate.MODE_NIGHT_YES -> {
                binding.tvTheme.text = getString(R.string.theme_dark)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setLocaleProperties()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before initDataBinding, which reads and writes these preferences straight
        // away.
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())

        binding.commonToolbar.title.text = getString(R.string.settings)
        binding.commonToolbar.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        initDataBinding()
    }
}
