/*
 * Groups a title and a meaning, both as string resource ids, with the raw dua text.
 */
package tj.alif.mobi.core.model.common

import androidx.annotation.StringRes

data class DuaData(
    @StringRes val duaTitleId: Int = 0,
    val duaText: String = "",
    @StringRes val duaMeaningId: Int = 0
)
