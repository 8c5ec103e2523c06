/*
 * Maps QuestionnairePhone to ContactData and back, copying id, name and note and reformatting the
 * phone body in each direction; noteData exists only on ContactData.
 */
package tj.alif.mobi.core.model.installment.questionnaires

import tj.alif.mobi.core.model.identification.QuestionnairePhone

fun QuestionnairePhone.toData(noteData: String?) = ContactData(
    id = id,
    body = body.toPhoneUzFormat().toUzFullPhone(),
    name = name,
    note = note,
    noteData = noteData
)

fun ContactData.toQuestionnaire() = QuestionnairePhone(
    id = id,
    body = body.toRequestPhone(),
    name = name,
    note = note
)
