/*
 * Draws a horizontal app bar with an avatar area on the left that fills the spare width, then an
 * optional search icon and a notification icon with an optional count badge. The avatar is a
 * placeholder when both name and URL are empty. Otherwise it is a 40dp circle showing the name
 * text, with an image loaded with an Authorization header drawn over it. No click handlers are
 * attached, so the bar only displays the values passed in.
 */
package tj.alif.mobi.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The avatar image request sends authToken unchanged as the Authorization header value, and shows
 * badgeCount as the exact text it receives.
 */
@Composable
fun MainAppBar(
    firstname: String,
    avatarUrl: String,
    authToken: String,
    badgeCount: String,
    searchIcon: Int = R.drawable.ic_search_last,
    notificationIcon: Int = R.drawable.ic_bell,
    avatarBackgroundColor: Color,
    isShowSearchIcon: Boolean = true
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Setting width to 0dp with weight 1f makes this row take whatever width is left after the
        // fixed spacers and icons, which pushes the icons to the right edge.
        Row(
            modifier = Modifier
                .width(0.dp)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The placeholder is used only when both values are empty. With a name but no URL, the
            // name still shows and the image request gets an empty URL.
            if (avatarUrl.isEmpty() && firstname.isEmpty()) {
                EmptyAvatar()
            } else {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(avatarBackgroundColor, RoundedCornerShape(50)),
                    contentAlignment = Alignment.Center
                ) {
                    // Box stacks its children in order, so the name is drawn first and the image
                    // covers it. The name stays visible wherever the image draws nothing, for
                    // example before it loads.
                    Text(
                        text = firstname,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2
                    )
                    // Circle cropping plus Crop scaling makes the picture fill the same 40dp
                    // circle as the coloured background.
                    AsyncImage(
                        model = ImageRequest
                            .Builder(context = LocalContext.current)
                            .addHeader("Authorization", authToken)
                            .transformations(
                                CircleCropTransformation()
                            )
                            .data(avatarUrl)
                            .crossfade(true).build(),
                        modifier = Modifier
                            .size(40.dp),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                        contentDescription = null
                    )
                }

                // This gap exists only in the non-empty branch, so the placeholder has no trailing
                // gap.
                Spacer(modifier = Modifier.size(8.dp))
            }
        }

        Spacer(modifier = Modifier.size(32.dp))
        // Hiding the search icon leaves both spacers in place. The bell then sits 56dp after the
        // avatar row instead of 80dp.
        if (isShowSearchIcon) {
            Box(
                modifier = Modifier.clip(CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(searchIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AlifTheme.colors.basic500
                )
            }
        }

        Spacer(modifier = Modifier.size(24.dp))
        Box(
            modifier = Modifier.clip(CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            BadgedBox(
                badge = {
                    if (badgeCount.isNotEmpty())
                        Badge {
                            Text(
                                text = badgeCount,
                                color = AlifTheme.colors.former,
                                style = AlifTheme.typography.tiny2
                            )
                        }
                }) {
                Icon(
                    painter = painterResource(notificationIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AlifTheme.colors.basic500
                )
            }
        }
    }
}
