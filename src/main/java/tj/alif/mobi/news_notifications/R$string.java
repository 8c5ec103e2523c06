/*
 * Holds the int resource ids of three string resources in the news_notifications package.
 */
package tj.alif.mobi.news_notifications;

public final class R$string {
    public static final int not_internet_connection = 2132019170;

    public static final int notification_error_title = 2132019175;

    public static final int year = 2132020437;
}
