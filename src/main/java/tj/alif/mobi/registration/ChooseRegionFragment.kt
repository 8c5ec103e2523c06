/*
 * Shows the sign-up step where the user picks an app language and a wallet region, then moves on
 * to PIN setup. initDataBinding builds four fixed language entries, matches the stored language
 * preference against them, writes a normalized language back, and wires all click handlers.
 * setWalletType restyles the two wallet buttons and stores "TJ" or "UZ" as the country code. It
 * reads defaultPrefs, so it must run only after initDataBinding assigns that field. The screen's
 * labels are re-read from resources on every resume and configuration change.
 */
package tj.alif.mobi.registration

import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.core.model.config.CountryNames
import tj.alif.mobi.core.model.enums.WalletType
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.FragmentChooseRegionBinding

@AndroidEntryPoint(Fragment::class)
class ChooseRegionFragment: Hilt_ChooseRegionFragment() {

    private val viewModel : ChooseRegionViewModel by viewModels()

    /**
     * Assigned at the start of initDataBinding; setWalletType reads it, so calling that before
     * onViewCreated would throw an uninitialized-property error.
     */
    private lateinit var defaultPrefs: SharedPreferences

    /**
     * Inflated once on first access, so every onCreateView call returns the same root view.
     */
    private val binding by lazy {
        FragmentChooseRegionBinding.inflate(layoutInflater)
    }

    /**
     * Bold marks the selected wallet's label and the default typeface marks the other one; see
     * setWalletType.
     */
    private val textBoldStyle by lazy {
        Typeface.DEFAULT_BOLD
    }

    private val textDefaultStyle by lazy {
        Typeface.DEFAULT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Re-reads the label strings so they follow the resources of the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLocaleProperties()
    }

    /**
     * Refreshes the labels from the current resources each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        setLocaleProperties()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    private fun initDataBinding() {

        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())

        // Labels come from the current locale's resources, and their order fixes the names[0..3]
        // indexes used below.
        val names = listOf(
            getString(R.string.russian),
            getString(R.string.tajik_tj),
            getString(R.string.english),
            getString(R.string.uzbekcha)
        )


        // Only the name's first field and the code are filled. The match below lowercases the
        // code, so "TJ" matches a stored "tj" and "GB" matches "gb".
        val countryCodes = arrayListOf(
            CountryCodesPayload(
                CountryNames(names[0], "", "", ""),
                "", "RU", "", 0, ""
            ),
            CountryCodesPayload(
                CountryNames(names[1], "", "", ""),
                "", "TJ", "", 0, ""
            ),
            CountryCodesPayload(
                CountryNames(names[2], "", "", ""),
                "", "GB", "", 0, ""
            ),
            CountryCodesPayload(
                CountryNames(names[3], "", "", ""),
                "", "UZ", "", 0, ""
            )
        )

        // No entry matches the stored language: "tg" maps to Tajik, anything else falls back to English
        val selectedCountry = countryCodes.find { defaultPrefs.selectedLanguage == it.code.lowercase() }
            ?: if (defaultPrefs.selectedLanguage == "tg") {
                // Stores "tj" in place of "tg" so the TJ entry matches directly on later lookups.
                defaultPrefs.selectedLanguage = "tj"
                countryCodes.find { it.code == "TJ" }
            } else {
                defaultPrefs.selectedLanguage = "en"
                countryCodes.find { it.code == "GB" }
            }

        // Shows the label held in the name's first field, which is the localized string from names
        // and not necessarily Russian.
        binding.spinnerLanguage.setText(selectedCountry?.name?.ru)
        // Each time the view is created, the TJ wallet is selected and "TJ" overwrites any stored
        // country code.
        setWalletType(WalletType.TJ_WALLET)


        binding.btnNext.setOnClickListener {
            // The view is null once it has been destroyed, and the click is then ignored.
            view?.let {
                // requireArguments throws if the fragment has no arguments, and Bundle.getString
                // yields null for a missing "phone" or "otp" key.
                val bundle = bundleOf(
                    "phone" to requireArguments().getString("phone"),
                    "otp" to requireArguments().getString("otp"),
                    "isSignUp" to true
                )
                Navigation.findNavController(it)
                    .navigateSafe(
                        R.id.action_chooseRegionFragment_to_pinAndTouchIDFragment,
                        bundle
                    )
            }
        }

        binding.spinnerLanguage.setOnClickListener {
            val bundle = bundleOf()
            // Passes the same four entries built above.
            bundle.putParcelableArrayList("countries", countryCodes)
            bundle.putBoolean("isLang", true)
            bundle.putString("type", "countryCodes")
            Navigation.findNavController(requireView()).navigateSafe(
                R.id.action_chooseRegionFragment_to_signUpCountriesFragment,
                bundle
            )
        }

        binding.tjWallet.setOnClickListener {
            setWalletType(WalletType.TJ_WALLET)
        }

        binding.uzWallet.setOnClickListener {
            setWalletType(WalletType.UZ_WALLET)
        }
    }

    private fun setLocaleProperties() {
        binding.countryTxt.text = getString(R.string.country)
        binding.languageTxt.text = getString(R.string.region_app_lang)
        binding.btnNext.text = getString(R.string.next)
    }

    private fun setWalletType(type: WalletType) {
        // Any value other than TJ_WALLET takes the else branch and stores "UZ".
        if (type == WalletType.TJ_WALLET) {
            binding.tjWallet.setBackgroundResource(R.drawable.round_colored_bg)
            binding.uzWallet.setBackgroundResource(R.drawable.round_default_bg)
            binding.tjWalletTxt.typeface = textBoldStyle
            binding.uzWalletTxt.typeface = textDefaultStyle
            defaultPrefs.countryCode = "TJ"
        } else {
            binding.uzWallet.setBackgroundResource(R.drawable.round_colored_bg)
            binding.tjWallet.setBackgroundResource(R.drawable.round_default_bg)
            binding.tjWalletTxt.typeface = textDefaultStyle
            binding.uzWalletTxt.typeface = textBoldStyle
            defaultPrefs.countryCode = "UZ"
        }
    }
}
