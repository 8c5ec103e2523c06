/*
 * Binds the generic DataConverter to StoryItem by passing the StoryItem array class to its
 * constructor.
 */
package tj.alif.mobi.core.database.entity

import tj.alif.mobi.core.database.converter.DataConverter
import tj.alif.mobi.core.model.stories.StoryItem

class StoryItemConverter : DataConverter<StoryItem>(Array<StoryItem>::class.java)
