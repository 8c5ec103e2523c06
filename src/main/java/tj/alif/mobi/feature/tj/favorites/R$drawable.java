/*
 * Int constants naming the favorites package's drawables; being static final, their values are
 * copied into reading code when it is built, so a changed value needs that code rebuilt.
 */
package tj.alif.mobi.feature.tj.favorites;

public final class R$drawable {
    public static final int calendar_logo = 2131231293;
    public static final int ic_auto_payment = 2131231544;
    public static final int ic_back = 2131231549;
    public static final int ic_bell = 2131231566;
    public static final int ic_delete = 2131231671;
    public static final int ic_like = 2131231839;
    public static final int ic_plus = 2131231959;
    public static final int ic_star_favorites = 2131232046;
}
