/*
 * Three monitoring dialog states: turn on, turn off and a default.
 */
package tj.alif.mobi.feature.uz.history.data.model

enum class MonitoringDialogType {
    TURN_ON,
    TURN_OFF,
    DEFAULT
}
