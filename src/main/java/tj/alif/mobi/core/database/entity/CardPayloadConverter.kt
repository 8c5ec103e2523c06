/*
 * Converter built on DataConverter with the CardPayload array type, in the same way as
 * CardAccountConverter.
 */
package tj.alif.mobi.core.database.entity

import tj.alif.mobi.core.database.converter.DataConverter
import tj.alif.mobi.core.model.card.CardPayload

class CardPayloadConverter : DataConverter<CardPayload>(Array<CardPayload>::class.java)
