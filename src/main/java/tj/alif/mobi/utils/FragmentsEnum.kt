/*
 * Declares a fixed set of three enum constants with no extra state.
 */
package tj.alif.mobi.utils

enum class FragmentsEnum {
    HOME_ACTIVITY, HOME_FRAGMENT, APP_DATA_FRAGMENT
}
