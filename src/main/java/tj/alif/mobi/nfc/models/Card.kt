/*
 * Holds a card's PAN, expiry date, track and EMV data as strings, each empty by default.
 */
package tj.alif.mobi.nfc.models

data class Card(
  var pan: String = "",
  var expireDate: String = "",
  var track: String = "",
  var emvData: String = ""
)
