package tj.alif.mobi.core.model.card

 /**
  * Null or unlisted card types yield an empty string; "uzcard" and "humouz" share "02".
  */
 fun CardData.mapAccountType(): String {
val cardType: String? = this.cardType
 return if (cardType != null) {

   when (cardType) {
    "wallet" -> {
        "00"
    }
    "bonus" -> {
        "01"
    }
    "uzcard", "humouz" -> {
        "02"
    }
    "installments" -> {
        "04"
    }
    "merchant" -> {
        "05"
    }
    "invoice" -> {
       "15"

     }
     else -> {
       ""
    }
}
 } else {
    ""
    }

 }
