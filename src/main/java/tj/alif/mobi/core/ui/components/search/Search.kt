/*
 * Draws a rounded, single-line search field whose text is owned by the caller: every edit goes out
 * through onTextChange, and the field only shows what comes back in text. A trailing button clears
 * the field by sending an empty string through the same callback. The keyboard's search key hands
 * the current text to onSearchClicked. The two icon lambdas below are passed in as the field's
 * leading icon and as the content of the clear button.
 */
package tj.alif.mobi.core.ui.components.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The basic search input field component.
 *
 * @param text The search text.
 * @param placeholder The placeholder text of search field.
 * @param onTextChange The text changed callback.
 * @param onCloseClicked The close click callback.
 * @param onSearchClicked The search clicked callback.
 */
@Composable
fun Search(
    text: String,
    placeholder: String,
    onTextChange: (text: String) -> Unit,
    onCloseClicked: () -> Unit,
    onSearchClicked: (text: String) -> Unit,
) {
    // clip comes before background so the theme's search color is painted inside the 8.dp rounded
    // corners rather than as a plain rectangle.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AlifTheme.colors.search),
        contentAlignment = Alignment.TopStart
    ) {

        // The value is always the text parameter and edits are forwarded unchanged, so if the
        // caller does not store the new string and pass it back, typing has no visible effect.
        TextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            readOnly = false,
            textStyle = AlifTheme.typography.body2,
            placeholder = {
                Text(
                    text = placeholder,
                    color = AlifTheme.colors.basic300,
                )
            },
            leadingIcon = searchIcon,
            trailingIcon = {
                if (text.isNotEmpty()) IconButton(
                    onClick = { onTextChange("") },
                    content = closeIcon
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onSearchClicked(text)
                }
            ),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = AlifTheme.colors.basic500,
                backgroundColor = Color.Transparent,
                cursorColor = AlifTheme.colors.basic500,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }

}

/**
 * This is held as a composable lambda value so it can be passed straight to leadingIcon, and it is
 * tinted with the lighter basic200 theme color.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_search_last),
        contentDescription = "Search Icon",
        tint = AlifTheme.colors.basic200
    )
}

/**
 * This is the content of the clear button, which Search shows only while text is non-empty.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close Icon",
        tint = AlifTheme.colors.basic500
    )
}
