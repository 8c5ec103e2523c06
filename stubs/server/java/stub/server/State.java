// Part of the stand-in backend (see StandInServer): everything it knows, in memory. Users
// (phone, country, PIN hash), the SMS outbox and pending codes, devices (blocked or not), tokens,
// and per-user cards, accounts and transactions that other route classes fill and read.
package stub.server;

import org.mindrot.jbcrypt.BCrypt;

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
        public volatile String phone;
        public int countryId;
        public String firstName = "", lastName = "", status = "ACTIVE", language = "ru", email = "";
        /** The profile's gender ("male"/"female", "" unset) and picture URL (null: none). */
        public String gender = "", imageUrl;
        public boolean verified, emailVerified;
        public volatile String pinHash;
        public int wrongPins;
        public final Map<String, Object> config = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> cards = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> accounts = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> transactions = new CopyOnWriteArrayList<>();
        // ---- history: the replies the user sent from a transaction's details ({transactionId, message, phone})
        public final List<Map<String, Object>> transactionMessages = new CopyOnWriteArrayList<>();
        /** The online identification: the photos sent (front, back, selfie, option: true) and the request's "status". */
        public final Map<String, Object> identification = new ConcurrentHashMap<>();
        // ---- cards: the card orders ({applicationId, cardType, invoiceId, price, deliveryId, delivery, otpConfirmed, secret...})
        public final List<Map<String, Object>> cardOrders = new CopyOnWriteArrayList<>();
        /** The services bound to each card: card id -> the services' names (card/services/list and unbind). */
        public final Map<String, List<String>> cardServices = new ConcurrentHashMap<>();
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
    /** Phone -> the device whose reset was confirmed with an identification code. */
    private final Map<String, String> identified = new ConcurrentHashMap<>();
    private final List<Sms> outbox = new CopyOnWriteArrayList<>();
    /** Digits of the codes the server sends (the app's SMS screen takes 5 by default). */
    public volatile int codeLength = 5;

    /** Phones compared by digits only: "+992 93 123 45 67" equals "992931234567". */
    public static String norm(String phone) { return phone == null ? "" : phone.replaceAll("[^0-9]", ""); }
    public static boolean samePhone(String a, String b) { return norm(a).equals(norm(b)); }

    // ---- home content: what the TJ home shows beside the cards, the same for every user.
    /** Stories (core/model/stories/Story: id, name, iconName, expiresAt, createdAt, items). */
    public final List<Map<String, Object>> stories = new CopyOnWriteArrayList<>();
    /** Mini apps (core/model/superapp/MiniAppPayload); "sections" names the screens that show them. */
    public final List<Map<String, Object>> miniApps = new CopyOnWriteArrayList<>();
    /** Banners (core/model/ui/response/BannerPayload), picked by uiSection. */
    public final List<Map<String, Object>> banners = new CopyOnWriteArrayList<>();
    /** The news journal (core/model/config/News); an item with a "userphone" is that user's notification. */
    public final List<Map<String, Object>> news = new CopyOnWriteArrayList<>();
    /** Cities with prayer times: cityId, cityName, day (a LocalDate) and the six times (HH:mm) on that day. */
    public final List<Map<String, Object>> prayCities = new CopyOnWriteArrayList<>();
    /** The onboarding slides (core/model/onboarding/OnboardingPayload). */
    public final List<Map<String, Object>> onboarding = new CopyOnWriteArrayList<>();
    // ---- payments: provider accounts the checks know, invoices, suggested providers, favorites
    /** "providerId:account" -> the account holder's name, for providers that check accounts. */
    public final Map<String, String> providerAccounts = new ConcurrentHashMap<>();
    public static final class Invoice {
        public final String merchant;
        public final java.math.BigDecimal amount;
        public volatile boolean paid;
        public Invoice(String merchant, String amount) { this.merchant = merchant; this.amount = new java.math.BigDecimal(amount); }
    }
    /** Invoice number -> invoice. */
    public final Map<String, Invoice> invoices = new ConcurrentHashMap<>();
    public final List<String> suggestedProviders = new CopyOnWriteArrayList<>();
    /** Each user's (by id) favourites, as FavoritePayLoad maps (uuid, title, payeeAccount, serviceId, amount in dirams,
     *  order, categoryId...), and homes (FavoriteCategoryPayload: categoryId, title, order). */
    public final Map<Integer, List<Map<String, Object>>> favorites = new ConcurrentHashMap<>(), homes = new ConcurrentHashMap<>();
    public List<Map<String, Object>> favorites(User u) { return favorites.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()); }
    public List<Map<String, Object>> homes(User u) { return homes.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()); }
    public int nextId() { return ids.incrementAndGet(); }
    // ---- transfers: each user's (by id) autopayments, as AutoPaymentPayload maps (id, paymentName, amount in
    //      dirams, frequency, currency, icon, iconHost, createdAt, nextPaymentDate, allowOverdraft, transactionParam)
    public final Map<Integer, List<Map<String, Object>>> autoPayments = new ConcurrentHashMap<>();
    public List<Map<String, Object>> autoPayments(User u) { return autoPayments.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()); }

    // ---- users
    public User user(String phone) { return users.get(norm(phone)); }

    public synchronized User createUser(String phone, int countryId) {
        User u = users.computeIfAbsent(norm(phone), p -> new User(ids.incrementAndGet(), phone, countryId));
        wallet(u);
        return u;
    }

    public List<User> users() { return new ArrayList<>(users.values()); }

    /** Moves the user to a new phone number (the old one is free again); its devices stay the user's. */
    public synchronized void changePhone(User u, String phone) {
        for (Device d : devices.values()) if (samePhone(d.phone, u.phone)) d.phone = phone;
        users.remove(norm(u.phone));
        u.phone = phone;
        users.put(norm(phone), u);
    }

    // ---- codes and outbox
    /** Makes a new random code for phone, puts it in the outbox and returns it. */
    public String sendCode(String phone) { return sendCode(phone, codeLength); }

    public String sendCode(String phone, int codeLength) {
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

    /** Marks (device) or clears (null) the phone's reset as confirmed on a device. */
    public void identified(String phone, String device) {
        if (device == null) identified.remove(norm(phone)); else identified.put(norm(phone), device);
    }

    public boolean isIdentified(String phone, String device) { return device != null && device.equals(identified.get(norm(phone))); }

    public String lastCode(String phone) {
        for (int k = outbox.size() - 1; k >= 0; k--) if (samePhone(outbox.get(k).phone, phone)) return outbox.get(k).code;
        return null;
    }

    // ---- PINs
    public void setPin(User u, String pin) {
        u.pinHash = BCrypt.hashpw(pin, BCrypt.gensalt(PIN_ROUNDS));
        u.wrongPins = 0;
    }

    public boolean pinMatches(User u, String pin) { return pin != null && BCrypt.checkpw(pin, u.pinHash); }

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

    // ---- deposits (DepositRoutes, SalomRoutes): per user id, the bank accounts and deposits
    // (maps in the app's DepositsAndSavingAccounts form), the credits (id, number, partner, loan,
    // currency, product type, schedule of {date, amount, paid_amount}) and the Salom credit line
    // ({number, limit}; absent: no Salom).
    public final Map<Integer, List<Map<String, Object>>> bankAccounts = new ConcurrentHashMap<>();
    public final Map<Integer, List<Map<String, Object>>> credits = new ConcurrentHashMap<>();
    public final Map<Integer, Map<String, Object>> salomLines = new ConcurrentHashMap<>();
    /** Salom card orders ({fullname, phone} as the order sends them) by user id (SalomRoutes, salom/card/order). */
    public final Map<Integer, List<Map<String, Object>>> salomOrders = new ConcurrentHashMap<>();
    /** The partner stores' cashbacks (CashBackRoutes): storeID -> {storeID, name, rate, categoryID, categoryName, region}. */
    public final Map<String, Map<String, Object>> cashbackStores = new ConcurrentHashMap<>();

    // ---- cards, wallet and balances (CardPayload of core/model/card, as GET cardsAndAccounts sends it)
    private static String money(String amount) {
        return new java.math.BigDecimal(amount == null || amount.isBlank() ? "0" : amount.trim())
            .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static String currency(int countryId) { return countryId == 2 ? "UZS" : "TJS"; }

    private Map<String, Object> card(User u, String id, String maskedNumber, String name, String cardType, String gate,
                                     boolean virtual, String balance, String currency) {
        Map<String, Object> c = new LinkedHashMap<>();
        int accountId = ids.incrementAndGet();
        c.put("id", id);
        c.put("cardID", accountId);
        c.put("maskedNumber", maskedNumber);
        c.put("isDefault", u.cards.isEmpty());
        c.put("balanceOrigin", money(balance));
        c.put("balance", money(balance));
        c.put("cacheDateAndTime", StandInServer.iso(java.time.LocalDateTime.now()));
        c.put("gate", gate);
        c.put("isBalanceQueryable", true);
        c.put("cardName", name);
        c.put("isVirtual", virtual);
        c.put("isInstant", false);
        c.put("isAlifCard", !"other".equals(gate));
        c.put("supportECom", !virtual);
        c.put("eComStatus", false);
        c.put("currency", currency);
        List<Object> accounts = new ArrayList<>();
        accounts.add(new LinkedHashMap<>(Map.of("accountId", accountId, "isDefault", true, "balance", money(balance), "currency", currency)));
        c.put("accounts", accounts);
        c.put("cardType", cardType);
        c.put("needUpdate", false);
        c.put("includeToTotalBalance", true);
        c.put("positionOrder", u.cards.size());
        c.put("cardDesignImg", "");
        c.put("smallCardDesignImg", "");
        c.put("brandLogoImg", "");
        c.put("cardStatus", "active");
        c.put("status", "active");
        c.put("mainScreenCardBackgroundImg", "");
        c.put("mainScreenCardIcon", "");
        c.put("action", 0);
        c.put("colors", null);
        c.put("needUpdateBalance", !virtual);
        c.put("shortcut", "");
        c.put("isVerified", u.verified);
        c.put("config", null);
        c.put("local", false);
        c.put("linked", false);
        c.put("system", virtual ? "" : (maskedNumber.startsWith("4") ? "visa" : maskedNumber.startsWith("5") ? "mastercard" : "korti_milli"));
        c.put("hideMain", false);
        c.put("hidePayment", false);
        c.put("cardHolderName", (u.firstName + " " + u.lastName).trim());
        return c;
    }

    /** The user's wallet account (cardType "wallet", gate "mobi", virtual), made with balance 0 on first use. */
    public synchronized Map<String, Object> wallet(User u) {
        for (Map<String, Object> c : u.cards) if ("wallet".equals(c.get("cardType"))) return c;
        Map<String, Object> w = card(u, "w" + u.id, norm(u.phone), "Wallet", "wallet", "mobi", true, "0", currency(u.countryId));
        u.cards.add(0, w);
        return w;
    }

    /** All of the user's cards, the wallet first (copies: change them through the methods below). */
    public List<Map<String, Object>> cards(User u) {
        wallet(u);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : u.cards) out.add(new LinkedHashMap<>(c));
        return out;
    }

    public Map<String, Object> card(User u, String id) {
        wallet(u);
        for (Map<String, Object> c : u.cards) if (String.valueOf(c.get("id")).equals(id)) return c;
        for (Map<String, Object> c : u.cards) if (String.valueOf(c.get("cardID")).equals(id)) return c;
        return null;
    }

    /** Adds a card for tests: pan is the full or masked number; returns the card (its "id" is the token). */
    public synchronized Map<String, Object> addCard(User u, String pan, String name, String cardType, String balance) {
        wallet(u);
        String digits = pan.replaceAll("[^0-9*]", "");
        String masked = digits.length() >= 10 && !digits.contains("*")
            ? digits.substring(0, 6) + "******" + digits.substring(digits.length() - 4) : digits;
        String id = "c" + ids.incrementAndGet();
        Map<String, Object> c = card(u, id, masked, name, cardType == null ? "Classic" : cardType, "procard", false,
            balance, currency(u.countryId));
        u.cards.add(c);
        return c;
    }

    public Map<String, Object> addCard(User u, String pan, String balance) { return addCard(u, pan, "Card", "Classic", balance); }

    /** Sets the balance of a card or the wallet (by id); false when the user has no such card. */
    @SuppressWarnings("unchecked")
    public synchronized boolean setBalance(User u, String cardId, String balance) {
        Map<String, Object> c = card(u, cardId);
        if (c == null) return false;
        c.put("balance", money(balance));
        c.put("balanceOrigin", money(balance));
        for (Object a : (List<Object>) c.get("accounts")) ((Map<String, Object>) a).put("balance", money(balance));
        return true;
    }

    public boolean setWalletBalance(User u, String balance) { return setBalance(u, String.valueOf(wallet(u).get("id")), balance); }

    /** Sets a card's status ("active", "blocked", ...). */
    public synchronized boolean setCardStatus(User u, String cardId, String status) {
        Map<String, Object> c = card(u, cardId);
        if (c == null) return false;
        c.put("status", status);
        c.put("cardStatus", status);
        return true;
    }

    // ---- transactions (HistoryPayload of core/model/history), newest last
    /** Records an operation on a card or the wallet; amount is negative for a debit. Returns the transaction. */
    public synchronized Map<String, Object> addTransaction(User u, String cardId, String amount, String description) {
        Map<String, Object> c = card(u, cardId);
        if (c == null) throw new IllegalArgumentException("no card " + cardId);
        java.math.BigDecimal a = new java.math.BigDecimal(amount.trim());
        java.math.BigDecimal balance = new java.math.BigDecimal(String.valueOf(c.get("balance"))).add(a);
        setBalance(u, cardId, balance.toPlainString());
        Map<String, Object> t = new LinkedHashMap<>();
        String id = String.valueOf(ids.incrementAndGet());
        String cur = String.valueOf(c.get("currency"));
        boolean debit = a.signum() < 0;
        t.put("transactionId", id);
        t.put("sourceAccountType", String.valueOf(c.get("cardType")));
        t.put("transactionType", debit ? "expense" : "income");
        t.put("operationType", debit ? "payment" : "topup");
        t.put("destAccount", debit ? "" : String.valueOf(c.get("maskedNumber")));
        t.put("destAccountName", description);
        t.put("destAccountType", debit ? "provider" : String.valueOf(c.get("cardType")));
        t.put("destAccountGate", "");
        t.put("destGateTransactionId", id);
        t.put("amount", money(a.abs().toPlainString()));
        t.put("amountCurrency", cur);
        t.put("commission", "0.00");
        t.put("sourceAccountName", String.valueOf(c.get("cardName")));
        t.put("sourceAccount", String.valueOf(c.get("maskedNumber")));
        // ISO "yyyy-MM-dd'T'HH:mm:ss" as the history screens parse it; one second apart at least, so the
        // list's paging by lastElementDate never skips a transaction
        java.time.LocalDateTime when = java.time.LocalDateTime.now().withNano(0);
        if (!u.transactions.isEmpty()) {
            java.time.LocalDateTime prev = java.time.LocalDateTime.parse(String.valueOf(u.transactions.get(u.transactions.size() - 1).get("date")));
            if (!when.isAfter(prev)) when = prev.plusSeconds(1);
        }
        t.put("date", StandInServer.iso(when));
        t.put("comment", "");
        t.put("description", description);
        t.put("status", "approved");
        t.put("providerId", 0);
        t.put("convertedAmount", money(a.abs().toPlainString()));
        t.put("convertedAmountCurrency", cur);
        t.put("currencyRate", "1");
        t.put("img", "");
        t.put("convertedCommission", "0.00");
        t.put("destAccountDisplayName", description);
        t.put("providerFuncPrefix", "");
        t.put("source", "mobi");
        t.put("terminalID", "");
        t.put("merchant", "");
        t.put("categoryDescription", "");
        t.put("merchantID", "");
        t.put("merchantStreet", "");
        t.put("taxQRCodeURL", "");
        t.put("destAddressMethod", "");
        t.put("errorReason", null);
        t.put("accountId", String.valueOf(c.get("id")));
        u.transactions.add(t);
        return t;
    }

    // ---- qr: the merchants' QR terminals and the cash-out terminals the server knows
    /** A merchant's QR terminal by terminal id: {terminalId, merchantId, brand, amount ("0.00": the payer types it)}. */
    public final Map<String, Map<String, Object>> qrTerminals = new ConcurrentHashMap<>();

    /** Cash-out terminals by terminal label: {terminalId, name, cash (what it holds, in somoni)}. */
    public final Map<String, Map<String, Object>> cashTerminals = new ConcurrentHashMap<>();

    public Map<String, Object> addCashTerminal(String terminalId, String name, String cash) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("terminalId", terminalId);
        t.put("name", name);
        t.put("cash", money(cash));
        cashTerminals.put(terminalId, t);
        return t;
    }

    public Map<String, Object> addQrTerminal(String terminalId, String merchantId, String brand, String amount) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("terminalId", terminalId);
        t.put("merchantId", merchantId);
        t.put("brand", brand);
        t.put("amount", money(amount));
        qrTerminals.put(terminalId, t);
        return t;
    }

    // ---- help: the FAQ, as core/model/config/FaqPayload rows
    // ({sectionID, section, question, answer, screen, sectionOrder: the question's place in its section}).
    public final List<Map<String, Object>> faq = new CopyOnWriteArrayList<>();

    // ---- installment: per user the installment profile ({status, limit, passport}) and its credits;
    // the shops that sell on installment ({id, name, tags: [{id, name, body}], regions: [region key], stores: [address]})
    public final Map<Integer, Map<String, Object>> installmentProfiles = new ConcurrentHashMap<>();
    public final Map<Integer, List<Map<String, Object>>> installmentCredits = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> installmentMerchants = new CopyOnWriteArrayList<>();

    // The app's own support chat (ChatRoutes): chat users by username (the chat's User rows, with their "token"),
    // each room's messages (TextMessagePayload rows, oldest first) by room id, the socket tokens handed out
    // ({kind: room|channel, id, username}), and the agent who answers.
    public final Map<String, Map<String, Object>> chatUsers = new ConcurrentHashMap<>();
    public final Map<String, List<Map<String, Object>>> chatRooms = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Object>> chatSocketTokens = new ConcurrentHashMap<>();
    public volatile String chatAgent = "Nigora";

    // ---- maps: the points on the map, each in the app's form for its kind plus "kind"
    // (atms, terminals, servicePoints, merchants, cashback) and "lat"/"lng"; the merchant categories
    // ({categoryID, categoryName}).
    public final List<Map<String, Object>> mapPoints = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> merchantCategories = new CopyOnWriteArrayList<>();

    // ---- mini apps: each mini app's web files by app id (path -> text, zipped when the app
    // downloads it), the tokens handed to mini apps ({token, appId, userId}) and their payments (by orderId).
    public final Map<String, Map<String, String>> miniAppFiles = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> miniAppTokens = new CopyOnWriteArrayList<>();
    public final Map<String, Map<String, Object>> miniAppPayments = new ConcurrentHashMap<>();

    // ---- MyID: MyID's own state. The people it knows (passport series and number, or PINFL ->
    // {birthDate, pinfl, passport}), its clients (client id -> force reCAPTCHA), the sessions of photos
    // ({passData, signature, uploaded, polls}) by session id, the comparison jobs (job id -> session id), and
    // the codes it gave (code -> passData) until a bank exchanges them, who exchanged each, and the people it has
    // banned for a while.
    public final Map<String, Map<String, Object>> myIdPeople = new ConcurrentHashMap<>();
    public final Map<String, Boolean> myIdClients = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Object>> myIdSessions = new ConcurrentHashMap<>();
    public final Map<String, String> myIdJobs = new ConcurrentHashMap<>();
    public final Map<String, String> myIdCodes = new ConcurrentHashMap<>();
    public final Map<String, Integer> myIdExchanged = new ConcurrentHashMap<>(); // code -> the user who exchanged it
    public final Map<String, Long> myIdBans = new ConcurrentHashMap<>(); // passport -> when its ban ends (ms)
    // ---- Firebase: the Remote Config template's parameters (key -> string value) that
    // every app instance fetches, and the installations the Firebase SDK registered (fid -> auth token).
    public final Map<String, String> remoteConfig = new ConcurrentHashMap<>();
    public final Map<String, String> firebaseInstallations = new ConcurrentHashMap<>();
    // ---- identification: the cities a courier comes to for identification, city -> cost in
    // diram (OrderInfoPayload of identification/order/info), in the order the app lists them.
    public final Map<String, Integer> courierCities = new java.util.LinkedHashMap<>(Map.of("Dushanbe", 1500));
    // ---- telemetry: the API measurements the network-quality SDK reported to its collector
    // (TelemetryRoutes), oldest first: {svcid, cid, sid, category, host, successes, errors, failed, successRtt,
    // successPt, contentLength, errorRtt, errorPt}, or its time rows {svcid, cid, sid, category, host, extensions, count, time}.
    public final List<Map<String, Object>> telemetry = new CopyOnWriteArrayList<>();
    /** The host the SDK's transport test times its connections to (TelemetryRoutes): this machine's stand-in. */
    public volatile String referenceHost = "127.0.0.1";

    // ---- chat SDK: the SDK's widgets (widget id -> site id), its clients by id ({id, site,
    // widget, pushToken, contacts, rating, messages: [{id, type, data, from}]}) and the agent who answers them.
    public final Map<String, String> sdkWidgets = new ConcurrentHashMap<>(Map.of("JIVO_CHANNEL_ID", "site-tj", "JIVO_CHANNEL_ID_UZ", "site-uz"));
    public final Map<String, Map<String, Object>> sdkClients = new ConcurrentHashMap<>();
    public volatile String sdkAgent = "Dilnoza";
    // ---- UZ shell: per user the sport-burns programs home may show ({selectedForDisplay}), in order.
    public final Map<Integer, List<Map<String, Object>>> sportBurns = new ConcurrentHashMap<>();
    /** The shop's offers (core/model/installment Offers) and the id of the shop's mini app (UzShellRoutes.addShopOffer). */
    public final List<Map<String, Object>> shopOffers = new CopyOnWriteArrayList<>();
    public volatile String shopMiniAppId;
    // ---- transit (AttoRoutes): the subway's fare in sum, the tickets sold ({id, userId, orderId, kind,
    // station, qr, amount, account}) and the buses' validators by terminal id ({regNumber, routeName, fee in tiyin, terminalID}).
    public volatile long subwayFare = 1700;
    public final List<Map<String, Object>> transitTickets = new CopyOnWriteArrayList<>();
    public final Map<String, Map<String, Object>> busValidators = new ConcurrentHashMap<>();
    /** Transit cards by their 16-digit number ({cardToken, cardPan, balance in sum, currency}), topped up by a transfer. */
    public final Map<String, Map<String, Object>> transitCards = new ConcurrentHashMap<>();
}
