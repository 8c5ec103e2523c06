/*
 * Holds integer ids for nine string resources. Being static final int constants, they are inlined
 * into any class compiled against them, so a changed value reaches those classes only after they
 * are rebuilt.
 */
package tj.alif.mobi.favorites;

public final class R$string {
    public static final int action_completely_delete_saved_template = 2132017209;
    public static final int delete = 2132017942;
    public static final int favorite_deleted_successfully = 2132018166;
    public static final int favorite_edit = 2132018163;
    public static final int favorites_delete_saved_payments = 2132018170;
    public static final int favorites_not_found = 2132018174;
    public static final int favorites_not_found_title = 2132018175;
    public static final int online_chat_close_img = 2132019221;
    public static final int saved_payments = 2132019759;
}
