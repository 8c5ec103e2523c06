/*
 * Builds a full-screen prompt asking the user to update the app, shown as the only route of a
 * small navigation graph. UpdateAppNavigation shows UpdateAppScreen, which stacks an animated
 * header and Body above two fixed buttons. Body holds a title, a subtitle and a feature list, each
 * picked by device language. The first button sends the user to the store listing through
 * openAppStore. The second calls onUpdateClick, which closes the app for an important update and
 * dismisses the screen otherwise. The same isImportant flag decides whether the top bar shows a
 * close icon and which word the second button shows.
 */
package tj.alif.mobi.updateapp

import tj.alif.mobi.updateapp.data.Feature
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import android.net.Uri
import android.content.Intent
import android.content.Context
import android.content.ActivityNotFoundException
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.Locale
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifColors
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.updateapp.data.UpdateAppModel

/**
 * Lays the prompt out in a Scaffold: the optional close icon on top, header and Body as content,
 * and both buttons pinned at the bottom. A null model still shows the header and both buttons; it
 * is treated as not important by the button logic, but it gets no close icon.
 */
@Composable
fun UpdateAppScreen(
    model: UpdateAppModel?,
    dismissListener: () -> Unit,
    closeAppListener: () -> Unit
) {
    val context = LocalContext.current
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        topBar = {
            if (model?.isImportant == false) {
                IconButton(
                    onClick = { dismissListener() },
                    modifier = Modifier.padding(top = 16.dp, start = 14.dp),
                ) {
                    UpdateAppCloseIcon()
                }
            }
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .background(color = AlifTheme.colors.background),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Opens the store listing and does nothing else, so the prompt stays on screen
                // when the user returns.
                DefaultButton(
                    text = stringResource(id = R.string.update),
                    true,
                    onClick = {
                        openAppStore(context)
                    }
                )
                Spacer(modifier = Modifier.padding(4.dp))
                // Pairs the second button's colours: first is the background, second the text. The
                // same background is reused when disabled, so the button never looks greyed out.
                val buttonColor = AlifTheme.colors.run {
                    special450 to primary500
                }
                Button(
                    modifier = Modifier
                        .height(52.dp)
                        .fillMaxWidth(),
                    onClick = {
                        onUpdateClick(model, dismissListener, closeAppListener)
                    },
                    shape = RoundedCornerShape(16.dp),
                    elevation = ButtonDefaults.zeroElevation(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = buttonColor.first,
                        contentColor = buttonColor.second,
                        disabledBackgroundColor = buttonColor.first
                    )
                ) {
                    // The label takes the same content colour as the button so the text matches
                    // buttonColor.second.
                    UpdateAppButtonContent(model, buttonColor.second)
                }
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AlifTheme.colors.background),
            ) {
                // The header comes first so the Body's curved canvas can draw upward over the
                // header's lower edge.
                HeaderWithLotti()
                Body(model)
            }
        }
    )
}

/**
 * Shows the localized title, subtitle and feature list; when model is null it draws nothing at
 * all.
 */
@Composable
fun Body(
    model: UpdateAppModel?
) {
    model?.let { localModel ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 16.dp)
                .background(color = AlifTheme.colors.background)
        ) {
            // Only the two-letter language code of the default locale is used, for example "tg"
            // for a Tajik locale. Any other code, such as "de", falls back to Russian in the when
            // blocks below.
            val language = Locale.getDefault().language
            val curve = 140f
            // The arc colour follows the system dark-mode setting. It picks the matching theme's
            // background so the curve blends into the body below it.
            val color = if (isSystemInDarkTheme()) AlifColors.darkThemeColors()
                .background else AlifColors.lightThemeColors().background
            // Curved upper edge of the body, drawn over the header
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The arc's box is canvas width by 140 px and starts 70 px above the canvas top. A
                // 180° sweep from 180° covers the upper half of that oval. The filled half
                // therefore rises 70 px above the body, over the header, in pixels rather than dp.
                val widthCanvas = this.size.width
                drawArc(
                    color = color,
                    startAngle = 180f,
                    sweepAngle = 180f,
                    useCenter = false,
                    topLeft = Offset(0f, -curve / 2),
                    size = Size(widthCanvas, curve)
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A missing title object or a missing translation both end in an empty string
                    // rather than null text.
                    Text(
                        text = when (language) {
                            "uz" -> localModel.title?.uz
                            "tg" -> localModel.title?.tg
                            "ru" -> localModel.title?.ru
                            "en" -> localModel.title?.en
                            else -> localModel.title?.ru
                        } ?: "",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.title1
                    )
                    Spacer(modifier = Modifier.padding(4.dp))
                    Text(
                        text = when (language) {
                            "uz" -> localModel.subtitle?.uz
                            "tg" -> localModel.subtitle?.tg
                            "ru" -> localModel.subtitle?.ru
                            "en" -> localModel.subtitle?.en
                            else -> localModel.subtitle?.ru
                        } ?: "",
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The Scaffold padding is not applied to this content. The 130 dp bottom padding
            // leaves room so the last features can scroll clear of the pinned buttons.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, bottom = 130.dp)
            ) {
                val features = localModel.features!!
                // Each feature becomes one checked line, localized with the same language code as
                // the title.
                items(features) { feature ->
                    FeatureItem(feature, language)
                }
            }
        }
    }
}

