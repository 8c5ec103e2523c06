/*
 * Shows a map point's details in a bottom sheet dialog by rendering MapDetailScreen inside a
 * ComposeView, fed by the view model's uiStateDetail. The screen's two callbacks both dismiss the
 * dialog and send ClearStateDetailScreen. The second callback first hands its coordinates to
 * navigateToMap. onDestroyView sends the same intent again.
 */
package tj.alif.mobi.maps.presentation.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.maps.presentation.viewModel.MapViewModel
import tj.alif.mobi.maps.presentation.viewModel.intents.MapIntents

class MapDetailBottomSheet(
  val viewModel: MapViewModel? = null,
  val navigateToMap: ((Double, Double) -> Unit)? = null,
) : BottomSheetDialogFragment() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Re-created by the system (a rotation, a process restore), the sheet has neither the map's
    // view model nor navigateToMap, so it closes.
    if (viewModel == null) dismiss()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // A sheet without a view model closed in onCreate and gets no view.
    val viewModel = viewModel!!
    // The view is built on the activity context. Its composition is disposed when the view tree's
    // lifecycle is destroyed.
    return ComposeView(requireActivity()).apply {
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
      )
      // collectAsState recomposes the screen each time uiStateDetail emits a new state.
      setContent {
        AlifTheme {
          MapDetailScreen(
            viewModel.uiStateDetail.collectAsState().value,
            {
              // Close callback: dismiss first, then clear the detail state in the view model.
              dialog?.dismiss()
              viewModel.onEventDispatcher(MapIntents.ClearStateDetailScreen)
            },
            { lat, lng ->
              navigateToMap?.invoke(lat, lng)
              // Navigation has already run by this point, with the lat and lng the screen passed
              // in.
              dialog?.dismiss()
              viewModel.onEventDispatcher(MapIntents.ClearStateDetailScreen)
            },
          )
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // This also runs when the sheet closes by swipe or back press, where neither callback fires.
    // After a callback, the intent is sent a second time.
    viewModel?.onEventDispatcher(MapIntents.ClearStateDetailScreen)
  }
}
