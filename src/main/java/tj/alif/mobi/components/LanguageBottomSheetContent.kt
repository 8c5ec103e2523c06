/*
 * Renders the language picker for a bottom sheet: each entry from list() becomes a row,
 * highlighted when its name matches the stored selection. The selection starts from
 * LocaleHelper.getLanguage(context) and is held in local state. A tap updates that state first and
 * then passes the model to onItemSelected, so the highlight moves without waiting for the caller.
 */
package tj.alif.mobi.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.config.LanguageModel
import tj.alif.mobi.core.ui.helpers.LocaleHelper
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun LanguageBottomSheetContent(
    onItemSelected: (LanguageModel) -> Unit,
) {
    // The list is built once and remembered, so the country check in list() does not run again on
    // recomposition.
    val languages = remember { list() }
    val context = LocalContext.current

    Column(
        modifier =
            Modifier.fillMaxWidth()
                .wrapContentHeight()
                .background(AlifTheme.colors.onBoardingBack),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val selectedLanguage = remember { mutableStateOf(LocaleHelper.getLanguage(context)) }

        languages.forEach {
            // The click lambda is remembered against selectedLanguage and onItemSelected, so each
            // row keeps the same instance across recompositions unless the callback changes.
            LanguageListItem(it, it.name == selectedLanguage.value, remember(selectedLanguage, onItemSelected) {
                { lang: LanguageModel ->
                    selectedLanguage.value = lang.name
                    onItemSelected(lang)
                }
            })
        }
    }
}

fun list(): ArrayList<LanguageModel> {
    val list: ArrayList<LanguageModel> = ArrayList()
    list.add(LanguageModel("O'zbek tili", "uz"))
    list.add(LanguageModel("Русский язык", "ru"))
    // Qaraqalpaq is added only when the country code equals the UZ enum name. That gives five
    // entries in that case and four otherwise.
    if (SettingsHelper.countryCode == CountryCode.UZ.name) {
        list.add(LanguageModel("Qaraqalpaq tili", "kaa"))
    }
    list.add(LanguageModel("English", "en"))
    list.add(LanguageModel("Забони тоҷикӣ", "tg"))
    return list
}
