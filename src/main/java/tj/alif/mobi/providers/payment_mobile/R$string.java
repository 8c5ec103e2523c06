/*
 * Integer string resource ids for this module as constants; the static block assigns all twenty in
 * alphabetical order, and the values rise in that same order.
 */
package tj.alif.mobi.providers.payment_mobile;

public final class R$string {

	public static final int permission_get;

	public static final int amount_title;

	public static final int payment_min_limit;

	public static final int provider_choose_operator;

	public static final int data;

	public static final int commission;

	public static final int permission_contacts;

	public static final int close;

	public static final int forward;

	public static final int contacts_empty_txt;

	public static final int provider_give_access_to_contacts_desc;

	public static final int number_or_name;

	public static final int give_access_to_contacts;

	public static final int payment_method;

	public static final int payment_max_limit;

	public static final int payment_method_currency_rate;

	public static final int provider_info_title;

	public static final int permission_contact;

	public static final int provider_choose_operator_desc;

	public static final int understооd;

	static {
		// Every blank final field must be assigned here exactly once or the class fails to
		// compile, so adding a field means adding a line here.
		amount_title = 2132017319;
		close = 2132017736;
		commission = 2132017746;
		contacts_empty_txt = 2132017800;
		data = 2132017924;
		forward = 2132018217;
		give_access_to_contacts = 2132018235;
		number_or_name = 2132019192;
		payment_max_limit = 2132019350;
		payment_method = 2132019351;
		payment_method_currency_rate = 2132019353;
		payment_min_limit = 2132019354;
		// permission_contact and permission_contacts are separate ids, 2132019386 and 2132019389,
		// and swapping them would not be caught at compile time.
		permission_contact = 2132019386;
		permission_contacts = 2132019389;
		permission_get = 2132019394;
		provider_choose_operator = 2132019480;
		provider_choose_operator_desc = 2132019481;
		provider_give_access_to_contacts_desc = 2132019485;
		provider_info_title = 2132019486;
		understооd = 2132020226;
	}

}
