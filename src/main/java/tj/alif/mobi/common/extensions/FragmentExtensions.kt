package tj.alif.mobi.common.extensions

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import tj.alif.mobi.core.ui.helpers.navigateSafe

/**
 * Opens the screen that the action (or destination) id names from this fragment's NavController; a
 * dialog that the activity shows outside the nav host (HomeActivity's prayer times) uses the
 * activity's nav host.
 */
fun Fragment.goToScreenById(action: Int, bundle: Bundle? = null, options: NavOptions? = null) {
    (findNavControllerSafe() ?: requireActivity().supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().first().navController).navigateSafe(action, bundle, options)
}

/** This fragment's NavController, or null while the fragment is outside a nav host. */
fun Fragment.findNavControllerSafe(): NavController? = try {
    findNavController()
} catch (e: IllegalStateException) {
    null
}
/** The Int argument [key] of this fragment (0 when it has none). */
fun Fragment.intArg(key: String): Int = arguments?.getInt(key) ?: 0

/** Makes [toolbar] the action bar of this fragment's activity. */
fun Fragment.setUpToolbar(toolbar: Toolbar) = (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
