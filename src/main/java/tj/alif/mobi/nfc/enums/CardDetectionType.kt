/*
 * Two outcomes of detecting a card: SUCCESS or FAIL.
 */
package tj.alif.mobi.nfc.enums

enum class CardDetectionType {
  SUCCESS,
  FAIL
}
