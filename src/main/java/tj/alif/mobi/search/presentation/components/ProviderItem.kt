/*
 * Renders one tappable provider row for a search list: a remote logo on the left, then a column
 * with the title, an optional cashback line and a bottom divider. The logo address is built by
 * joining baseUrl and img directly, and taps anywhere on the row go to onItemClick. No state is
 * held here, so every value comes from the caller on each recomposition.
 */
package tj.alif.mobi.search.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ProviderItem(
    title: String,
    img: String,
    cashBackRate: String,
    baseUrl: String,
    onItemClick: () -> Unit
) {

    // The clickable modifier sits on the full-width Row, so the spacers and empty areas also
    // trigger onItemClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AlifTheme.colors.background)
            .clickable { onItemClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))


        // Loads baseUrl + img with no separator added, so one of them must carry the slash. A
        // spinner shows while the image loads, and an empty box fills the slot on failure. Padding
        // comes before size, so the 10 dp vertical padding sits outside the 52 dp image and gives
        // the row a height of at least 72 dp.
        SubcomposeAsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(baseUrl + img)
                .build(),
            modifier = Modifier
                .padding(vertical = 10.dp, horizontal = 0.dp)
                .size(52.dp),
            contentDescription = null,
            loading = {
                CircularProgressIndicator()
            },
            error = {
                Box(modifier = Modifier.fillMaxSize())
            },
        )


        Spacer(modifier = Modifier.width(12.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(12.dp))

            // The title wraps to at most two lines, and anything longer is cut off.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = AlifTheme.typography.title2,
                color = AlifTheme.colors.basic500,
                maxLines = 2
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The cashback line is hidden only when the rate is empty or exactly "0", so a rate
            // such as "0.0" still shows. For example, "5" renders as the cashback label followed
            // by " 5%".
            if (cashBackRate.isNotEmpty() && cashBackRate != "0") {
                Text(
                    text = stringResource(R.string.cashback)+" "+cashBackRate+"%",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    style = AlifTheme.typography.body3,
                    color = AlifTheme.colors.primary500
                )
            }
            Spacer(modifier = Modifier.height(10.dp))

            // The divider spans only the text column, which starts 80 dp in (16 + 52 + 12), so
            // separators never reach the left edge of the row.
            HorizontalDivider(thickness = 1.dp, color = AlifTheme.colors.special400)
        }
    }
}
