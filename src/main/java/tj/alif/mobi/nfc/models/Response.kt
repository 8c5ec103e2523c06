/*
 * Splits a response APDU into its data and the two trailing status bytes, each read as an unsigned
 * value from 0 to 255.
 */
package tj.alif.mobi.nfc.models

open class Response(respApdu: ByteArray) {
  var data: ByteArray = ByteArray(0)
    private set
  private var mBytes: ByteArray = ByteArray(0)
  var sW1 = 0
    private set
  var sW2 = 0
    private set

  init {
    // Input needs at least two bytes, else indexing throws. With exactly two bytes, data stays
    // empty. Five bytes give three data bytes, sW1 from index 3 and sW2 from index 4.
    if (respApdu.size > 2) {
      data = ByteArray(respApdu.size - 2)
      System.arraycopy(respApdu, 0, data, 0, respApdu.size - 2)
    }
    sW1 = respApdu[respApdu.size - 2].toInt() and 0xff
    sW2 = respApdu[respApdu.size - 1].toInt() and 0xff
    mBytes = respApdu
  }
}
