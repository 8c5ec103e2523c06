/*
 * Defines three fixed identification kinds, MY_ID, INFO and DEFAULT, as enum constants.
 */
package tj.alif.mobi.showqr.data.model

enum class BmlIdentificationType {
    MY_ID,
    INFO,
    DEFAULT
}
