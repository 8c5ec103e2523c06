/*
 * Supplies a composable body for a lazy-list item that draws a support section inside a 16 dp
 * rounded, 2 dp border, padded 16 dp on each side. Its three click handlers, in the order call,
 * chat and Telegram bot, each post the matching SupportNavigation value to the shared EventBus. A
 * 42 dp spacer follows the section.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.faq

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.installment.SupportNavigation
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.faq.SupportSection

/**
 * Keeping the lambda in an object field means one shared instance exists for the whole process.
 */
object ComposableSingletonsFAQScreenKt {

    // Support contacts block at the end of the FAQ list, followed by bottom spacing
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        SupportSection(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .border(2.dp, AlifTheme.colors.surface400, RoundedCornerShape(16.dp)),
            AlifTheme.colors.surface500,
            { EventBus.supportNavigation.postValue(SupportNavigation.Call) },
            { EventBus.supportNavigation.postValue(SupportNavigation.Chat) },
            { EventBus.supportNavigation.postValue(SupportNavigation.TelegramBot) }
        )
        Spacer(Modifier.size(42.dp))
    }
}
