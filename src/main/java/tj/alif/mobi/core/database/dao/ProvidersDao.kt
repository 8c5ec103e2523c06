package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import tj.alif.mobi.core.database.entity.provider.ProviderEntity
import tj.alif.mobi.core.model.provider.BaseProvider

@Dao
interface ProvidersDao : BaseDao<ProviderEntity> {

    @Query("SELECT * FROM providers WHERE categoryId =:categoryId")
    fun getProvidersByCategoryId(categoryId: Int): List<ProviderEntity>

    @Query("SELECT * FROM providers WHERE id =:id")
    fun getProviderById(id: Int): ProviderEntity?

    @Query("SELECT * FROM providers WHERE categoryId =:categoryId")
    suspend fun getProviders(categoryId: Int): List<BaseProvider>

    /**
     * IS NULL gives 0 when serviceName is set and 1 when it is null, so ascending order lists
     * providers with a service name first.
     */
    @Query("SELECT * FROM providers WHERE categoryId =:categoryId ORDER BY serviceName IS NULL ASC")
    suspend fun getProvidersWithServiceName(categoryId: Int): List<BaseProvider>

    @Query("DELETE  FROM providers")
    fun deleteAllProviders()
}
