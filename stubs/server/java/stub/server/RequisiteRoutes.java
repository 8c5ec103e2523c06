// Part of the stand-in backend (see StandInServer): the UZ payment by bank details
// (requisite/): PaymentApi v1.1/payment/saderat/pay (PayRequisiteRequest; an empty otp sends an SMS
// code and answers 201, the code sent pays: the source card is debited and the payment recorded) and
// the requisite frequents (FrequentTransfersApi v2 frequentTransfers with destAccountGate "saderat":
// FrequentRequisiteData, computed from the user's earlier payments by bank details). Every answer is
// computed from State for the token's user.
package stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class RequisiteRoutes implements StandInServer.Routes {
    /** The gate of a payment by bank details; the wrong-code answer the app shows under the code field. */
    public static final String GATE = "saderat";
    public static final int WRONG_CODE = 1506;

    private State state;

    @Override
    public void register(StandInServer server) {
        this.state = server.state();
        server.route("POST", TransferRoutes.V11, "payment/saderat/pay", r -> {
            State.User u = AuthRoutes.user(state, r);
            return u == null ? Reply.error(401, 401, "Unauthorized") : pay(r, u);
        });
        // the v2 frequents of a payment by bank details have their own shape; any other gate stays TransferRoutes'
        server.route("POST", TransferRoutes.V2, "frequentTransfers", r -> {
            State.User u = AuthRoutes.user(state, r);
            if (u == null) return Reply.error(401, 401, "Unauthorized");
            return Reply.ok(GATE.equals(r.str("destAccountGate")) ? frequents(u)
                : TransferRoutes.frequent(u, r.str("destAccountType"), (int) r.num("limit", 20)));
        });
    }

    @SuppressWarnings("unchecked")
    private Reply pay(Request r, State.User u) {
        Map<String, Object> source = state.card(u, r.str("sourceAccount"));
        if (source == null) return Reply.code(404, "The source account is not found", null);
        Map<String, Object> params = r.json().get("params") instanceof Map ? (Map<String, Object>) r.json().get("params") : Map.of();
        String account = String.valueOf(r.str("destAccount")), mfo = String.valueOf(params.get("recipientMFO")),
            tin = String.valueOf(params.get("recipientID"));
        if (!account.matches("\\d{20}|\\d{25}|\\d{27}")) return Reply.code(1500, "The account number is wrong", null);
        if (account.length() == 20 && (!mfo.matches("\\d{5}") || !tin.matches("\\d{9}|\\d{14}")))
            return Reply.code(1500, "The bank code or the taxpayer number is wrong", null);
        BigDecimal amount = new BigDecimal(r.num("amount", 0)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        if (amount.compareTo(BigDecimal.valueOf(TransferRoutes.MIN_AMOUNT)) < 0 || amount.compareTo(BigDecimal.valueOf(TransferRoutes.MAX_AMOUNT)) > 0)
            return Reply.code(1500, "The amount is outside the limits", null);
        if (new BigDecimal(String.valueOf(source.get("balance"))).compareTo(amount) < 0)
            return Reply.code(TransferRoutes.INSUFFICIENT_FUNDS, "Insufficient funds", null);
        String otp = r.str("otp");
        if (otp == null || otp.isEmpty()) {
            state.sendCode(u.phone, 5);
            return Reply.code(201, "Code sent", null);
        }
        if (!state.codeMatches(u.phone, otp)) return Reply.code(WRONG_CODE, "Wrong code", null);
        state.useCode(u.phone);
        record(state, u, String.valueOf(source.get("id")), amount, account, r.str("destAccountName"), mfo, tin,
            String.valueOf(params.get("paymentDescription")), r.str("accountFullName"));
        return Reply.code(200, "Paid", null);
    }

    /** Debits the card by amount and records the payment to the account with its bank details; returns the transaction. */
    public static Map<String, Object> record(State state, State.User u, String cardId, BigDecimal amount, String account,
                                             String receiver, String mfo, String tin, String description, String sender) {
        Map<String, Object> t = state.addTransaction(u, cardId, amount.negate().toPlainString(), receiver);
        t.put("destAccount", account);
        t.put("destAccountType", "account");
        t.put("destAccountGate", GATE);
        t.put("destAccountDisplayName", receiver);
        t.put("mfo", mfo);
        t.put("tin", tin);
        t.put("paymentDescription", description);
        t.put("senderName", sender);
        return t;
    }

    /** FrequentRequisiteData: the last payment to each account (newest first) and the values typed before, each once. */
    private Map<String, Object> frequents(State.User u) {
        Map<String, Object> byAccount = new LinkedHashMap<>();
        Set<String> accounts = new LinkedHashSet<>(), mfos = new LinkedHashSet<>(), receivers = new LinkedHashSet<>(),
            senders = new LinkedHashSet<>(), tins = new LinkedHashSet<>();
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> t : u.transactions) if (GATE.equals(t.get("destAccountGate"))) paid.add(0, t);
        for (Map<String, Object> t : paid) {
            String account = String.valueOf(t.get("destAccount"));
            accounts.add(account);
            mfos.add(String.valueOf(t.get("mfo")));
            tins.add(String.valueOf(t.get("tin")));
            receivers.add(String.valueOf(t.get("destAccountName")));
            senders.add(String.valueOf(t.get("senderName")));
            byAccount.putIfAbsent(account, StandInServer.obj("id", Integer.parseInt(String.valueOf(t.get("transactionId"))),
                "amount", new BigDecimal(String.valueOf(t.get("amount"))).movePointRight(2).intValue(), "destAccount", account,
                "destAccountAddressMethod", "", "destAccountDisplayName", t.get("destAccountName"), "destAccountGate", GATE,
                "destAccountName", t.get("destAccountName"), "destAccountType", "account",
                "destAccountRequisites", StandInServer.obj("mfo", t.get("mfo"), "pin", "", "tin", t.get("tin")),
                "paymentDescription", t.get("paymentDescription"), "providerFuncPrefix", "", "providerID", 0,
                "senderName", t.get("senderName")));
        }
        return StandInServer.obj("bankAccountPayments", StandInServer.obj("accounts", new ArrayList<>(accounts),
            "mfos", new ArrayList<>(mfos), "receiversNames", new ArrayList<>(receivers), "sendersNames", new ArrayList<>(senders),
            "tins", new ArrayList<>(tins)), "transfers", new ArrayList<>(byAccount.values()));
    }
}
