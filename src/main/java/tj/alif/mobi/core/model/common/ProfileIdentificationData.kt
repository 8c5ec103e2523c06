/*
 * Pairs string-resource IDs for a title and description with a clickable flag.
 */
package tj.alif.mobi.core.model.common

import androidx.annotation.StringRes

data class ProfileIdentificationData(@StringRes val title: Int, @StringRes val description: Int, val clickable: Boolean)
