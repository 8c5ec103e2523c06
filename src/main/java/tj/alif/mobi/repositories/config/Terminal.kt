/*
 * Describes one terminal record: numeric identifiers, owner and type as nested objects, contact,
 * schedule, status, an address split by level, and coordinates as doubles.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class Terminal(
   var id: Int,
   var number: Int,
   var name: String,
   var owner: TerminalOwner,
   var phone: String,
   var type: TerminalType,
   var schedule: String,
   var status: String,
   var country: String,
   var region: String,
   var city: String,
   var district: String,
   var address: String,
   var longitude: Double,
   var latitude: Double
)
