/*
 * Renders a support sheet: a title, a divider, then a rounded panel with working hours text and a
 * row of three SupportItem actions. The click lambdas reuse one context read from LocalContext and
 * leave the app through startActivity. The call action opens the dialer with a fixed number. The
 * messenger action checks for installed client packages to choose between an app deep link and a
 * web link. The sheet takes no parameters and holds no state.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.screens.bottomsheet

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.resources.R as CoreR
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.presentation.ui.component.SupportItem

@Composable
fun SupportBottomSheet() {

    // Captured during composition because the click lambdas run outside it, where LocalContext
    // cannot be read.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            text = stringResource(CoreR.string.support_service),
            style = AlifTheme.typography.title1,
            color = AlifTheme.colors.basic500
        )

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.surface500
        )

        // Padding comes before background, so the rounded surface400 panel is inset 24dp on each
        // side instead of painting the padded area.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .fillMaxWidth()
                .wrapContentSize()
                .background(
                    color = AlifTheme.colors.surface400,
                    shape = RoundedCornerShape(12.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                text = stringResource(R.string.support_uz_working_hours),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
            )

            // SpaceEvenly spreads the three items with equal gaps across the width left after the
            // 32dp side padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                SupportItem(
                    icon = R.drawable.ic_phone,
                    label = stringResource(R.string.call)
                ) {
                    // ACTION_DIAL only pre-fills the dialer and leaves placing the call to the
                    // user, so no call permission is involved.
                    val callIntent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:" + "+998 00 000 0000")
                    }
                    context.startActivity(callIntent)
                }

                SupportItem(
                    icon = R.drawable.ic_chat,
                    label = stringResource(R.string.chat)
                ) {

                }

                SupportItem(
                    icon = R.drawable.ic_telegram_last,
                    label = stringResource(R.string.support_telegram)
                ) {
                    // Shared by the deep links and the web links below, so every branch opens the
                    // same chat.
                    val usernameTj = "example_support_bot"
                    // Open the chat in an installed Telegram client, otherwise in the browser
                    val intent = try {
                        // getPackageInfo throws when the package is not installed, so this call is
                        // only a presence check; its result is discarded, and a throw sends
                        // control to the outer catch.
                        context.packageManager.getPackageInfo(
                            "org.telegram.messenger",
                            0
                        )
                        try {
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("tg://resolve?domain=$usernameTj")
                            )
                        } catch (e: Exception) {
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://www.telegram.me/$usernameTj")
                            )
                        }
                    } catch (e: Exception) {
                        try {
                            context.packageManager.getPackageInfo(
                                "org.thunderdog.challegram",
                                0
                            )
                            try {
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("tg://resolve?domain=$usernameTj")
                                )
                            } catch (e: Exception) {
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://www.telegram.me/$usernameTj")
                                )
                            }
                        } catch (e: Exception) {
                            // Neither package was found, so the http link goes to whatever handles
                            // web URLs, typically a browser.
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://www.telegram.me/$usernameTj")
                            )
                        }
                    }
                    // Each try is an expression yielding its last value, so exactly one Intent
                    // arrives here whichever branch ran.
                    context.startActivity(intent)
                }
            }

            // Bottom space inside the panel under the action row; the outer spacer adds another
            // 20dp below the panel itself.
            Spacer(modifier = Modifier.height(20.dp))
        }

        Spacer(modifier = Modifier.height(20.dp))
    }
}
