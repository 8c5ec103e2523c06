package tj.alif.mobi.salom.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.components.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme


class LimitsDisabledSheet : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Compose content is hosted in a plain view so the Material bottom sheet dialog can show
        // it.
        val view = ComposeView(requireActivity())
        setTransparentBackground()
        // This releases the composition with the fragment's view lifecycle rather than on window
        // detach.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AlifTheme {
                // remember is keyed on this sheet, so the dismiss lambda stays the same across
                // recompositions.
                AlertModalCardContent(
                    R.drawable.ic_alert_info_modal,
                    stringResource(R.string.salom_dates_all_disabled_title),
                    stringResource(R.string.salom_dates_all_disabled_description),
                    Pair(
                        remember(this@LimitsDisabledSheet) { { dismiss() } },
                        stringResource(R.string.understооd)
                    )
                )
            }
        }
        return view
    }
}


/**
 * Card with an icon, a title, a centred description and one button. accessClicked.second is the
 * button label and accessClicked.first runs on tap.
 */
@Composable
fun AlertModalCardContent(
    @DrawableRes icon: Int,
    title: String,
    description: String,
    accessClicked: Pair<() -> Unit, String>,
) {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp,
    ) {
        Column(
            Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(72.dp),
                painter = painterResource(id = icon),
                contentDescription = "",
            )

            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )

            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = description,
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )

            // The 30dp top padding plus the Spacer's 10dp puts the button 40dp below the
            // description.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.padding(top = 10.dp))
                DefaultButton(accessClicked.second) { accessClicked.first() }
            }
        }
    }
}

/**
 * Only takes effect if the dialog already exists, since a null dialog skips the whole block. It
 * also replaces any show listener set earlier on that dialog.
 */
fun BottomSheetDialogFragment.setTransparentBackground() {
    this.dialog?.let {
        // The design_bottom_sheet container is looked up once the dialog is shown. If it is not
        // found, the background is left unchanged.
        it.setOnShowListener { _ ->

            val bottomSheet =
                it.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }
    }
}
