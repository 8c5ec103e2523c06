// Part of the stand-in backend (see StandInServer): everything it knows, in memory. Users
// (phone, country, PIN hash), the SMS outbox and pending codes, devices (blocked or not), tokens,
// and per-user cards, accounts and transactions that other route classes fill and read.
package stub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class State {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** bcrypt cost for PIN hashes (the app checks them on the main thread; keep it cheap). */
    public static final int PIN_ROUNDS = 6;
    /** Wrong PINs in a row before the device is blocked. */
    public static final int MAX_PIN_ATTEMPTS = 3;

    public static final class Sms {
        public final String phone, code, text;
        public final long time;
        Sms(String phone, String code, String text) {
            this.phone = phone; this.code = code; this.text = text; this.time = System.currentTimeMillis();
        }
        @Override public String toString() { return phone + ": " + text; }
    }

    public static final class User {
        public final int id;
        public final String phone;
        public int countryId;
        public String firstName = "", lastName = "", status = "ACTIVE", language = "ru", email = "";
        public boolean verified;
        public volatile String pinHash;
        public int wrongPins;
        public final Map<String, Object> config = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> cards = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> accounts = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> transactions = new CopyOnWriteArrayList<>();
        User(int id, String phone, int countryId) { this.id = id; this.phone = phone; this.countryId = countryId; }
    }

    public static final class Device {
        public final String id;
        public volatile boolean blocked;
        public volatile String phone;
        Device(String id) { this.id = id; }
    }

    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final Map<String, String> pendingCodes = new ConcurrentHashMap<>();
    private final List<Sms> outbox = new CopyOnWriteArrayList<>();
    /** Digits of the codes the server sends (the app's SMS screen takes 5 by default). */
    public volatile int codeLength = 5;

    /** Phones compared by digits only: "+992 93 123 45 67" equals "992931234567". */
    public static String norm(String phone) { return phone == null ? "" : phone.replaceAll("[^0-9]", ""); }
    public static boolean samePhone(String a, String b) { return norm(a).equals(norm(b)); }

    // ---- users
    public User user(String phone) { return users.get(norm(phone)); }

    public synchronized User createUser(String phone, int countryId) {
        return users.computeIfAbsent(norm(phone), p -> new User(ids.incrementAndGet(), phone, countryId));
    }

    public List<User> users() { return new ArrayList<>(users.values()); }

    // ---- codes and outbox
    /** Makes a new random code for phone, puts it in the outbox and returns it. */
    public String sendCode(String phone) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < codeLength; k++) b.append(RANDOM.nextInt(10));
        String code = b.toString();
        pendingCodes.put(norm(phone), code);
        outbox.add(new Sms(phone, code, "Your code: " + code));
        return code;
    }

    public boolean codeMatches(String phone, String code) {
        String c = pendingCodes.get(norm(phone));
        return c != null && code != null && c.equals(code.trim());
    }

    /** Drops the pending code once it has been used for a sign-up, sign-in or reset. */
    public void useCode(String phone) { pendingCodes.remove(norm(phone)); }

    public List<Sms> outbox() { return new ArrayList<>(outbox); }

    public String lastCode(String phone) {
        for (int k = outbox.size() - 1; k >= 0; k--) if (samePhone(outbox.get(k).phone, phone)) return outbox.get(k).code;
        return null;
    }

    // ---- PINs
    public void setPin(User u, String pin) {
        u.pinHash = BCryptStandIn.hashpw(pin, BCryptStandIn.gensalt(PIN_ROUNDS));
        u.wrongPins = 0;
    }

    public boolean pinMatches(User u, String pin) { return pin != null && BCryptStandIn.checkpw(pin, u.pinHash); }

    // ---- devices
    public Device device(String id) { return devices.computeIfAbsent(id == null ? "" : id, Device::new); }
    public void blockDevice(String id) { device(id).blocked = true; }
    public void unblockDevice(String id) { device(id).blocked = false; }
    public boolean isBlocked(String id) { Device d = devices.get(id == null ? "" : id); return d != null && d.blocked; }

    // ---- tokens: "tj"/"uz" + 64 hex, so the splash screen's migration of short tokens is skipped
    public String issueToken(User u) {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        StringBuilder t = new StringBuilder(u.countryId == 2 ? "uz" : "tj");
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), u);
        return t.toString();
    }

    /** A short token of the old form (no "tj"/"uz" prefix), as older app versions stored it. */
    public String issueLegacyToken(User u) {
        String t = Long.toHexString(RANDOM.nextLong());
        tokens.put(t, u);
        return t;
    }

    public User byToken(String token) { return token == null ? null : tokens.get(token); }
    public void revoke(String token) { if (token != null) tokens.remove(token); }

    /** The AuthPayload the app parses (core/model/auth/AuthPayload via AuthPayloadAdapter). */
    public Map<String, Object> authPayload(User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("phone", u.phone);
        m.put("pin", u.pinHash == null ? "" : u.pinHash);
        m.put("firstName", u.firstName);
        m.put("lastName", u.lastName);
        m.put("verified", u.verified);
        m.put("status", u.status);
        m.put("authToken", token == null ? "" : token);
        m.put("hasVerifiedEmail", false);
        m.put("masked", "");
        m.put("countryId", u.countryId);
        m.put("hheUri", "");
        m.put("expiresIn", 0);
        m.put("correlationId", "");
        return m;
    }
}
