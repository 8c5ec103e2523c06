/*
 * Builds a search row with an action icon on the left, a text field in the middle and a clear
 * button on the right, all reporting to caller callbacks. The caller owns the text through
 * searchText and onTextChange, while the field keeps its own TextFieldValue so the cursor and
 * selection survive recomposition. Focus is driven by a FocusRequester that the showKeyboard flag
 * triggers, and the action button drops focus. The keyboard's Done key calls onSearchClicked with
 * no arguments, so the caller has to read the text from its own state.
 */
package tj.alif.mobi.core.ui.components.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

/**
 * Fills its parent with 10.dp of padding, so inside the clear IconButton the image sits inset from
 * the button's edges.
 */
internal val searchBarCloseIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.close_icon),
        contentDescription = "search",
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        colorFilter = ColorFilter.tint(AlifTheme.colors.basic500),
    )
}

/**
 * Only onActionClick has no default, so each caller must supply it, and hint is read from string
 * resources when none is given.
 */
@Composable
fun SearchBar(
    searchText: String,
    modifier: Modifier = Modifier,
    hint: String = stringResource(R.string.action_search),
    @DrawableRes actionIcon: Int = R.drawable.ic_search_black_24dp,
    height: Dp = 40.dp,
    showKeyboard: Boolean = false,
    cornerShape: Shape = RoundedCornerShape(8.dp),
    actionClickEnable : Boolean = false,
    backgroundColor: Color = Color(0x16AAAAB1),
    colorFilter: Color = AlifTheme.colors.basic500,
    onSearchClicked: () -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onActionClick: () -> Unit
) {
    // Remembered so the same requester survives recomposition; it is attached to the text field's
    // modifier further down.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Keyed on showKeyboard, so it runs again only when the flag changes; setting it to false does
    // not take focus away.
    LaunchedEffect(showKeyboard) { if (showKeyboard) focusRequester.requestFocus() }

    Row(modifier = modifier
        .height(height)
        .background(color = backgroundColor, shape = cornerShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // Runs onActionClick, then clears focus, then empties the text, sending an empty string
        // only when there is text to remove.
        IconButton(onClick = {
            onActionClick()
            focusManager.clearFocus()
            if (searchText.isNotEmpty()) {
                onTextChange("")
            }
        }){
            // The icon is tinted with the colorFilter parameter and sized at 20.dp.
            Image(painter = painterResource(id = actionIcon),
                contentDescription = "searchIcon",
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(color = colorFilter),)
        }
        // Holds the cursor and selection locally, because searchText carries only the string.
        var textFieldValue by remember { mutableStateOf(TextFieldValue(text = "")) }
        // Runs on every recomposition, so the caller's text always replaces the local text while
        // the selection is kept. For example, if the user types "ab", the stored selection is 2,
        // and when "ab" comes back the cursor stays at 2.
        textFieldValue = textFieldValue.copy(text = searchText)
        // Each edit is reported to the caller and also stored whole, so the next recomposition
        // keeps the cursor position from that edit.
        BasicTextField(value = textFieldValue,
            onValueChange = {
                onTextChange(it.text)
                textFieldValue = it
            },
            modifier = Modifier
                .weight(5f)
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .focusRequester(focusRequester)
                .onFocusEvent {
                    // Runs on focus events; it acts only on gaining focus, and only when there is
                    // no selected range, so a range the user selected is left alone.
                    if (it.isFocused) {
                        if (textFieldValue.selection.collapsed) {
                            // Puts the cursor at the end of the text; for example, "cat" gets
                            // TextRange(3).
                            textFieldValue =
                                textFieldValue.copy(selection = TextRange(textFieldValue.text.length))
                        }
                    }
                },
            textStyle = LocalTextStyle.current.copy(color = AlifTheme.colors.basic500),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                onSearchClicked()
            }),
            singleLine = true,
            cursorBrush = SolidColor(AlifTheme.colors.primary500),
            decorationBox = { innerTextField ->
                if (searchText.isEmpty()) {
                    // The hint is drawn only while searchText is empty, and the inner text field
                    // is drawn after it in the same decoration box.
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = hint,
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2
                    )
                }
                innerTextField()
            })
        // The clear button is shown only while there is text to clear.
        if (searchText.isNotEmpty()){
            IconButton(onClick = {
                if (searchText.isNotEmpty()) {
                    // Unlike the action button, clearing here changes only the text and leaves
                    // focus where it is.
                    onTextChange("")
                }
            }){
                searchBarCloseIcon()
            }
        }
    }
}