/**
 * Shows the update animation on a 260 dp coloured band.
 */
@Composable
fun HeaderWithLotti() {
    // The composition loads asynchronously and is null until ready, so the animation area stays
    // empty on the first frames.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.mobi_update)
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(260.dp)
            .background(color = AlifTheme.colors.special400),
        contentAlignment = Alignment.Center
    ) {
        // iterations = 10 plays the animation ten times and then it stops rather than looping
        // forever.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .fillMaxSize()
                .height(150.dp)
                .padding(30.dp),
            iterations = 10
        )
    }
}

/**
 * Draws one icon-and-text row, with the icon tinted in the primary colour and no content
 * description, so screen readers read only the text.
 */
@Composable
fun ItemList(icon: Painter, text: String) {
    Row(
        modifier = Modifier
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
            tint = AlifTheme.colors.primary500
        )
        Text(
            text = text,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
    }
}

/**
 * The graph has a single route, "updateApp", so any startDestination other than the default names
 * a route that does not exist here.
 */
@Composable
fun UpdateAppNavigation(
    startDestination: String = "updateApp",
    model: UpdateAppModel?,
    dismissListener: () -> Unit,
    closeApp: () -> Unit,
) {
    // The controller is remembered across recompositions, so the back stack survives while this
    // composable stays in composition.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        composable(route = "updateApp") {
            UpdateAppNavigationContent(
                model = model,
                dismissListener = dismissListener,
                closeApp = closeApp
            )
        }
    }
}

/** The close icon of the update screen's top bar (shown when the update may wait). */
@Composable
fun UpdateAppCloseIcon() = ComposableSingletonsUpdateAppScreenKt.lambda1()

/** Opens the app's page in the store app, or on the store's web page when no store app answers. */
fun openAppStore(context: Context) {
    try {
        // The market scheme is handled by a store app. FLAG_ACTIVITY_NEW_TASK lets this start from
        // a non-Activity context.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // Reached only when no app handles the market link; the same listing is then opened by its
        // web address.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The second button: an important update closes the app, any other is put off (the screen closes). */
fun onUpdateClick(model: UpdateAppModel?, dismissListener: () -> Unit, closeAppListener: () -> Unit) {
    // For example, isImportant true calls closeAppListener, while false or a null model calls
    // dismissListener.
    if (model?.isImportant == true) closeAppListener() else dismissListener()
}

/** The second button's word: "Close" for an important update, "Later" otherwise. */
@Composable
fun UpdateAppButtonContent(model: UpdateAppModel?, color: Color) {
    // A null model shows "later", matching onUpdateClick, which dismisses in that case.
    Text(
        text = stringResource(if (model?.isImportant == true) R.string.close else R.string.later),
        color = color,
        style = AlifTheme.typography.subtitle2
    )
}

/** One line of the "what's new" list in the app's language (Russian for the others). */
@Composable
fun FeatureItem(feature: Feature, language: String) {
    // Russian is reached through else, as is any language outside the four, for example "fr". A
    // missing translation shows an empty line.
    ItemList(
        painterResource(R.drawable.ic_check_circle),
        when (language) {
            "uz" -> feature.uz
            "tg" -> feature.tg
            "en" -> feature.en
            else -> feature.ru
        } ?: ""
    )
}

/** The update route's content: the update screen. */
@Composable
fun UpdateAppNavigationContent(model: UpdateAppModel?, dismissListener: () -> Unit, closeApp: () -> Unit) {
    // Passes closeApp through as the screen's closeAppListener, so the navigation layer and the
    // screen share the same callbacks.
    UpdateAppScreen(model, dismissListener, closeApp)
}
