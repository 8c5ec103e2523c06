// Part of the stand-in backend (see StandInServer): the help screens' FAQ
// (core/network/retrofit/ConfigApi.kt getFaqAsync: GET faq/{section}/{language}?search=). Section 0
// lists the sections (one row each) or, with a search, the questions of every section that match it;
// a section's id lists its questions, filtered by the search. Everything comes from State.faq.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class HelpRoutes implements StandInServer.Routes {
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("GET", AuthRoutes.PREFIXES, "faq/*", this::faq);
    }

    private Reply faq(Request r) {
        String section = r.var("*").split("/")[0];
        if (!section.matches("[0-9]+")) return Reply.code(400, "Section must be a number", null);
        int id = Integer.parseInt(section);
        String search = r.query("search") == null ? "" : r.query("search").trim().toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        if (id == 0 && search.isEmpty()) {
            Map<Object, Map<String, Object>> sections = new LinkedHashMap<>();
            for (Map<String, Object> q : state.faq)
                sections.computeIfAbsent(q.get("sectionID"), k -> StandInServer.obj("sectionID", k, "section", q.get("section"),
                    "question", null, "answer", null, "screen", q.get("screen"), "sectionOrder", -1));
            out.addAll(sections.values());
            return Reply.ok(out);
        }
        boolean known = id == 0;
        for (Map<String, Object> q : state.faq) {
            if (id != 0 && !Integer.valueOf(id).equals(q.get("sectionID"))) continue;
            known = true;
            String text = (q.get("question") + " " + q.get("answer")).toLowerCase(Locale.ROOT);
            if (search.isEmpty() || text.contains(search)) out.add(q);
        }
        return known ? Reply.ok(out) : Reply.code(404, "No such section", null);
    }

    // ---- set-up (tests)
    /** Adds a question and its answer to a section; its sectionOrder is its place in the section (from 1). */
    public static Map<String, Object> addFaq(State state, int sectionId, String section, String question, String answer) {
        int order = 1;
        for (Map<String, Object> q : state.faq) if (Integer.valueOf(sectionId).equals(q.get("sectionID"))) order++;
        Map<String, Object> q = StandInServer.obj("sectionID", sectionId, "section", section, "question", question,
            "answer", answer, "screen", null, "sectionOrder", order);
        state.faq.add(q);
        return q;
    }
}
