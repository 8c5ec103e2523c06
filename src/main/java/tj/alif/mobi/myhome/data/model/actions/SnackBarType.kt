/*
 * Lists the snack bar variants a caller can choose between.
 */
package tj.alif.mobi.myhome.data.model.actions

enum class SnackBarType {
    DEFAULT,
    DELETE,
    EDIT,
    EDIT_HOME
}
