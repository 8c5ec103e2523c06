/*
 * Shows a bottom sheet dialog whose content is a Compose menu with an "order" section of two
 * entries and an "add card" section of one entry. The caller registers callbacks through the two
 * setters, and they are kept in nullable fields. onCreateView builds the Compose content and also
 * arranges for the sheet's container background to be cleared once the dialog is shown. Each
 * entry's click invokes its stored callback, if one is set, and then dismisses the sheet, so a tap
 * with no callback registered only closes it.
 */
package tj.alif.mobi.feature.tj.main.presentation.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.R
import tj.alif.mobi.feature.tj.main.domain.model.AddCardBottomSheetModel
import tj.alif.mobi.feature.tj.main.presentation.components.AddCardBottomSheetItem

internal class AddCardBottomSheet : BottomSheetDialogFragment() {
    /**
     * Invoked by the "add card" entry; it stays null until setOnAddCardListener is called.
     */
    private var addCardListener: (() -> Unit)? = null
    /**
     * Invoked by both entries in the "order" section; it stays null until setOnOrderVisaListener
     * is called.
     */
    private var orderVisaListener: (() -> Unit)? = null

    // Clears the default sheet background so the rounded card corners show through
    private fun setTransparentBackground(sheet: BottomSheetDialogFragment) {
        // In a DialogFragment the dialog is created before onCreateView runs, so it is normally
        // present here; if it is null, nothing is registered. The show listener replaces any
        // listener set earlier, and the container view is looked up inside it, when the sheet is
        // actually on screen.
        sheet.dialog?.let { dialog ->
            dialog.setOnShowListener { dialogInterface ->
                dialog.findViewById<View>(R.id.design_bottom_sheet)
                    ?.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireActivity()).apply {
        // This runs during view creation, before the dialog is shown, so the show listener is
        // already registered by the time the dialog first appears.
        setTransparentBackground(this@AddCardBottomSheet)
        // This ties disposal of the composition to the fragment's view lifecycle rather than to
        // window detachment, so the composition is released together with the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AlifTheme {
                // Only the top corners are rounded, and elevation is zero so that no shadow is
                // drawn around the now transparent sheet container.
                Card(
                    shape = RoundedCornerShape(
                        topEnd = 16.dp,
                        topStart = 16.dp
                    ),
                    backgroundColor = AlifTheme.colors.surface500,
                    elevation = 0.dp,
                    content = {
                        Column(
                            modifier = Modifier
                                .navigationBarsPadding()
                                .background(color = AlifTheme.colors.surface500)
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(Modifier.height(12.dp))
                            // A 36×5 dp pill in a lighter surface colour that is drawn as the drag
                            // handle, centred by the outer column.
                            Box(
                                modifier = Modifier
                                    .width(36.dp)
                                    .height(5.dp)
                                    .background(
                                        color = AlifTheme.colors.surface300,
                                        shape = CircleShape
                                    )
                            )
                            // The inner column switches to start alignment so that section titles
                            // and entries line up on the left, while the handle above stays
                            // centred.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Spacer(Modifier.height(16.dp))
                                Text(
                                    text = stringResource(R.string.cards_order),
                                    color = AlifTheme.colors.basic500,
                                    style = AlifTheme.typography.subtitle1
                                )
                                Spacer(Modifier.height(8.dp))

                                // The callback runs before dismiss(), so it executes while the
                                // fragment is still attached; with no callback set, the click just
                                // dismisses the sheet.
                                AddCardBottomSheetItem(
                                    AddCardBottomSheetModel(
                                        image = R.drawable.ic_visa_add_card,
                                        title = stringResource(id = R.string.order_visa_from_banner_title),
                                        description = stringResource(id = R.string.order_visa_from_banner_description)
                                    ),
                                    onClick = {
                                        orderVisaListener?.invoke()
                                        dismiss()
                                    }
                                )
                                // This click uses the same orderVisaListener as the entry above,
                                // so the caller receives the same callback from both order
                                // entries.
                                AddCardBottomSheetItem(
                                    AddCardBottomSheetModel(
                                        image = R.drawable.ic_visa_add_card,
                                        title = stringResource(id = R.string.order_mastercard_from_banner_title),
                                        description = stringResource(id = R.string.order_mastercard_from_banner_description)
                                    ),
                                    onClick = {
                                        orderVisaListener?.invoke()
                                        dismiss()
                                    }
                                )
                                Spacer(Modifier.height(16.dp))
                                Text(
                                    text = stringResource(R.string.cards_add),
                                    color = AlifTheme.colors.basic500,
                                    style = AlifTheme.typography.subtitle1
                                )
                                Spacer(Modifier.height(8.dp))
                                // This is the only entry that invokes addCardListener.
                                AddCardBottomSheetItem(
                                    AddCardBottomSheetModel(
                                        image = R.drawable.ic_frequent_card,
                                        title = stringResource(id = R.string.add_card_from_banner_title),
                                        description = stringResource(id = R.string.add_card_from_banner_description)
                                    ),
                                    onClick = {
                                        addCardListener?.invoke()
                                        dismiss()
                                    }
                                )
                            }
                            // Adds bottom space below the last entry; navigationBarsPadding on the
                            // outer column additionally keeps the content above the system
                            // navigation bar.
                            Spacer(Modifier.height(24.dp))
                        }
                    }
                )
            }
        }
    }

    /**
     * Listeners are held only in memory on this instance and are not stored in the fragment
     * arguments, so a fragment that the system recreates starts with null callbacks until they are
     * set again.
     */
    fun setOnAddCardListener(block: () -> Unit) {
        addCardListener = block
    }

    /**
     * Both order entries in the sheet share this callback.
     */
    fun setOnOrderVisaListener(block: () -> Unit) {
        orderVisaListener = block
    }
}
