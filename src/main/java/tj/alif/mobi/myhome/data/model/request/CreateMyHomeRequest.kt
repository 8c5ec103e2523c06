/*
 * The request body carries only a title, for create and rename.
 */
package tj.alif.mobi.myhome.data.model.request

import androidx.annotation.Keep

@Keep
data class CreateMyHomeRequest(val title: String)
