/*
 * Binds the shared DataConverter to FavoritePayLoad, passing it the class of
 * Array<FavoritePayLoad>.
 */
package tj.alif.mobi.core.database.entity

import tj.alif.mobi.core.database.converter.DataConverter
import tj.alif.mobi.core.model.favorite.FavoritePayLoad

class FavoritePayLoadConverter : DataConverter<FavoritePayLoad>(Array<FavoritePayLoad>::class.java)
