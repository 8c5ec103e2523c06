/*
 * Stores a merchant payload under one category. For each merchant it first replaces that
 * merchant's stored tags, then it writes all merchant rows in a single insert.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import tj.alif.mobi.core.database.entity.installment.MerchantsEntity
import tj.alif.mobi.core.model.installment.merchants.MerchantPayload

private class InsertMerchantsByCategoryId(
    private val items: MerchantPayload,
    private val repository: InstallmentRepositoryImpl,
    private val categoryId: Int
) {

    /**
     * The tag resets run one by one while the list is being mapped, so they all finish before
     * insertMerchants runs. A null data list inserts an empty list.
     */
    suspend operator fun invoke(): Unit = repository.merchantsDao.insertMerchants(
        merchants = items.data?.map {
            // Tags are stored against the merchant they belong to
            repository.merchantTagsDao.resetTags(
                it.tags?.map { repository.run { it.toEntityTags() } }
                    ?.map { entity -> entity.copy(merchantId = it.id ?: 0) }.orEmpty(),
                merchantId = it.id ?: 0
            )
            // A missing merchant id becomes 0, both here and in the tag rows.
            MerchantsEntity(
                categoryId = categoryId,
                merchantId = it.id ?: 0,
                integration = it.integration,
                logo = it.logoPath,
                name = it.name,
                recommend = it.recommend
            )
        }.orEmpty()
    )

}
