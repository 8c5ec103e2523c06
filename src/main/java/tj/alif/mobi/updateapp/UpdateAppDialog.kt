/*
 * Shows the update-app screen as a full-screen Compose dialog that can't be cancelled. The model
 * is read from the "updateApp" fragment argument. UpdateAppNavigation gets that model and two
 * callbacks: one only dismisses the dialog, and the other finishes the activity's task and ends
 * the process.
 */
package tj.alif.mobi.updateapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import kotlin.system.exitProcess
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.updateapp.data.UpdateAppModel

class UpdateAppDialog: DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set here, before the dialog is created, so the full-screen theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireActivity()).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AlifTheme {
                // This runs on each recomposition and stops back presses and outside taps from
                // closing the dialog.
                setCancelable(false)
                // This is null if the key is missing, but requireArguments throws if the fragment
                // has no arguments at all.
                val updateApp = requireArguments().getParcelable<UpdateAppModel>("updateApp")

                // It is remembered with the fragment as key, so the callback keeps its identity
                // across recompositions.
                val navigateToAppStore: () -> Unit = remember(this@UpdateAppDialog) {
                    {
                        dismiss()
                    }
                }

                val exitolMobi: () -> Unit = remember(this@UpdateAppDialog) {
                    {
                        closeApp()
                    }
                }

                UpdateAppNavigation(
                    startDestination = "updateApp",
                    model = updateApp,
                    dismissListener = navigateToAppStore,
                    closeApp = exitolMobi
                )
            }
        }
    }

    private fun closeApp() {
        activity?.finishAffinity()
        // If the activity is already null, only this process exit runs.
        exitProcess(0)
    }
}
