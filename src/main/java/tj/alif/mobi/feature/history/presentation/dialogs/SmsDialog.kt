/*
 * Builds a card for writing a message, with a title, a text field, a scrollable row of
 * quick-answer chips and a send button. The caller holds the text state: textValue is shown as
 * given, and every change, whether typed or from a chip, goes back through textChanged. The caller
 * must store that value and pass it in again for it to appear. The send button runs sendClicked
 * and depends on the current text.
 */
package tj.alif.mobi.feature.history.presentation.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.InputMessage
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.history.R

@Composable
fun SmsDialog(
   sendClicked: () -> Unit,
   textValue: TextFieldValue,
   textChanged: (TextFieldValue) -> Unit,
   shortAnswers: List<String>
) {
   val shape = RoundedCornerShape(16.dp)
   Card(
      modifier = Modifier.fillMaxWidth().padding(8.dp),
      backgroundColor = AlifTheme.colors.surface500,
      shape = shape
   ) {
      Column(
         modifier = Modifier
            .padding(top = 32.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
         verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.Start
      ) {
         Text(
            text = stringResource(R.string.send_message),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
         )
         Spacer(modifier = Modifier.padding(top = 16.dp))
         // Typing reaches the caller only through textChanged, so the field changes only after the
         // caller passes the updated textValue back.
         InputMessage(
            30,
            stringResource(R.string.online_chat_message),
            textValue = textValue,
            textChanged = textChanged
         )
         Spacer(modifier = Modifier.padding(top = 16.dp))
         // If shortAnswers is empty, the row draws nothing, but the spacers around it still keep
         // their gaps.
         LazyRow {
            items(shortAnswers) { answer ->
               Card(modifier = Modifier.padding(4.dp),
                  shape = RoundedCornerShape(20.dp),
                  backgroundColor = AlifTheme.colors.special450,
                  elevation = 0.dp) {
                  Box(
                     modifier = Modifier.clickable {
                        // A tap replaces the whole text rather than adding to it, and puts the
                        // cursor at the end. For example, the answer "Hello" gives TextRange(5), a
                        // collapsed selection just after the last character.
                        textChanged(TextFieldValue(answer, TextRange(answer.length)))
                     },
                     contentAlignment = Alignment.TopStart
                  ) {
                     Text(
                        text = answer,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                     )
                  }
               }
            }
         }
         Spacer(modifier = Modifier.padding(top = 32.dp))
         // isNotEmpty does not trim, so text made only of spaces, such as " ", still enables
         // sending.
         DefaultButton(
            text = stringResource(id = R.string.send),
            enabled = textValue.text.isNotEmpty(),
            onClick = sendClicked
         )
      }
   }
}
