// Part of the stand-in backend (see StandInServer): what the profile menu's limits and documents
// screens ask for (core/network/retrofit/ConfigApi.kt): limitsAndCommissions (LimitsModel of
// core/model/config: the user's limit profile, its monthly transaction limit with what the user
// spent this month, its cash-out limit (operationType "cashout"), its balance limit) and documents (ProfileDocumentsResponse: title and url).
package stub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class ProfileRoutesLimitsDocs implements StandInServer.Routes {
    /** Limit profiles as HomeRoutes' profile gives them (limitsProfileId: 1 identified, 3 not): {id, monthly, balance}. */
    public static final int[][] LIMIT_PROFILES = {{3, 3000, 10000}, {1, 100000, 100000}};
    public static final String MONTHLY_TITLE = "Payments and transfers per month", BALANCE_TITLE = "Wallet balance";
    /** Cash out at terminals (QrRoutes' "Cash out: " debits) is free up to this sum a month; the app prices the excess. */
    public static final BigDecimal CASHOUT_MONTHLY = new BigDecimal("3000");
    /** The documents the server publishes: {title, file under /static/documents/}. */
    public static final String[][] DOCUMENTS = {
        {"Public offer", "offer.pdf"}, {"Tariffs", "tariffs.pdf"}, {"Privacy policy", "privacy.pdf"}};

    private StandInServer server;
    private State state;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        this.state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("GET", p, "limitsAndCommissions", r -> {
            State.User u = AuthRoutes.user(state, r);
            return u == null ? Reply.error(401, 401, "Unauthorized") : Reply.ok(limits(u));
        });
        server.route("GET", p, "documents", r -> Reply.ok(documents(r)));
    }

    private Map<String, Object> limits(State.User u) {
        int profileId = u.verified ? 1 : 3;
        int[] profile = LIMIT_PROFILES[0];
        for (int[] x : LIMIT_PROFILES) if (x[0] == profileId) profile = x;
        String currency = String.valueOf(state.wallet(u).get("currency"));
        // What the user's debits of this month add up to
        String month = java.time.LocalDate.now().toString().substring(0, 7);
        BigDecimal spent = BigDecimal.ZERO, cashedOut = BigDecimal.ZERO;
        for (Map<String, Object> t : u.transactions)
            if ("expense".equals(t.get("transactionType")) && String.valueOf(t.get("date")).startsWith(month)) {
                spent = spent.add(new BigDecimal(String.valueOf(t.get("amount"))));
                if (String.valueOf(t.get("description")).startsWith("Cash out: ")) cashedOut = cashedOut.add(new BigDecimal(String.valueOf(t.get("amount"))));
            }
        BigDecimal monthly = BigDecimal.valueOf(profile[1]);
        List<Object> transactionLimits = new ArrayList<>();
        transactionLimits.add(StandInServer.obj("monthlyAmount", monthly, "monthlySpent", spent,
            "monthlyLeft", monthly.subtract(spent).max(BigDecimal.ZERO), "title", MONTHLY_TITLE,
            "description", "Payments and transfers from the wallet in a calendar month", "show", true, "currency", currency,
            "maxAmount", monthly, "minAmount", 1, "sourceAccountGate", "mobi", "sourceAccountType", "wallet",
            "destAccountGate", "", "destAccountType", "", "operationType", "", "isNextMonthLimit", false, "bonusPercentage", null));
        transactionLimits.add(StandInServer.obj("monthlyAmount", CASHOUT_MONTHLY, "monthlySpent", cashedOut,
            "monthlyLeft", CASHOUT_MONTHLY.subtract(cashedOut).max(BigDecimal.ZERO), "title", "Cash out without commission per month",
            "description", "Cash out at terminals from the wallet in a calendar month", "show", true, "currency", currency,
            "maxAmount", CASHOUT_MONTHLY, "minAmount", 1, "sourceAccountGate", "mobi", "sourceAccountType", "wallet",
            "destAccountGate", "", "destAccountType", "", "operationType", "cashout", "isNextMonthLimit", false, "bonusPercentage", null));
        List<Object> balanceLimits = new ArrayList<>();
        balanceLimits.add(StandInServer.obj("id", profileId, "limitProfileId", profileId, "amount", profile[2], "title", BALANCE_TITLE,
            "description", "The most the wallet can hold", "currency", currency));
        return StandInServer.obj("transactionLimits", transactionLimits, "balanceLimits", balanceLimits,
            "turnoverLimits", new ArrayList<>(), "limitProfileId", profileId);
    }

    private List<Object> documents(Request r) {
        String h = r.header("Host");
        String base = (h != null && !h.isBlank() ? "http://" + h : server.url()) + "/static/documents/";
        List<Object> out = new ArrayList<>();
        for (String[] d : DOCUMENTS) out.add(StandInServer.obj("title", d[0], "url", base + d[1]));
        return out;
    }
}
