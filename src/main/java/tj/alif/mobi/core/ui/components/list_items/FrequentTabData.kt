package tj.alif.mobi.core.ui.components.list_items

import androidx.annotation.DrawableRes

/** One tab of the frequent-transfers row (FrequentTabItem): its icon, its title and the FrequentTabEnum name it stands for. */
data class FrequentTabData(@DrawableRes val imgRes: Int, val title: String, val type: String)
