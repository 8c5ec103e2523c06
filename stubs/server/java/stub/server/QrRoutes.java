// Part of the stand-in backend (see StandInServer): QR payments (core/network/retrofit/PaymentApi.kt).
// qr/info looks the scanned merchant terminal up among those the server knows (State.qrTerminals)
// and answers NewQRModel; payment/qr and payment/oldQr pay the merchant from the user's account
// (the amount in dirams), debiting it and recording the operation, answering QRPaymentModel.
// myqr draws the user's own QR code (their wallet number) as a PNG. terminal/cashout pays cash out
// at a known terminal (State.cashTerminals) from the user's account, debiting it; terminal/location
// lists those terminals for the cash-out map, each with the cash it still holds.
// cbs/payment-methods and withdrawals/tariff list the wallet and the user's bank cards with their
// withdrawal commissions; withdrawals/check prices a withdrawal (the commission in dirams) and
// withdrawals/cash pays it out at a cash register (a State.cashTerminals entry named by the QR's
// store label), debiting the amount and the commission. invoice/findActive and invoice/pay answer the UZ scanner's
// invoices (State.invoices: open until paid from a card, in tiyin) and installment's (by the store, bought on installment as
// a credit); qr/no-billing names a known terminal's merchant.
package stub.server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import javax.imageio.ImageIO;
import java.util.LinkedHashMap;
import java.util.Map;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class QrRoutes implements StandInServer.Routes {
    private State state;

    @Override
    public void register(StandInServer server) {
        this.state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("POST", p, "qr/info", r -> signedIn(r) == null ? unauthorized() : qrInfo(r));
        server.route("POST", p, "payment/qr", this::pay);
        server.route("POST", p, "payment/oldQr", this::pay);
        // the commission table (TransactionTypePayload list): merchant payments by QR carry none
        server.route("GET", "/api/mobi/v1.1/commissions", r -> Reply.ok(new java.util.ArrayList<>()));
        server.route("POST", p, "terminal/cashout", this::cashOut);
        server.route("POST", p, "terminal/location", r -> Reply.ok(terminalLocations()));
        server.route("GET", p, "cbs/payment-methods", r -> signedIn(r) == null ? unauthorized() : Reply.ok(withdrawalMethods(signedIn(r))));
        server.route("GET", p, "withdrawals/tariff", r -> signedIn(r) == null ? unauthorized() : Reply.ok(withdrawalMethods(signedIn(r))));
        server.route("POST", p, "withdrawals/check", this::withdrawalCheck);
        server.route("POST", p, "withdrawals/cash", this::withdrawal);
        server.route("GET", p, "myqr", r -> signedIn(r) == null ? unauthorized() : Reply.bytes("image/png", myQr(signedIn(r))));
        // the UZ scanner (showqr): a merchant's invoice by the number its QR carries, paid from a card; a merchant's
        // no-billing page (its rights: "pos" pays by card) and its payment
        // the installment's invoice (InvoiceListQRPaymentScreen) is asked for by the store its QR names, and is bought on
        // installment (CreateCreditClick, source "installments")
        server.route("POST", p, "invoice/findActive", r -> signedIn(r) == null ? unauthorized()
            : findInvoice(r.str("invoiceID") != null ? r.str("invoiceID") : r.str("storeID")));
        server.route("POST", p, "invoice/pay", r -> signedIn(r) == null ? unauthorized()
            : "installments".equals(r.str("sourceAccountType")) ? buyOnInstallment(r, signedIn(r)) : payInvoice(r, signedIn(r)));
        server.route("GET", p, "qr/no-billing/{merchantID}", r -> signedIn(r) == null ? unauthorized() : noBilling(r.var("merchantID")));
        server.route("POST", p, "qr/no-billing/pay", r -> signedIn(r) == null ? unauthorized() : payNoBilling(r, signedIn(r)));
    }

    /** The user's own QR code as a PNG: their wallet number (+phone), which scanners take as a wallet top-up. */
    private static byte[] myQr(State.User u) throws Exception {
        BitMatrix m = new QRCodeWriter().encode("+" + State.norm(u.phone), BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private State.User signedIn(Request r) { return AuthRoutes.user(state, r); }

    /** A merchant's number, the same for the same name (the stand-in keeps merchants by name). */
    private static int merchantId(String name) { return Math.abs(name.hashCode() % 100000); }

    /** NoBillingPayload: the merchant's legal name and rights ("pos": payable by card). */
    private static Map<String, Object> merchant(String name) {
        return StandInServer.obj("merchant_id", merchantId(name), "legal_name", name, "rights", java.util.List.of("pos"),
            "condition", java.util.List.of(), "cashback", null);
    }

    /** InvoiceQRPaymentModel: an open invoice (price in whole sums) with its merchant; 404 when unknown or paid. */
    private Reply findInvoice(String id) {
        State.Invoice i = id == null ? null : state.invoices.get(id);
        if (i == null || i.paid) return Reply.code(404, "Invoice not found or already paid", null);
        return Reply.ok(StandInServer.obj("id", id, "items", java.util.List.of(), "merchant_id", merchantId(i.merchant),
            "merchant_name", i.merchant, "price", i.amount.longValue(), "state", "active", "merchantInfo", merchant(i.merchant)));
    }

    /** InvoicePayRequest (amount in tiyin, sourceAccount the card, orderId the invoice): debits the card, closes the invoice. */
    private Reply payInvoice(Request r, State.User u) {
        synchronized (state) {
            State.Invoice i = state.invoices.get(String.valueOf(r.str("orderId")));
            if (i == null || i.paid) return Reply.code(404, "Invoice not found or already paid", null);
            Map<String, Object> card = state.card(u, String.valueOf(r.str("sourceAccount")));
            if (card == null) return Reply.code(404, "The payment method is not found", null);
            BigDecimal amount = new BigDecimal(String.valueOf(r.num("amount", 0))).movePointLeft(2);
            if (amount.compareTo(i.amount) != 0) return Reply.code(1510, "Pay the invoice's amount", null);
            if (new BigDecimal(String.valueOf(card.get("balance"))).compareTo(amount) < 0)
                return Reply.code(1511, "Not enough money on the account", null);
            Map<String, Object> t = state.addTransaction(u, String.valueOf(card.get("id")), amount.negate().toPlainString(), i.merchant);
            t.put("destAccount", r.str("orderId"));
            i.paid = true;
            return Reply.ok(null);
        }
    }

    /**
     * The invoice (invoiceId) bought on installment: condition is the term in months (as the merchant's conditions give
     * it), installmentPaymentDate (yyyy-MM-dd) the first payment's date; the invoice becomes the user's credit.
     */
    private Reply buyOnInstallment(Request r, State.User u) {
        synchronized (state) {
            State.Invoice i = state.invoices.get(String.valueOf(r.str("invoiceId")));
            if (i == null || i.paid) return Reply.code(404, "Invoice not found or already paid", null);
            if (!state.installmentProfiles.containsKey(u.id)) return Reply.code(1574, "Client is not registered in installment", null);
            int months = (int) r.num("condition", 0);
            if (months <= 0) return Reply.code(422, "Choose the term", null);
            java.time.LocalDate firstDue;
            try {
                firstDue = java.time.LocalDate.parse(String.valueOf(r.str("installmentPaymentDate")));
            } catch (java.time.format.DateTimeParseException e) {
                return Reply.code(422, "Wrong payment date", null);
            }
            InstallmentRoutes.addCredit(state, u, i.merchant, "Invoice " + r.str("invoiceId"), i.amount.movePointRight(2).longValue(), months, firstDue, 0);
            i.paid = true;
            return Reply.ok(null);
        }
    }

    /** NoBillingPayload of a merchant whose terminals the server knows (State.qrTerminals), by its merchant id; rights "pos" unless the terminal names its own. */
    private Reply noBilling(String merchantId) {
        for (Map<String, Object> t : state.qrTerminals.values())
            if (String.valueOf(t.get("merchantId")).equals(merchantId)) {
                Map<String, Object> m = merchant(String.valueOf(t.get("brand")));
                m.put("merchant_id", merchantId.replaceAll("[^0-9]", "").isEmpty() ? 0 : Integer.parseInt(merchantId.replaceAll("[^0-9]", "")));
                if (t.containsKey("rights")) m.put("rights", t.get("rights")); // a terminal's own rights ([]: none)
                return Reply.ok(m);
            }
        return Reply.code(404, "The merchant is not found", null);
    }

    /** NoBillingPayRequest (amount in tiyin from sourceAccount to the merchant destAccount): debits the card. */
    private Reply payNoBilling(Request r, State.User u) {
        synchronized (state) {
            Map<String, Object> card = state.card(u, String.valueOf(r.str("sourceAccount")));
            if (card == null) return Reply.code(404, "The payment method is not found", null);
            BigDecimal amount = new BigDecimal(String.valueOf(r.num("amount", 0))).movePointLeft(2);
            if (amount.signum() <= 0 || new BigDecimal(String.valueOf(card.get("balance"))).compareTo(amount) < 0)
                return Reply.code(1511, "Not enough money on the account", null);
            Map<String, Object> t = state.addTransaction(u, String.valueOf(card.get("id")), amount.negate().toPlainString(), "Merchant " + r.str("destAccount"));
            t.put("destAccount", r.str("destAccount"));
            return Reply.ok(String.valueOf(t.get("transactionId")));
        }
    }

    private static Reply unauthorized() { return Reply.error(401, 401, "Unauthorized"); }

    private Map<String, Object> terminal(Request r) {
        String id = r.str("terminalId");
        if (id != null && id.endsWith(".0")) id = id.substring(0, id.length() - 2);
        return id == null ? null : state.qrTerminals.get(id);
    }

    // NewQRPayload of core/model/payment
    private Reply qrInfo(Request r) {
        Map<String, Object> t = terminal(r);
        if (t == null) return Reply.code(404, "The QR code is not registered", null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("merchant_id", t.get("merchantId"));
        m.put("checkoutId", r.str("billNumber"));
        m.put("amount", t.get("amount"));
        m.put("order_desc", "");
        m.put("merchant_brand", t.get("brand"));
        m.put("merchant_logo", "");
        m.put("pay_method", "");
        m.put("qr_type", "static");
        m.put("terminal_label", t.get("terminalId"));
        m.put("terminal_name", t.get("brand"));
        m.put("created_at", null);
        m.put("uid", r.str("crc"));
        m.put("salom", false);
        m.put("salom_balance", "");
        m.put("acquiring", true);
        if (!t.containsKey("cashback") || t.get("cashback") != null) { // a terminal's cashback null: its merchant is outside the program, no cashback fields
            m.put("cashback", t.getOrDefault("cashback", 0));
            m.put("cashbackLimit", t.getOrDefault("cashbackLimit", "0.00"));
        }
        m.put("acquired_by_alif", false);
        return Reply.ok(m);
    }

    /** The cash terminals as core/model/config/Terminal: numbered in order, placed in a row from the city centre. */
    private java.util.List<Map<String, Object>> terminalLocations() {
        java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
        for (Map<String, Object> t : state.cashTerminals.values()) {
            int n = list.size() + 1;
            BigDecimal cash = new BigDecimal(String.valueOf(t.get("cash")));
            list.add(StandInServer.obj("terminalID", n, "number", n, "name", t.get("name"), "phone", "",
                "owner", StandInServer.obj("id", 1, "name", "Bank"), "type", StandInServer.obj("key", "terminal_cashout", "value", "Cash out"),
                "schedule", "24/7", "status", "active", "address", t.get("terminalId"), "latitude", 38.5809 + n * 0.001, "longitude", 68.7934,
                "cashoutStatus", cash.signum() > 0 ? "active" : "inactive", "amount", cash.intValue(),
                "possibleCashout", cash.setScale(2).toPlainString()));
        }
        return list;
    }

    // CashOutBody of core/model/cashout (amounts in dirams) -> InfoModel: the terminal pays the cash out
    private Reply cashOut(Request r) {
        State.User u = signedIn(r);
        if (u == null) return unauthorized();
        Map<String, Object> terminal = state.cashTerminals.get(String.valueOf(r.str("destAccount")));
        if (terminal == null) return Reply.code(1505, "Unknown terminal", null);
        Map<String, Object> account = state.card(u, String.valueOf(r.str("sourceAccount")));
        if (account == null) return Reply.code(1501, "Unknown account", null);
        BigDecimal amount = BigDecimal.valueOf(r.num("amount", 0)).movePointLeft(2);
        BigDecimal total = amount.add(BigDecimal.valueOf(r.num("commission", 0)).movePointLeft(2));
        if (amount.signum() <= 0) return Reply.code(1503, "Wrong amount", null);
        if (new BigDecimal(String.valueOf(terminal.get("cash"))).compareTo(amount) < 0)
            return Reply.code(1506, "TerminalCashoutDailyLimitReached", null);
        if (new BigDecimal(String.valueOf(account.get("balance"))).compareTo(total) < 0)
            return Reply.code(1504, "Not enough money on the account", null);
        state.addTransaction(u, String.valueOf(account.get("id")), total.negate().toPlainString(), "Cash out: " + terminal.get("name"));
        terminal.put("cash", new BigDecimal(String.valueOf(terminal.get("cash"))).subtract(amount).setScale(2).toPlainString());
        return Reply.ok(r.str("destGateTransactionId"));
    }

    private Reply pay(Request r) {
        State.User u = signedIn(r);
        if (u == null) return unauthorized();
        Map<String, Object> account = state.card(u, String.valueOf(r.str("sourceAccount")));
        if (account == null) return Reply.code(1501, "Unknown payment account", null);
        Map<String, Object> merchant = null;
        for (Map<String, Object> t : state.qrTerminals.values())
            if (String.valueOf(t.get("merchantId")).equals(r.str("destAccount"))) merchant = t;
        if (merchant == null) return Reply.code(1502, "Unknown merchant", null);
        BigDecimal amount = BigDecimal.valueOf(r.num("amount", 0)).movePointLeft(2);
        if (amount.signum() <= 0) return Reply.code(1503, "Wrong amount", null);
        if (new BigDecimal(String.valueOf(account.get("balance"))).compareTo(amount) < 0)
            return Reply.code(1504, "Not enough money on the account", null);
        Map<String, Object> tx = state.addTransaction(u, String.valueOf(account.get("id")),
            amount.negate().toPlainString(), String.valueOf(merchant.get("brand")));
        return Reply.ok(String.valueOf(tx.get("transactionId")));
    }

    /** Cash from the wallet is free up to this sum (somoni) a withdrawal; above it WALLET_RATE % of the excess. */
    static final BigDecimal WALLET_FREE = new BigDecimal("3000");
    static final BigDecimal WALLET_RATE = new BigDecimal("1.0");
    /** Cards in somoni pay none; cards in other currencies pay CARD_RATE %. */
    static final BigDecimal CARD_RATE = new BigDecimal("1.5");

    private static boolean isWallet(Map<String, Object> c) { return "wallet".equals(c.get("cardType")); }

    private static BigDecimal rate(Map<String, Object> c) {
        return "TJS".equalsIgnoreCase(String.valueOf(c.get("currency"))) ? BigDecimal.ZERO : CARD_RATE;
    }

    // Payload of core/model/withdrawalscash: the wallet and the user's own bank cards
    private Map<String, Object> withdrawalMethods(State.User u) {
        Map<String, Object> w = state.wallet(u);
        java.util.List<Map<String, Object>> cards = new java.util.ArrayList<>();
        for (Map<String, Object> c : state.cards(u)) {
            if (isWallet(c) || !Boolean.TRUE.equals(c.get("isAlifCard"))) continue;
            cards.add(StandInServer.obj("account_number", c.get("id"), "balance", c.get("balance"),
                "card_type", c.get("cardType"), "currency_code", String.valueOf(c.get("currency")).toUpperCase(),
                "pan_number", c.get("maskedNumber"), "commission", rate(c).doubleValue(), "deposit_type", "", "system", ""));
        }
        return StandInServer.obj("cards", cards, "wallet", StandInServer.obj("balance", w.get("balance"),
            "phone", State.norm(u.phone), "commission", WALLET_RATE.doubleValue(), "limit", WALLET_FREE.intValue()));
    }

    /** The account a withdrawal names: the wallet by the user's phone, a card by its id. */
    private Map<String, Object> withdrawalAccount(State.User u, Request r, String account) {
        if ("wallet".equals(r.str("accountType")) || "wallet".equals(r.str("sourceAccountType")))
            return State.norm(u.phone).equals(State.norm(String.valueOf(account))) ? state.wallet(u) : null;
        return state.card(u, String.valueOf(account));
    }

    /** The commission (somoni) on [amount] taken from [c]. */
    private static BigDecimal withdrawalCommission(Map<String, Object> c, BigDecimal amount) {
        BigDecimal base = isWallet(c) ? amount.subtract(WALLET_FREE).max(BigDecimal.ZERO) : amount;
        BigDecimal r = isWallet(c) ? WALLET_RATE : rate(c);
        return base.multiply(r).movePointLeft(2).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    // WithdrawalsCheckBody {accountType, account, amount (dirams)} -> WithdrawalsCheckModel: the commission in dirams
    private Reply withdrawalCheck(Request r) {
        State.User u = signedIn(r);
        if (u == null) return unauthorized();
        Map<String, Object> account = withdrawalAccount(u, r, r.str("account"));
        if (account == null) return Reply.code(1501, "Unknown account", null);
        BigDecimal amount = BigDecimal.valueOf(r.num("amount", 0)).movePointLeft(2);
        if (amount.signum() <= 0) return Reply.code(1503, "Wrong amount", null);
        BigDecimal commission = withdrawalCommission(account, amount);
        if (new BigDecimal(String.valueOf(account.get("balance"))).compareTo(amount.add(commission)) < 0)
            return Reply.code(1504, "Not enough money on the account", null);
        return Reply.ok(commission.movePointRight(2).intValue());
    }

    // WithdrawalsCashBody (amounts in dirams) -> InfoModel: the cash register pays the cash out
    private Reply withdrawal(Request r) {
        State.User u = signedIn(r);
        if (u == null) return unauthorized();
        Map<String, Object> register = state.cashTerminals.get(String.valueOf(r.str("destAccount")));
        if (register == null) return Reply.code(1505, "Unknown cash register", null);
        Map<String, Object> account = withdrawalAccount(u, r, r.str("sourceAccount"));
        if (account == null) return Reply.code(1501, "Unknown account", null);
        BigDecimal amount = BigDecimal.valueOf(r.num("amount", 0)).movePointLeft(2);
        if (amount.signum() <= 0) return Reply.code(1503, "Wrong amount", null);
        // the cash register cannot pay more than it holds (1623: the code the app gives for a closed cash register)
        if (new BigDecimal(String.valueOf(register.get("cash"))).compareTo(amount) < 0)
            return Reply.code(1623, "The cash register is closed", null);
        BigDecimal total = amount.add(withdrawalCommission(account, amount));
        if (new BigDecimal(String.valueOf(account.get("balance"))).compareTo(total) < 0)
            return Reply.code(1504, "Not enough money on the account", null);
        state.addTransaction(u, String.valueOf(account.get("id")), total.negate().toPlainString(), "Cash withdrawal: " + register.get("name"));
        register.put("cash", new BigDecimal(String.valueOf(register.get("cash"))).subtract(amount).setScale(2).toPlainString());
        return Reply.ok(r.str("destAccount"));
    }
}
