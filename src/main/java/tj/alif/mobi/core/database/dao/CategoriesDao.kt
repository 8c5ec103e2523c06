/*
 * Stores the provider category tree, in which each row points to its parent. Children are read in
 * `index` order and mapped to BaseProvider for callers.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import tj.alif.mobi.core.database.entity.provider.CategoriesEntity
import tj.alif.mobi.core.database.entity.provider.toBaseProvider
import tj.alif.mobi.core.model.provider.BaseProvider

@Dao
interface CategoriesDao : BaseDao<CategoriesEntity> {

    @Query("SELECT * FROM categories where id = :categoryID")
    fun getCategoryById(categoryID: Int): CategoriesEntity

    /**
     * `index` is quoted because INDEX is an SQL keyword.
     */
    @Query("SELECT * FROM categories WHERE parent =:parentID ORDER BY `index`")
    fun getCategoryByParentId(parentID: Int): List<CategoriesEntity>

    @Query("DELETE FROM categories")
    fun deleteAllCategories()


    /**
     * Returns the direct children of parentId, in `index` order, as BaseProvider values. No
     * children gives an empty list.
     */
    @Transaction
    suspend fun getCategories(parentId: Int): List<BaseProvider> {
        return getCategoryByParentId(parentId).map { it.toBaseProvider() }
    }
}
