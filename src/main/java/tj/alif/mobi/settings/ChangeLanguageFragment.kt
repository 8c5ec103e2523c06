/*
 * Shows the four supported languages, marks the one whose name matches the language LocaleHelper
 * reports, and applies a tapped choice. A tap sets it on the application configuration, clears the
 * config cache through the view model, passes it to HomeActivity, recreates the activity and
 * navigates up. The fragment keeps no state of its own besides the lazily inflated binding.
 */
package tj.alif.mobi.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.R
import tj.alif.mobi.adapters.LanguageAdapter
import tj.alif.mobi.core.model.config.LanguageModel
import tj.alif.mobi.core.ui.helpers.LocaleHelper
import tj.alif.mobi.databinding.ChangeLanguageFragmentBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.utils.Utils
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class ChangeLanguageFragment : Hilt_ChangeLanguageFragment() {
    private val viewModel by viewModels<ChangeLanguageViewModel>()
    /**
     * Inflated once per fragment instance on first access, so every onCreateView call returns this
     * same root view.
     */
    private val binding by lazy { ChangeLanguageFragmentBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).actionBar?.hide()
        binding.commonToolbar.title.text = getString(R.string.languages)
        binding.commonToolbar.toolbar.setNavigationOnClickListener { Navigation.findNavController(it).navigateUp() }

        // A fresh list is built on each view creation, so no selection flag survives from an
        // earlier visit.
        val languages = list()
        // Destructuring takes the first four entries in order, so this depends on list() returning
        // at least four items in the order Tajik, Russian, English, Uzbek.
        val (tajaik, rus, engl, ozbek) = languages
        val auth = LocaleHelper.getLanguage(requireContext())

        // Each entry's name is compared with the current language code, and a match sets its flag.
        // With "ru" current, only the second entry is flagged; with an unknown code, none is.
        if (tajaik.name == auth) tajaik.selectedLanguage = true
        if (rus.name == auth) rus.selectedLanguage = true
        if (engl.name == auth) engl.selectedLanguage = true
        if (ozbek.name == auth) ozbek.selectedLanguage = true

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ChangeLanguageFragment.context)
            // The tap callback runs its steps in order: it updates the application-wide locale,
            // starts clearing the cache, updates HomeActivity, recreates it, then navigates up.
            adapter = LanguageAdapter(
                requireContext(),
                languages
            ) { lang ->
                setLocale(lang.name)
                // clearCache only launches the deletion and returns, so the recreate below does
                // not wait for it to finish.
                viewModel.clearCache()
                (requireActivity() as HomeActivity).setLocale(lang.name)
                requireActivity()
                    .recreate()
                Navigation.findNavController(requireView()).navigateUp()
            }
        }
    }

    /**
     * Wraps the code in a Locale and applies it to the application context's configuration, not to
     * this fragment's context.
     */
    private fun setLocale(language: String) {
        val locale = Locale(language)
            Utils.updateLocalConfig(AlifMobiApplication.applicationContext(), locale)
    }

    /**
     * The order here is the order shown in the list and the order destructured in onViewCreated.
     */
    fun list(): ArrayList<LanguageModel> {
        return arrayListOf(
            LanguageModel("Тоҷикӣ", "tg"),
            LanguageModel("Русский", "ru"),
            LanguageModel("English", "en"),
            LanguageModel("O'zbekcha", "uz")
        )
    }
}
