/*
 * Builds a rounded search row with a leading search icon, a single-line text field with a hint,
 * and a trailing clear button. The typed value lives in local state that is seeded from
 * searchText, and every edit updates that state and passes the plain string to onTextChange.
 * Gaining focus calls hasAction, and the keyboard's Search key calls onSearchClicked. The clear
 * button empties the state and reports an empty string.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R

@Composable
fun SearchBar(
    searchText: String,
    modifier: Modifier = Modifier,
    hint: String = stringResource(id = R.string.action_search),
    height: Dp = 40.dp,
    cornerShape: Shape = RoundedCornerShape(size = 8.dp),
    backgroundColor: Color = Color(0x29AAAAB1),
    onSearchClicked: () -> Unit = { },
    hasAction: () -> Unit,
    onTextChange: (String) -> Unit = {}
) {
    // remember has no key, so searchText is read only on first composition and later changes from
    // the caller do not reset the field. Holding a TextFieldValue rather than a String keeps the
    // cursor and selection across recompositions.
    var text by remember { mutableStateOf(TextFieldValue(text = searchText)) }
    // Recomputed on each recomposition and used to enable or disable the clear button's click
    // handling.
    val hasText = text.text.isNotEmpty()

    Row(
        modifier = modifier
            .height(height)
            .background(color = backgroundColor, shape = cornerShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_search_black_24dp),
            contentDescription = "searchIcon",
            modifier = Modifier.size(16.dp)
        )

        // Weight 5f against the clear box's 1f splits the width left after the fixed 16dp spacer
        // and 16dp icon. For example, 300dp of remaining width gives the field 250dp.
        BasicTextField(
            value = text,
            onValueChange = {
                text = it
                onTextChange(it.text)
            },
            modifier = Modifier
                .weight(weight = 5f)
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .onFocusChanged {
                    // onFocusChanged also reports focus loss, so this check limits hasAction to
                    // moments when the field gains focus.
                    if (it.hasFocus) {
                        hasAction()
                    }
                },
            textStyle = LocalTextStyle.current.copy(
                color = AlifTheme.colors.basic500,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = { onSearchClicked() }
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                if (text.text.isEmpty()) {
                    // The hint is drawn only while the text is empty. It sits in the same
                    // decoration box beneath innerTextField, so the cursor shows over it.
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = hint,
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2,
                    )
                }
                innerTextField()
            })
        // Trailing clear area. While there is no text, clickable is disabled, so taps do nothing
        // and show no indication.
        Box(
            modifier = Modifier
                .weight(1f)
                .size(40.dp)
                .background(color = Color.Transparent, shape = CircleShape)
                .clickable(enabled = hasText) {
                    // Replacing the value with a fresh TextFieldValue also moves the cursor to
                    // position 0. The caller is then told about the empty string, and
                    // onSearchClicked is not called.
                    if (text.text.isNotEmpty()) {
                        text = TextFieldValue("")
                        onTextChange("")
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
        // The icon appears only when text is present, but the weighted box keeps its space either
        // way, so the field's width does not shift.
        if (text.text.isNotEmpty())
            Image(
                painter = painterResource(id = R.drawable.ic_clear_search),
                contentDescription = "search",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic300)
            )
        }
    }
}
