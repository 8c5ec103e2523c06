/*
 * Shows a support bottom sheet: a title, then a SupportSection whose call, chat and Telegram
 * clicks become NavigationIntent values for a dispatcher the caller supplies. SupportView draws
 * this content and holds no state. SupportBottomSheet hosts it in a ComposeView and forwards each
 * intent to the dispatcher it got in its constructor. A null dispatcher is never passed down to
 * SupportView; it is handled in the fragment.
 */
package tj.alif.mobi.feature.history.presentation.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import tj.alif.mobi.core.ui.components.support.SupportSection
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent
import tj.alif.mobi.feature.tj.history.R

@Composable
fun SupportView(navigationDispatcher: (NavigationIntent) -> Unit) {
    // Only the top corners are rounded and elevation is zero, so the card's square bottom edge
    // lines up with the bottom edge of the sheet.
    Card(
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp

    ) {
        Column {
            UiUtils.BottomSheetTopCenterLine()
            Column(
                modifier = Modifier.padding(top = 20.dp, bottom = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.support_service),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1,
                )
                // The top padding on an otherwise empty Spacer leaves a 25 dp gap between the
                // title and the support options.
                Spacer(
                    modifier = Modifier.padding(top = 25.dp),
                )
                // Each listener sends exactly one intent: call maps to OpenSupportPhone, chat to
                // OpenSupportOnlineChat, and Telegram to OpenSupportTelegram.
                SupportSection(
                    onCallClickListener = { navigationDispatcher(NavigationIntent.OpenSupportPhone) },
                    onChatClickListener = { navigationDispatcher(NavigationIntent.OpenSupportOnlineChat) },
                    onTelegramClickListener = { navigationDispatcher(NavigationIntent.OpenSupportTelegram) }
                )
            }
        }
    }
}

/**
 * Hosts [SupportView]; each support choice is handed to navigationDispatcher, which opens the
 * phone, chat or Telegram.
 */
class SupportBottomSheet(
    private val navigationDispatcher: ((NavigationIntent) -> Unit)? = null
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has no
        // navigationDispatcher, so it closes.
        if (navigationDispatcher == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireActivity()).apply {
        setTransparentBackground()
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view is detached from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AlifTheme {
                // With a null dispatcher, ?.invoke drops the click; onCreate has already dismissed
                // the sheet in that case.
                SupportView { navigationDispatcher?.invoke(it) }
            }
        }
    }
}
