// Part of the stand-in backend (see StandInServer): the mini apps' own calls (core/network/retrofit/MiniAppApi.kt
// token, PaymentApi.kt payment/external) and their downloads. GET /static/apps/{id}.zip zips the app's files from
// State.miniAppFiles; POST super-app/token {id} hands the signed-in user a token for that mini app; POST
// payment/external pays a mini app's invoice from the user's card or wallet (amount in diram), or from the Salom line as
// a credit, once per orderId;
// the payment methods come from HomeRoutes (paymentMethods).
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class MiniAppRoutes implements StandInServer.Routes {
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("GET", "/static/apps/*", this::download);
        server.route("POST", AuthRoutes.PREFIXES, "super-app/token", this::token);
        server.route("POST", AuthRoutes.PREFIXES, "payment/external", this::pay);
    }

    private Reply download(Request r) {
        String id = r.var("*").replaceAll("\\.zip$", "");
        Map<String, String> files = state.miniAppFiles.get(id);
        if (files == null) return Reply.raw(404, "{}");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, String> f : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(f.getKey()));
                zip.write(f.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.bytes("application/zip", out.toByteArray());
    }

    private Reply token(Request r) {
        State.User u = AuthRoutes.user(state, r);
        if (u == null) return Reply.error(401, 401, "Unauthorized");
        String appId = r.str("id");
        if (state.miniApps.stream().noneMatch(a -> String.valueOf(a.get("id")).equals(appId))) return Reply.code(404, "No such mini app", null);
        String token = "mini." + appId + "." + UUID.randomUUID();
        state.miniAppTokens.add(StandInServer.obj("token", token, "appId", appId, "userId", u.id));
        return Reply.ok(StandInServer.obj("id", appId, "token", token));
    }

    private Reply pay(Request r) {
        State.User u = AuthRoutes.user(state, r);
        if (u == null) return Reply.error(401, 401, "Unauthorized");
        String orderId = r.str("orderId");
        if (orderId == null || state.miniAppPayments.containsKey(orderId)) return Reply.code(409, "This order is paid already", null);
        if ("installments".equals(r.str("sourceAccountType"))) return payFromLine(u, r, orderId);
        Map<String, Object> card = state.card(u, r.str("sourceAccount"));
        if (card == null) return Reply.code(404, "No such account", null);
        BigDecimal amount = BigDecimal.valueOf(r.num("amount", 0)).movePointLeft(2);
        if (amount.signum() <= 0) return Reply.code(422, "The amount must be above zero", null);
        if (new BigDecimal(String.valueOf(card.get("balance"))).compareTo(amount) < 0) return Reply.code(1509, "Not enough money", null);
        String app = String.valueOf(r.str("miniAppId"));
        Map<String, Object> t = state.addTransaction(u, String.valueOf(card.get("id")), amount.negate().toPlainString(), app + " " + r.str("destAccount"));
        state.miniAppPayments.put(orderId, StandInServer.obj("orderId", orderId, "miniAppId", app, "invoiceId", r.str("destAccount"),
            "amount", amount.toPlainString(), "userId", u.id, "transactionId", t.get("transactionId")));
        return Reply.code(200, "Paid", String.valueOf(t.get("transactionId")));
    }

    /** From the Salom line (its conditions screen names no condition): a credit for the amount over the line's first one. */
    private Reply payFromLine(State.User u, Request r, String orderId) {
        Map<String, Object> line = state.salomLines.get(u.id);
        if (line == null || !String.valueOf(line.get("number")).equals(r.str("sourceAccount"))) return Reply.code(404, "No such account", null);
        BigDecimal amount = BigDecimal.valueOf(r.num("amount", 0)).movePointLeft(2);
        if (amount.signum() <= 0 || SalomRoutes.available(state, u).compareTo(amount) < 0) return Reply.code(PaymentRoutes.NO_FUNDS, "Not enough Salom limit", null);
        Map<String, Object> cond = SalomRoutes.conditions(line).get(0);
        int months = "in_months".equals(cond.get("durationType")) ? ((Number) cond.get("duration")).intValue() : 1;
        Map<String, Object> c = SalomRoutes.addCredit(state, u, String.valueOf(r.str("miniAppId")), amount.toPlainString(), months);
        state.miniAppPayments.put(orderId, StandInServer.obj("orderId", orderId, "miniAppId", r.str("miniAppId"), "invoiceId", r.str("destAccount"),
            "amount", amount.toPlainString(), "userId", u.id, "creditId", c.get("id")));
        return Reply.code(200, "Paid", String.valueOf(c.get("id")));
    }
}
