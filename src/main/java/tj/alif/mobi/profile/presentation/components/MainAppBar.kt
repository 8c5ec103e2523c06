/*
 * Draws a full-width top bar from its parameters alone. On the left, a weighted row shows either a
 * placeholder or a 40dp round avatar, with the first name drawn under an image loaded from the
 * URL. On the right sit an optional search icon and a notification icon carrying a text badge.
 * Fixed spacers set the gaps between these groups.
 */
package tj.alif.mobi.profile.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * badgeCount is shown verbatim as text, not parsed as a number, so an empty string hides the badge
 * entirely. For example, "5" shows a badge reading 5.
 */
@Composable
fun MainAppBar(
    firstname: String,
    avatarUrl: String,
    authToken: String,
    badgeCount: String,
    @DrawableRes searchIcon: Int = 2131232020,
    @DrawableRes notificationIcon: Int = 2131231566,
    avatarBackgroundColor: Color,
    isShowSearchIcon: Boolean = true,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weight overrides the zero width, so this row takes all width left after the fixed
        // spacers and icons. That pushes the icons against the right padding.
        Row(
            modifier = Modifier.width(0.dp).weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The placeholder is used only when both values are empty. A name with an empty URL,
            // or a URL with an empty name, still takes the avatar branch.
            if ((avatarUrl.isEmpty() && firstname.isEmpty())) {
                EmptyAvatar()
            } else {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(avatarBackgroundColor, RoundedCornerShape(50)),
                    contentAlignment = Alignment.Center,
                ) {
                    // Box stacks its children in order, so the image below is drawn over this
                    // text. The name stays visible wherever the image has not painted, for example
                    // while it is loading.
                    Text(
                        text = firstname,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2,
                    )
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .addHeader("Authorization", authToken)
                            .transformations(CircleCropTransformation())
                            .data(avatarUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                    )
                }
                // This gap sits inside the avatar branch, so it disappears when the placeholder is
                // shown.
                Spacer(Modifier.size(8.dp))
            }
        }
        // This gap is always present, even if the search icon is hidden.
        Spacer(
            modifier = Modifier
                .size(32.dp)
        )
        // Hiding the search icon keeps the 24dp spacer below. The bell then sits 56dp (32 + 24)
        // after the avatar area.
        if (isShowSearchIcon) {
            Box(
                modifier = Modifier
                    .clip(CircleShape),
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    painter = painterResource(searchIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AlifTheme.colors.basic500,
                )
            }
        }
        Spacer(
            modifier = Modifier
                .size(24.dp)
        )
        Box(
            modifier = Modifier
                .clip(CircleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            BadgedBox(
                badge = {
                    if (badgeCount.isNotEmpty()) {
                        Badge() {
                            Text(
                                text = badgeCount,
                                style = AlifTheme.typography.tiny2,
                                color = AlifTheme.colors.former,
                            )
                        }
                    }
                }
            ) {
                Icon(
                    painter = painterResource(id = notificationIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AlifTheme.colors.basic500,
                )
            }
        }
    }
}
