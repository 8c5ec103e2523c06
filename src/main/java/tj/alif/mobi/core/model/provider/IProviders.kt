package tj.alif.mobi.core.model.provider

/**
 * Implemented by CategoriesPayload and ProvidersPayload, so categories and providers share one
 * list ordered by index.
 */
interface IProviders {
    var title: String?
    var img: String?
    var index: Int
}
