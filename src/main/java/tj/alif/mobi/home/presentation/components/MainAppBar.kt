/*
 * Draws the home screen's top bar as one padded row: a tappable profile area on the left, then a
 * search icon and a notification bell with an optional count badge. Everything shown comes from
 * the parameters, and each tap is passed up through its callback, so the caller owns all state.
 * The avatar stacks the fallback letter under an image loaded with an authorization header. The
 * bell's badge is drawn only for a non-empty count other than "0".
 */
package tj.alif.mobi.home.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.R
import tj.alif.mobi.presentation.component.EmptyAvatar

/**
 * The avatar colour has no default, so every caller must pass one; all three click callbacks
 * default to doing nothing.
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
    letter: String = "",
    onProfileClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onNotificationClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Zero width plus weight 1 makes the profile area take all space the icons leave, which
        // pushes search and bell to the right edge. A null indication removes the press ripple,
        // and the remembered interaction source keeps the same instance across recompositions.
        Row(
            Modifier
                .width(0.dp)
                .weight(1f)
                .setTag("Profile")
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onProfileClick
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The placeholder appears only when both the URL and the first name are empty; if only
            // the URL is empty, the coloured circle with the letter is still shown.
            if (avatarUrl.isEmpty() && firstname.isEmpty()) {
                EmptyAvatar()
            } else {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            color = avatarBackgroundColor,
                            shape = RoundedCornerShape(50)
                        ), contentAlignment = Alignment.Center
                ) {
                    // The letter stays visible underneath until the avatar image loads
                    Text(
                        text = letter,
                        color = AlifTheme.colors.former,
                        style = AlifTheme.typography.subtitle2
                    )
                    // As the later child of the Box, the image is drawn on top of the letter. The
                    // token goes into the Authorization header exactly as passed, with no scheme
                    // prefix added here.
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
                        contentScale = ContentScale.Crop
                    )
                }


                Spacer(modifier = Modifier.size(8.dp))

                // Lowercasing first and then title-casing the first character normalizes any input
                // casing; for example "aNNA" becomes "Anna". Long names are cut to one line with
                // an ellipsis.
                Text(
                    text = firstname.lowercase().replaceFirstChar { it.titlecase() },
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }


        Spacer(modifier = Modifier.size(32.dp))

        // Like the profile area, the search button takes taps without a ripple. Unlike the profile
        // area and the bell, it is given no tag.
        Box(

            modifier = Modifier.clip(CircleShape).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onSearchClick
            ),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(searchIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AlifTheme.colors.basic500
            )
        }

        Spacer(modifier = Modifier.size(24.dp))
        Box(
            modifier = Modifier
                .setTag("Notification")
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onNotificationClick
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The badge check compares text only, so "3" shows a badge and "0" hides it, but a
            // value such as "00" would still show.
            BadgedBox(
                badge = {
                    if (badgeCount.isNotEmpty() && badgeCount != "0") {
                        // Modifier order sets the layout: the 8 dp end padding comes before the
                        // clip and background, so it stays a transparent gap outside the red
                        // circle. The circle is 20 dp, and the text gets 2.5 dp of inner padding,
                        // leaving it 15 dp.
                        Box(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .clip(CircleShape)
                                .background(AlifTheme.colors.error)
                                .size(20.dp)
                                .padding(2.5.dp)
                                .align(Alignment.Center),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The count is shown verbatim, so any truncation such as "99+" must be
                            // done by the caller.
                            Text(
                                text = badgeCount,
                                color = AlifTheme.colors.former,
                                style = AlifTheme.typography.tiny2,
                            )
                        }
                    }
                }
            ) {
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
