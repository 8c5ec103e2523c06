/*
 * Renders the "who is" label and a dropdown for choosing a contact-owner relation on the
 * add-contact onboarding screen. The composable reads `AddContactUiState`, shows the current
 * choice or a placeholder on a button, and opens a menu listing `contactOwnersList`. Picking an
 * entry sends `AddContactIntent.ContactOwnerRelation` upward and closes the menu. The only local
 * state is whether the menu is open and the measured width of the menu's box.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.add_contact

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.IconButton
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.AddContactIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.AddContactUiState

@Composable
internal fun RelationStatusSection(
    uiState: State<AddContactUiState>,
    onEventDispatcher: (AddContactIntent) -> Unit,
) {
    val contactData = uiState.value.contactData
    // When either `contactData` or its `noteData` is null, the button shows the "choose"
    // placeholder string.
    val noteData = contactData?.noteData ?: stringResource(R.string.choose_date_range)
    // The colour is keyed on `note`, not `noteData`, so the two fields can disagree about whether
    // a value looks selected.
    val iconColor =
        if (contactData?.note != null) AlifTheme.colors.basic500 else AlifTheme.colors.basic300
    var expanded by remember { mutableStateOf(false) }
    val controller = LocalSoftwareKeyboardController.current
    Text(
        text = stringResource(R.string.who_is),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle2,
    )
    Spacer(modifier = Modifier.size(10.dp))

    // Starts at zero and is filled in after the first layout pass, before the menu can be opened.
    var rowSize by remember { mutableStateOf(Size.Zero) }
    // Only `extraSmall` is overridden so that the menu drawn inside this theme gets 12 dp corners
    // while other shapes stay unchanged.
    val shapes =
        MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(12.dp))
    // `onGloballyPositioned` sits after the padding, so the recorded width excludes the 8 dp side
    // insets; `wrapContentSize(TopStart)` anchors the menu at the box's top-left.
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                rowSize = coordinates.size.toSize()
            }
            .wrapContentSize(Alignment.TopStart),
        contentAlignment = Alignment.Center,
    ) {
        IconButton(
            modifier = Modifier
                .padding(horizontal = 8.dp),
            text = noteData,
            color = iconColor,
            icon = R.drawable.ic_arrow_down_12,
            onClick = {
                controller?.hide()
                expanded = true
            },
        )

        MaterialTheme(shapes = shapes) {
            val density = LocalDensity.current
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .width(with(density) { rowSize.width.toDp() })
                    .background(AlifTheme.colors.background)
                    .heightIn(max = 250.dp),
            ) {
                // An empty list opens an empty menu, and reading `uiState.value` here makes the
                // items recompose when the list changes.
                uiState.value.contactOwnersList.forEach { dto ->
                    RelativeDropDownItem(dto.body) {
                        // The intent is dispatched before the menu closes, so the selection
                        // reaches state even though the menu disappears.
                        onEventDispatcher(AddContactIntent.ContactOwnerRelation(dto))
                        expanded = false
                    }
                }
            }
        }
    }
}

/**
 * The whole padded row is the click target, because `clickable` is applied before `padding`.
 */
@Composable
private fun RelativeDropDownItem(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(16.dp),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle3,
    )
}
