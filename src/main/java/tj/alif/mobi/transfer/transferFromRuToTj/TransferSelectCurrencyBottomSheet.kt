/*
 * Shows a bottom sheet that lists currency codes, highlights the one passed as selected and
 * reports the tapped one back. The fragment inflates a view-binding layout and puts a Compose tree
 * into its composeView, which BottomSheetContent fills from the "currencies" and "selectedItem"
 * arguments. A tap first dismisses the sheet and then calls the constructor's itemClick with the
 * raw, non-uppercased code. The arguments must be set before the view is created, because a
 * missing "currencies" list throws.
 */
package tj.alif.mobi.transfer.transferFromRuToTj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.databinding.BottomSheetSelectCurrencyBinding
import tj.alif.mobi.feature.tj.transfers.presentation.bottomSheet.BottomSheetItem
import tj.alif.mobi.feature.tj.transfers.presentation.bottomSheet.CurrencyItem

/**
 * The callback lives only in a constructor property and not in the arguments Bundle, so callers
 * must pass it here and put the data into arguments.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class TransferSelectCurrencyBottomSheet(
    val itemClick: ((String) -> Unit)? = null,
) : Hilt_TransferSelectCurrencyBottomSheet() {
    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetSelectCurrencyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has no itemClick, so
        // it closes.
        if (itemClick == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater without a parent, and the unattached
        // root is returned for the fragment to attach.
        binding = BottomSheetSelectCurrencyBinding.inflate(layoutInflater)

        binding.composeView.setContent {
            AlifTheme {
                // The !! throws if the arguments or the "currencies" key are missing, while a
                // missing "selectedItem" only leaves every row unhighlighted. The wrapped
                // itemClick calls dismiss() before the outer callback, so the callback runs while
                // the sheet is already closing.
                BottomSheetContent(
                    bottomSheetItem = CurrencyItem(
                        currencies = arguments?.getStringArrayList("currencies")!!,
                    ),
                    selectedItem = arguments?.getString("selectedItem"),
                    itemClick = {
                        dismiss()
                        itemClick?.invoke(it)
                    }
                )
            }
        }

        return binding.root
    }

}

/**
 * Draws a top-rounded panel with a drag handle, a title and one row per entry of
 * bottomSheetItem.items. A row is highlighted with primary400 and a tick only when it equals
 * selectedItem exactly. The label is uppercased but the match is not, so selectedItem "usd"
 * highlights the item "usd" (shown as "USD") but not the item "USD".
 */
@Composable
fun BottomSheetContent(
    bottomSheetItem: BottomSheetItem,
    selectedItem: String?,
    itemClick: (String) -> Unit
) {
    // The card is transparent with only its top corners rounded, and the Column inside supplies
    // the surface colour.
    Card(
        shape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp),
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .background(AlifTheme.colors.surface500)
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.padding(top = 12.dp))

            UiUtils.BottomSheetTopCenterLine()

            Text(
                text = stringResource(R.string.receiver_сurrency),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1,
            )

            // Rows are laid out by position, so duplicate codes each get a row and all of them
            // highlight if they equal selectedItem.
            LazyColumn(
                content = {
                    items(bottomSheetItem.items) { item ->
                        val backgroundColor = if (selectedItem == item) {
                            AlifTheme.colors.primary400
                        } else {
                            AlifTheme.colors.surface500
                        }
                        // clip comes before background and clickable, so both the highlight and
                        // the click ripple follow the 12dp rounded corners.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(backgroundColor)
                                .clickable {
                                    itemClick(item)
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(
                                text = item.uppercase(),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.subtitle3
                            )
                            if (selectedItem == item) {
                                // The weighted spacer pushes the tick to the row's end, and it
                                // appears only on the selected row.
                                Spacer(Modifier.weight(1f))
                                Image(
                                    painter = painterResource(R.drawable.ic_filled_tick),
                                    contentDescription = null,
                                    modifier = Modifier.padding(end = 16.dp),
                                )
                            }
                        }
                    }
                }
            )
        }
    }
}
