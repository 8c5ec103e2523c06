/*
 * Lists seven setting keys in camelCase, from lang to contactJoin.
 */
package tj.alif.mobi.core.model.enums

enum class SettingsType { lang, pin, theme, useBiometry, hideBalance, push, contactJoin }
