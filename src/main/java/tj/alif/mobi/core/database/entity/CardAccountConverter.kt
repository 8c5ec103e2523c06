/*
 * Room converter that CardEntity uses for its accounts column, built on DataConverter with the
 * CardAccount array type.
 */
package tj.alif.mobi.core.database.entity

import tj.alif.mobi.core.database.converter.DataConverter
import tj.alif.mobi.core.model.card.CardAccount

class CardAccountConverter : DataConverter<CardAccount>(Array<CardAccount>::class.java)
