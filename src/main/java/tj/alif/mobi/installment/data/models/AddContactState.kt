package tj.alif.mobi.installment.data.models

/** What became of a contact the user added to the questionnaire: accepted, or refused (a number already given). */
enum class AddContactState { ACCEPT, ERROR }
