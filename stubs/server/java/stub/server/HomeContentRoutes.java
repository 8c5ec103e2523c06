// Part of the stand-in backend (see StandInServer): the TJ home's content beside the cards (issue 7):
// stories (StoriesApi), top cashbacks (CashBackApi), mini apps (MiniAppApi super-app/apps) and banners
// (MainBannerApi), each answered from State's lists for the request (paging, country, section); the
// service rating the home asks for (ConfigApi nps-rating), kept per user.
// Installed after HomeRoutes, so these routes win over its empty answers.
package stub.server;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class HomeContentRoutes implements StandInServer.Routes {
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("POST", p, "stories", this::stories);
        server.route("POST", p, "cashback/top", r -> Reply.ok(new ArrayList<>(state.cashbacks)));
        server.route("GET", p, "super-app/apps", this::miniApps);
        server.route("GET", p, "banners", this::banners);
        server.route("POST", p, "nps-rating", this::rating);
        // The Salom tab's first questions (salom/card, orders) are SalomRoutes', answered from the user's Salom line.
    }

    /** POST stories {limit, offset}: the stories not yet expired, oldest first, one page. */
    private Reply stories(Request r) {
        long limit = r.num("limit", 30), offset = r.num("offset", 0);
        String now = LocalDateTime.now().withNano(0).toString();
        List<Object> out = new ArrayList<>();
        int k = 0;
        for (Map<String, Object> s : state.stories) {
            if (String.valueOf(s.get("expiresAt")).compareTo(now) <= 0) continue;
            if (k++ >= offset && out.size() < limit) out.add(s);
        }
        return Reply.ok(out);
    }

    /** GET super-app/apps: the mini apps of the user's country (all of them without a user). */
    private Reply miniApps(Request r) {
        State.User u = AuthRoutes.user(state, r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : state.miniApps)
            if (u == null || ((Number) a.get("countryID")).intValue() == u.countryId) out.add(a);
        return Reply.ok(out);
    }

    /** GET banners[?uiSection=x]: the banners of that section, or all, by positionOrder. */
    private Reply banners(Request r) {
        String section = r.query("uiSection");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : state.banners)
            if (section == null || section.equals(b.get("uiSection"))) out.add(b);
        out.sort((a, b) -> Integer.compare(((Number) a.get("positionOrder")).intValue(), ((Number) b.get("positionOrder")).intValue()));
        return Reply.ok(out);
    }

    /**
     * POST nps-rating {requestId, rating, description?}: the user's answer to a rating request is kept (in the user's
     * config "npsRatings", newest last); a request without its id or with a rating outside 1..10 is refused.
     */
    @SuppressWarnings("unchecked")
    private Reply rating(Request r) {
        State.User u = AuthRoutes.user(state, r);
        if (u == null) return Reply.error(401, 401, "Unauthorized");
        String requestId = r.str("requestId");
        long rating = r.num("rating", 0);
        if (requestId == null || requestId.isBlank() || rating < 1 || rating > 10) return Reply.code(422, "A request id and a rating 1-10 are required", null);
        List<Object> all = (List<Object>) u.config.computeIfAbsent("npsRatings", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        all.add(StandInServer.obj("requestId", requestId, "rating", rating, "description", r.str("description")));
        return Reply.code(200, "Thank you", null);
    }

    // ---- content that tests put on the server

    /** A story named name, live for a day, with one page per text. */
    public static Map<String, Object> addStory(State state, String name, String... pages) {
        List<Object> items = new ArrayList<>();
        int id = state.stories.size() + 1;
        for (int k = 0; k < pages.length; k++)
            items.add(StandInServer.obj("id", id * 100 + k, "text", pages[k], "title", name, "imageName", "story" + id + "_" + k + ".png"));
        LocalDateTime now = LocalDateTime.now().withNano(0);
        Map<String, Object> s = StandInServer.obj("id", id, "name", name, "iconName", "story" + id + ".png", "isAttached", false,
            "lastShownPosition", 0, "isSeen", false, "expiresAt", now.plusDays(1).toString(), "createdAt", now.toString(), "items", items);
        state.stories.add(s);
        return s;
    }

    /** A mini app shown in the named sections ("Home", "Bank", ...) of country 1 (TJ). */
    public static Map<String, Object> addMiniApp(State state, String name, String... sections) {
        List<Object> secs = new ArrayList<>();
        for (String s : sections) secs.add(StandInServer.obj("name", s, "image", name.toLowerCase() + ".png"));
        String id = "app" + (state.miniApps.size() + 1);
        Map<String, Object> a = StandInServer.obj("id", id, "order", state.miniApps.size(), "name", name,
            "download", "/static/apps/" + id + ".zip", "logo", id + ".png", "countryID", 1, "version", "1.0.0", "mobiVersion", "1",
            "openMode", "fullscreen", "newApp", false, "backgroundDownload", false, "state", "active", "sections", secs,
            "permissions", new ArrayList<>(), "storeID", id, "key", id, "gate", "mobi");
        state.miniApps.add(a);
        return a;
    }

    /** A store with a top cashback in the named category. */
    public static Map<String, Object> addCashback(State state, String storeId, String category) {
        Map<String, Object> c = StandInServer.obj("storeID", storeId, "categoryName", category, "categoryID", state.cashbacks.size() + 1,
            "mainScreenPic", storeId + ".png", "showMore", false, "mainCategoryOrder", state.cashbacks.size());
        state.cashbacks.add(c);
        return c;
    }

    /** A banner of a screen section ("news", "ibodat", "bank", ...), opening deeplink. */
    public static Map<String, Object> addBanner(State state, String title, String uiSection, String deeplink) {
        Map<String, Object> b = StandInServer.obj("countryID", 1, "id", state.banners.size() + 1, "image", "banner.png", "key", title,
            "link", "", "deeplink", deeplink, "positionOrder", state.banners.size(), "title", title, "subtitle", "",
            "miniAppID", null, "uiSection", uiSection, "videoURL", null);
        state.banners.add(b);
        return b;
    }
}
