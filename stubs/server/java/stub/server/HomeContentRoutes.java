// Part of the stand-in backend (see StandInServer): the TJ home's content beside the cards:
// stories (StoriesApi) with their pictures, mini apps (MiniAppApi super-app/apps) and banners
// (MainBannerApi), each answered from State's lists for the request (paging, country, section); the
// service rating the home asks for (ConfigApi nps-rating), kept per user; the news and notifications
// journal (ConfigApi news/journal: the news for everyone and the user's own notifications, by type,
// searched, paged); prayer times (PrayTimeApi pray/v2/*: cities, the user's city, each day's times
// computed from the city's schedule and the date); the onboarding slides (UIApi onboarding).
package stub.server;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class HomeContentRoutes implements StandInServer.Routes {
    private static final String PRAY = "/api/pray/v2/";
    /** The prayers of a day, in order, with their names as the app shows them. */
    private static final String[][] PRAYERS = {{"fajr", "Fajr"}, {"sunrise", "Sunrise"}, {"zuhr", "Zuhr"}, {"asr", "Asr"},
        {"maghrib", "Maghrib"}, {"isha", "Isha"}};
    private static final java.time.format.DateTimeFormatter DAY = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"),
        TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("POST", p, "stories", this::stories);
        server.route("GET", "/static/stories/*", this::storyImage);
        server.route("GET", p, "super-app/apps", this::miniApps);
        server.route("GET", p, "banners", this::banners);
        server.route("POST", p, "nps-rating", this::rating);
        server.route("POST", p, "news/journal", this::news);
        server.route("GET", p, "onboarding", r -> Reply.ok(new ArrayList<>(state.onboarding)));
        server.route("GET", PRAY + "city", r -> Reply.ok(cities()));
        server.route("POST", PRAY + "update", this::prayCity);
        server.route("POST", PRAY + "list", this::prayTimes);
        server.route("GET", PRAY + "ramadan/times", r -> Reply.ok(StandInServer.obj("days", new ArrayList<>())));
        // The Salom tab's first questions (salom/card, orders) are SalomRoutes', answered from the user's Salom line.
    }

    /** POST stories {limit, offset}: the stories not yet expired, oldest first, one page. */
    private Reply stories(Request r) {
        long limit = r.num("limit", 30), offset = r.num("offset", 0);
        String now = LocalDateTime.now().withNano(0).format(TIME);
        List<Object> out = new ArrayList<>();
        int k = 0;
        for (Map<String, Object> s : state.stories) {
            if (String.valueOf(s.get("expiresAt")).compareTo(now) <= 0) continue;
            if (k++ >= offset && out.size() < limit) out.add(s);
        }
        return Reply.ok(out);
    }

    /**
     * GET /static/stories/{image}: the picture of a story's icon or page, a plain placeholder of one colour picked by
     * the image's name (its stories.storiesBaseUrl is this folder); an image no story names is not found.
     */
    private Reply storyImage(Request r) throws java.io.IOException {
        String path = r.path, name = path.substring(path.lastIndexOf('/') + 1);
        boolean known = false;
        for (Map<String, Object> s : state.stories) {
            known |= name.equals(s.get("iconName"));
            for (Object item : (List<?>) s.get("items")) known |= name.equals(((Map<?, ?>) item).get("imageName"));
        }
        if (!known) return Reply.error(404, 404, "No such image");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x406080 + (name.hashCode() & 0x3f3f3f);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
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


    /**
     * POST news/journal {limit, offset, type, phrase?}: the news for everyone and the user's own notifications, newest
     * first; type "news" or "push" keeps that kind, "search" those whose title or message holds the phrase, "" all.
     */
    private Reply news(Request r) {
        State.User u = AuthRoutes.user(state, r);
        if (u == null) return Reply.error(401, 401, "Unauthorized");
        String type = r.str("type") == null ? "" : r.str("type"), phrase = r.str("phrase");
        long limit = r.num("limit", 10), offset = r.num("offset", 0);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> n : state.news) {
            Object phone = n.get("userphone");
            if (phone != null && !State.samePhone(String.valueOf(phone), u.phone)) continue;
            if (type.equals("search")) {
                String q = phrase == null ? "" : phrase.toLowerCase();
                if (!(String.valueOf(n.get("title")) + " " + n.get("message")).toLowerCase().contains(q)) continue;
            } else if (!type.isEmpty() && !type.equals(n.get("type"))) continue;
            all.add(n);
        }
        all.sort((a, b) -> String.valueOf(b.get("date")).compareTo(String.valueOf(a.get("date"))));
        List<Object> out = new ArrayList<>();
        for (int k = (int) offset; k < all.size() && out.size() < limit; k++) out.add(all.get(k));
        return Reply.ok(out);
    }

    /** GET pray/v2/city: the cities with prayer times, {cityId, cityName}. */
    private List<Object> cities() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : state.prayCities) out.add(StandInServer.obj("cityId", c.get("cityId"), "cityName", c.get("cityName")));
        return out;
    }

    /** The city with that id or name, or null. */
    private Map<String, Object> city(String idOrName) {
        for (Map<String, Object> c : state.prayCities)
            if (c.get("cityId").equals(idOrName) || c.get("cityName").equals(idOrName)) return c;
        return null;
    }

    /** The user's chosen city, else the first one (the server's guess of the location). */
    private Map<String, Object> cityOf(State.User u) {
        Map<String, Object> c = city(String.valueOf(u.config.get("prayCityId")));
        return c != null || state.prayCities.isEmpty() ? c : state.prayCities.get(0);
    }

    /** POST pray/v2/update {autoDetect, cityId}: the user's city (autoDetect: the city the server places them in); an unknown city refused. */
    private Reply prayCity(Request r) {
        State.User u = AuthRoutes.user(state, r);
        if (u == null) return Reply.error(401, 401, "Unauthorized");
        Map<String, Object> c = Boolean.parseBoolean(r.str("autoDetect")) ? cityOf(u) : city(r.str("cityId"));
        if (c == null) return Reply.code(422, "Unknown city", null);
        u.config.put("prayCityId", c.get("cityId"));
        return Reply.ok(StandInServer.obj("cityId", c.get("cityId")));
    }

    /**
     * POST pray/v2/list {cityId?, date: dd-MM-yyyy, autoDetect?}: that day's times in the city (the user's city without
     * one or with autoDetect), in UTC: the city's times on its reference day, each moved a minute later per day after it (earlier before it).
     */
    @SuppressWarnings("unchecked")
    private Reply prayTimes(Request r) {
        State.User u = AuthRoutes.user(state, r);
        if (u == null) return Reply.error(401, 401, "Unauthorized");
        String id = r.str("cityId");
        Map<String, Object> c = id == null || id.isBlank() || Boolean.parseBoolean(r.str("autoDetect")) ? cityOf(u) : city(id);
        if (c == null) return Reply.code(422, "Unknown city", null);
        java.time.LocalDate day;
        try {
            day = r.str("date") == null ? java.time.LocalDate.now() : java.time.LocalDate.parse(r.str("date"), DAY);
        } catch (java.time.format.DateTimeParseException e) {
            return Reply.code(422, "The date is dd-MM-yyyy", null);
        }
        long shift = java.time.temporal.ChronoUnit.DAYS.between((java.time.LocalDate) c.get("day"), day);
        List<Object> times = new ArrayList<>();
        List<String> base = (List<String>) c.get("times");
        for (int k = 0; k < PRAYERS.length; k++) {
            java.time.LocalDateTime t = day.atTime(java.time.LocalTime.parse(base.get(k))).plusMinutes(shift);
            times.add(StandInServer.obj("type", PRAYERS[k][0], "time", t.format(TIME), "name", PRAYERS[k][1]));
        }
        return Reply.ok(StandInServer.obj("cityId", c.get("cityId"), "date", day.format(DAY), "cityName", c.get("cityName"),
            "country", "TJ", "times", times));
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
            "lastShownPosition", 0, "isSeen", false, "expiresAt", now.plusDays(1).format(TIME), "createdAt", now.format(TIME), "items", items);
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

    /** A banner of a screen section ("news", "ibodat", "bank", ...), opening deeplink. */
    public static Map<String, Object> addBanner(State state, String title, String uiSection, String deeplink) {
        Map<String, Object> b = StandInServer.obj("countryID", 1, "id", state.banners.size() + 1, "image", "banner.png", "key", title,
            "link", "", "deeplink", deeplink, "positionOrder", state.banners.size(), "title", title, "subtitle", "",
            "miniAppID", null, "uiSection", uiSection, "videoURL", null);
        state.banners.add(b);
        return b;
    }

    /** A news item for everyone (type "news"), or a notification of the user with that phone (type "push"). */
    public static Map<String, Object> addNews(State state, String title, String message, String userPhone) {
        String date = LocalDateTime.now().withNano(0).plusSeconds(state.news.size()).format(TIME) + ".0000000Z";
        Map<String, Object> n = StandInServer.obj("id", state.news.size() + 1, "title", title, "message", message, "date", date,
            "image", userPhone == null ? "news" + (state.news.size() + 1) + ".png" : "notif%ilter", "userphone", userPhone,
            "type", userPhone == null ? "news" : "push");
        state.news.add(n);
        return n;
    }

    /** A city with prayer times: its six times (HH:mm UTC, fajr to isha) on the given day. */
    public static Map<String, Object> addPrayCity(State state, String id, String name, java.time.LocalDate day, String... times) {
        Map<String, Object> c = StandInServer.obj("cityId", id, "cityName", name, "day", day, "times", List.of(times));
        state.prayCities.add(c);
        return c;
    }

    /** An onboarding slide (core/model/onboarding/OnboardingPayload), shown in the order added. */
    public static Map<String, Object> addOnboardingSlide(State state, String title, String body) {
        int id = state.onboarding.size() + 1;
        Map<String, Object> s = StandInServer.obj("id", id, "position", id, "title", title, "body", body, "type", "image",
            "file", "onboarding" + id + ".png", "placeholder", "onboarding" + id + ".png", "duration", 60000,
            "button", StandInServer.obj("color", "#2E7D32", "text", title));
        state.onboarding.add(s);
        return s;
    }
}
