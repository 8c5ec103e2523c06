// Part of the stand-in backend (see StandInServer): the UZ shell's own routes. sport-burns/settings
// answers the signed-in user's sport-burns programs (core/model/sportburns SportBurnsUserSetting: the programs
// that home may show, each {selectedForDisplay}), kept per user in State.sportBurns. alifshop/v2/offers
// answers the shop's offers (State.shopOffers) with the shop's mini app's id; with none, no payload, as the lists then
// show nothing.
package stub.server;

import java.util.List;
import java.util.Map;
import stub.server.StandInServer.Reply;

public class UzShellRoutes implements StandInServer.Routes {
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("GET", AuthRoutes.PREFIXES, "sport-burns/settings", r -> {
            State.User u = AuthRoutes.user(state, r);
            if (u == null) return Reply.error(401, 401, "Unauthorized");
            return Reply.ok(StandInServer.obj("settablePrograms", state.sportBurns.getOrDefault(u.id, List.of())));
        });
        server.route("GET", "/api/alifshop/v2/offers", r -> {
            if (AuthRoutes.user(state, r) == null) return Reply.error(401, 401, "Unauthorized");
            return Reply.ok(state.shopOffers.isEmpty() ? null
                : StandInServer.obj("count", state.shopOffers.size(), "offers", state.shopOffers, "miniAppID", state.shopMiniAppId));
        });
    }

    /** An offer of the shop, its monthly repayment in sum; the first one adds the shop's UZ mini app (key alif_shop_uz). */
    public static Map<String, Object> addShopOffer(State state, String name, String path, long monthly) {
        if (state.shopMiniAppId == null) {
            Map<String, Object> app = HomeContentRoutes.addMiniApp(state, "Shop");
            app.putAll(StandInServer.obj("countryID", 2, "key", "alif_shop_uz"));
            state.miniAppFiles.put(state.shopMiniAppId = (String) app.get("id"), Map.of("index.html", "<html><body>Shop</body></html>"));
        }
        Map<String, Object> o = StandInServer.obj("price", monthly * 12, "discount", 0, "path", path, "second_event_label_uz", "",
            "monthly_loan_repayment", monthly, "product", StandInServer.obj("id", state.shopOffers.size() + 1, "name", name));
        state.shopOffers.add(o);
        return o;
    }
}
