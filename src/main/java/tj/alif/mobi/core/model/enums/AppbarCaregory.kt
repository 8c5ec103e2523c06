/*
 * Lists four app bar categories: home, QR, common and default.
 */
package tj.alif.mobi.core.model.enums

enum class AppbarCaregory {
    HOME,
    QR,
    COMMON,
    DEFAULT,
}
