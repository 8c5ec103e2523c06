/*
 * Four constants naming app bar categories, with no attached data.
 */
package tj.alif.mobi.helpers.enums

enum class AppbarCaregory {
    HOME,
    QR,
    COMMON,
    DEFAULT,
}
