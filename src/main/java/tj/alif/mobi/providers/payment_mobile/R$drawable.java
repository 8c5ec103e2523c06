/*
 * Integer drawable resource ids for this module, each final field set exactly once in the static
 * block.
 */
package tj.alif.mobi.providers.payment_mobile;

public final class R$drawable {

	public static final int mobile_operators;

	public static final int ic_empty_contacts;

	public static final int ic_contacts_access;

	public static final int providers_alif;

	public static final int ic_back;

	static {
		mobile_operators = 2131232332;
		ic_empty_contacts = 2131231707;
		ic_contacts_access = 2131231653;
		providers_alif = 2131232483;
		ic_back = 2131231549;
		// Assigning these two before their declarations is legal because it is a plain assignment,
		// not a read.
		close_icon = 2131231319;
		ic_mobile_operator = 2131231897;
	}

	public static final int close_icon;

	public static final int ic_mobile_operator;

}
