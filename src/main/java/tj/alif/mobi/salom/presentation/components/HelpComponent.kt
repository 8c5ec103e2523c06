/*
 * Renders a support card with three contact routes: a phone dial, an online chat action supplied
 * by the caller, and a Telegram chat. HelpComponent lays out the card and passes each route to a
 * HelpButton, which runs that route's action when its icon is clicked. The Telegram route goes
 * through the Context.telegramIntent extension. That extension picks a chat handle by country
 * unless one is passed, then returns an app deep link or a web link depending on which client
 * packages are installed. HelpComponent and telegramIntent both read SettingsHelper.countryCode,
 * so one setting chooses both the dial number and the default handle.
 */
package tj.alif.mobi.salom.presentation.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

@Composable
fun HelpComponent(supportTitle: String = "", openOnlineChat: () -> Unit) {

    // The country setting is compared with the enum's name string. Only TJ gets the first number;
    // any other value, including one that was never set, gets the second.
    val tel =
        if (SettingsHelper.countryCode == CountryCode.TJ.name) "000" else "+000 00 000 0000 "


    // The context is read here during composition so the click lambdas below can use it, because
    // LocalContext.current cannot be read inside a plain lambda.
    val ctx = LocalContext.current
    val view = LocalView.current

    Card(
        shape = RoundedCornerShape(12.dp),
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .run {
                    this.background(AlifTheme.colors.surface400)
                }
        ) {

            // An empty supportTitle, which is the default, falls back to the string resource. Any
            // non-empty title is shown exactly as passed.
            Text(
                text =
                if (supportTitle.isEmpty()) stringResource(R.string.support_need) else supportTitle,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .run {
                        this.padding(top = 20.dp, start = 20.dp, end = 20.dp, bottom = 14.dp)
                    }
            )


            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .run {
                        this.wrapContentSize()
                    }) {

                // ACTION_DIAL only opens the dialer with the number filled in and never places the
                // call itself. The number is read when the icon is tapped, not when the card is
                // built.
                HelpButton(
                    iconId = R.drawable.ic_call_rounded,
                    text = stringResource(id = R.string.call),
                    onClick = {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$tel")
                        ContextCompat.startActivity(ctx, intent, null)

                    },
                    tint = Color.Unspecified,
                )

                Spacer(modifier = Modifier.width(40.dp))

                // What the chat does is left entirely to the caller; this component only forwards
                // the tap to openOnlineChat.
                HelpButton(
                    iconId = R.drawable.ic_chat_green,
                    text = stringResource(id = R.string.support_online_chat),
                    onClick = { openOnlineChat() }
                )

                Spacer(modifier = Modifier.width(40.dp))

                // telegramIntent is called without a link, so the country-based default handle is
                // always used from this card.
                HelpButton(
                    iconId = R.drawable.ic_telegram_primary,
                    text = stringResource(R.string.support_telegram),
                    onClick = { ContextCompat.startActivity(ctx, ctx.telegramIntent(), null) }
                )
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Stacks an icon above a label. Only the icon has the click handler, so tapping the label does
 * nothing. With the default Unspecified tint, the drawable keeps its own colors.
 */
@Composable
private fun HelpButton(
    iconId: Int,

    tint: Color = Color.Unspecified,
    text: String,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = "",
            tint = tint,
            modifier = Modifier
                .run {
                    this
                        .wrapContentSize()
                        .clickable(
                            onClick = onClick
                        )
                }

        )

        Text(
            text = text,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body3,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

/**
 * Builds an ACTION_VIEW intent for a Telegram chat, and an empty link means the default handle is
 * used. For example, a countryCode of "UZ" with link "" gives the handle "example_uz_support", and
 * any other country gives "example_support_bot".
 */
fun Context.telegramIntent(link: String = ""): Intent {
    var telegramChat = link
    val defaultTG = if (SettingsHelper.countryCode == CountryCode.UZ.name) {
        "example_uz_support"
    } else {
        "example_support_bot"
    }
    if (telegramChat.isEmpty()) {
        telegramChat = defaultTG
    }

    // Falls back to the web link when no Telegram client is installed
    try {
        // getPackageInfo throws when a package is not installed. Because of the nested checks, the
        // web link is returned here only when both packages are missing. If either one is found,
        // control falls through to the deep link below.
        packageManager.getPackageInfo("org.telegram.messenger", 0)
    } catch (e: Exception) {
        try {
            packageManager.getPackageInfo("org.thunderdog.challegram", 0)
        } catch (e: Exception) {
            return Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.telegram.me/$telegramChat")
            )
        }
    }

    try {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("tg://resolve?domain=$telegramChat")
        )
    } catch (e: Exception) {

    }

    return Intent(
        Intent.ACTION_VIEW,
        Uri.parse("http://www.telegram.me/$telegramChat")
    )
}
