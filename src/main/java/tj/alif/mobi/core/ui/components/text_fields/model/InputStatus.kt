package tj.alif.mobi.core.ui.components.text_fields.model

/**
 * The states an input field reports through InputResponseData.status, by name.
 */
enum class InputStatus {
    isError,
    isSuccess
}
