package tj.alif.mobi.updateapp.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "appVersion" Remote Config value (JSON) that RootFragment reads, passed to UpdateAppDialog
 * under the "updateApp" key. version is the build number offered; isImportant makes the update
 * screen impossible to close and the offer repeat on every check.
 */
@Parcelize
data class UpdateAppModel(
    val version: Int? = null,
    val isImportant: Boolean? = null,
    val title: UpdateAppText? = null,
    val subtitle: UpdateAppText? = null,
    val features: List<Feature>? = null,
) : Parcelable

/**
 * One text in each app language.
 */
@Parcelize
data class UpdateAppText(
    val uz: String? = null,
    val tg: String? = null,
    val ru: String? = null,
    val en: String? = null,
) : Parcelable

/**
 * One line of the "what's new" list on the update screen, in each app language.
 */
@Parcelize
data class Feature(
    val uz: String? = null,
    val tg: String? = null,
    val ru: String? = null,
    val en: String? = null,
) : Parcelable
