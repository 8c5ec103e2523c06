// Part of the stand-in backend (see StandInServer): the signed-in user's contacts. Changing the
// phone number (ConfigApi.getCountriesForChangeNumber / changeMobiNumber, ChangeMobiNumberBody
// {newPhone, otpSend, otp}) in three steps: the number alone is checked (200 free, 1539 it can't
// be used), otpSend sends an SMS code to it (200), otp with that code moves the user to it (200,
// 1564 wrong code). Adding an email (ProfileApi.saveEmail / confirmEmail, PATCH email on the
// profile host): {"email"} sends a code to the address (200), {"code"} (a number) confirms it and
// the user has the verified email (200; a wrong code is an HTTP 422). No mail gateway can be had:
// the codes "mailed" go to a mailbox kept here, read like the SMS outbox: GET /mailbox?email=
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class ProfileRoutesContact implements StandInServer.Routes {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** Digits of the email codes (the add-email code screen takes 5). */
    private static final int EMAIL_CODE_LENGTH = 5;
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private State state;
    /** The codes sent by "mail", oldest first: {email, code, text}. */
    private final List<Map<String, Object>> mailbox = new CopyOnWriteArrayList<>();
    /** User id -> the email waiting for its code, and that code. */
    private final Map<Integer, String[]> pendingEmails = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("GET", "/mailbox", r -> Reply.raw(200, StandInServer.json(mails(r.query("email")))));
        server.route("GET", p, "profile/phone/change/countries", r -> signedIn(r) == null
            ? Reply.error(401, 401, "Unauthorized") : Reply.ok(countries(r.header("Language"))));
        server.route("POST", p, "profile/phone/change", this::changePhone);
        server.route("PATCH", HomeRoutes.PROFILE, "email", this::email);
    }

    private State.User signedIn(Request r) { return AuthRoutes.user(state, r); }

    private static boolean empty(String s) { return s == null || s.isBlank(); }

    private static Map<String, Object> country(String lang, String ru, String en, String uz, String tg, String dial,
                                               String code, String mcc, int locationId, String format, String regex) {
        String name = "en".equals(lang) ? en : "uz".equals(lang) ? uz : "tg".equals(lang) ? tg : ru;
        return StandInServer.obj("name", StandInServer.obj("ru", ru, "en", en, "uz", uz, "tg", tg), "countryName", name,
            "locationId", locationId, "code", code, "dial_code", dial, "mcc", mcc, "format", format, "regex", regex,
            "supportsPhoneChange", true);
    }

    /** The countries a number can be changed to (CountriesForChangeNumber), names in the app's language. */
    private static List<Object> countries(String lang) {
        List<Object> list = new ArrayList<>();
        list.add(country(lang, "Таджикистан", "Tajikistan", "Tojikiston", "Тоҷикистон", "+992", "TJ", "436", 1,
            "+### ## ### ## ##", "^[0-9]{9}$"));
        list.add(country(lang, "Узбекистан", "Uzbekistan", "O'zbekiston", "Ӯзбекистон", "+998", "UZ", "434", 2,
            "+### ## ### ## ##", "^[0-9]{9}$"));
        list.add(country(lang, "Россия", "Russia", "Rossiya", "Русия", "+7", "RU", "250", 3,
            "+# ### ### ## ##", "^[0-9]{10}$"));
        return list;
    }

    private Reply changePhone(Request r) {
        State.User u = signedIn(r);
        if (u == null) return Reply.error(401, 401, "Unauthorized");
        String phone = r.str("newPhone"), otp = r.str("otp");
        if (empty(phone)) return Reply.code(422, "The new phone number is required", null);
        if (State.samePhone(phone, u.phone)) return Reply.code(1539, "This is your current number", null);
        if (state.user(phone) != null) return Reply.code(1539, "This number is already registered", null);
        if (!empty(otp)) {
            if (!state.codeMatches(phone, otp)) return Reply.code(1564, "Wrong code", null);
            state.useCode(phone);
            state.changePhone(u, phone);
            return Reply.code(200, "The phone number is changed", null);
        }
        if (Boolean.TRUE.equals(r.json().get("otpSend"))) {
            // a user whose config has phoneChangeEmpty gets a reply without a body, as from a failing gateway
            if (Boolean.TRUE.equals(u.config.get("phoneChangeEmpty"))) return Reply.raw(200, "");
            state.sendCode(phone);
            return Reply.code(200, "The code was sent by SMS", null);
        }
        return Reply.code(200, "The number can be used", null);
    }

    private Reply email(Request r) {
        State.User u = signedIn(r);
        if (u == null) return Reply.error(401, 401, "Unauthorized");
        String email = r.str("email");
        Object code = r.json().get("code");
        if (email != null) {
            if (!EMAIL.matcher(email.trim()).matches()) return Reply.error(422, 422, "Invalid email");
            StringBuilder sent = new StringBuilder();
            for (int k = 0; k < EMAIL_CODE_LENGTH; k++) sent.append(RANDOM.nextInt(10));
            pendingEmails.put(u.id, new String[]{email.trim(), sent.toString()});
            mailbox.add(StandInServer.obj("email", email.trim(), "code", sent.toString(), "text", "Your code: " + sent));
            return Reply.code(200, "The code was sent to " + email.trim(), null);
        }
        String[] pending = pendingEmails.get(u.id);
        if (code == null || pending == null) return Reply.error(422, 422, "No email to confirm");
        // the app sends the code as a number: leading zeros are gone
        String digits = code instanceof Number ? String.format("%0" + EMAIL_CODE_LENGTH + "d", ((Number) code).longValue()) : code.toString();
        if (!pending[1].equals(digits)) return Reply.error(422, 1506, "Wrong code");
        pendingEmails.remove(u.id);
        u.email = pending[0];
        u.emailVerified = true;
        return Reply.code(200, "The email is confirmed", null);
    }

    private List<Object> mails(String email) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : mailbox) if (email == null || email.equalsIgnoreCase(String.valueOf(m.get("email")))) out.add(m);
        return out;
    }
}
