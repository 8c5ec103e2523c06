// Part of the stand-in backend (see StandInServer): the chat server of the bundled chat SDK (com.fensanix.sdk).
// A widget's config names the chat server's host (this server); a client connects its socket to its site and
// widget, is given an id and a session path (to resume on), and exchanges frames {type, data, id, from, localId}:
// the client's texts are numbered (atom/message.id) and the agent answers each, then marks it seen
// (atom/message.ack); the client's contacts, rating and push token are kept. All of it lives in State.sdk*.
package stub.server;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class SdkChatRoutes implements StandInServer.Routes {
    private State state;
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        state = server.state();
        server.route("GET", "/sdk/widget/{widget}/config", this::config);
        server.route("POST", "/sdk/client/{site}/{client}/device", this::device);
        server.route("GET", "/sdk/client/{site}/{client}/history", r -> client(r) == null ? missing() : Reply.raw(200, StandInServer.json(client(r).get("messages"))));
        server.socket("/sdk/atom/", this::connect);
        server.socket("/sdk/client/", this::connect);
    }

    private static Reply missing() { return Reply.raw(404, StandInServer.json(StandInServer.obj("message", "Unknown client"))); }

    private Reply config(Request r) {
        String site = state.sdkWidgets.get(r.var("widget"));
        if (site == null) return Reply.raw(404, StandInServer.json(StandInServer.obj("message", "Unknown widget")));
        String host = "127.0.0.1:" + server.port();
        return Reply.raw(200, StandInServer.json(StandInServer.obj("site_id", site, "chatserver_host", host,
            "api_host", host, "files_host", host)));
    }

    private Map<String, Object> client(Request r) {
        Map<String, Object> c = state.sdkClients.get(r.var("client"));
        return c != null && r.var("site").equals(c.get("site")) ? c : null;
    }

    private Reply device(Request r) {
        Map<String, Object> c = client(r);
        if (c == null) return missing();
        String token = r.str("token");
        if (token == null || token.isBlank()) return Reply.raw(400, StandInServer.json(StandInServer.obj("message", "No token")));
        c.put("pushToken", token);
        return Reply.raw(200, "{}");
    }

    private static String frame(String type, Object data, Object... more) {
        Map<String, Object> f = StandInServer.obj("type", type, "data", String.valueOf(data));
        for (int i = 0; i + 1 < more.length; i += 2) f.put(String.valueOf(more[i]), more[i + 1]);
        return StandInServer.json(f);
    }

    @SuppressWarnings("unchecked")
    private void connect(Sockets.Conn c) {
        Map<String, Object> client;
        if (c.path.startsWith("/sdk/client/")) {
            client = state.sdkClients.get(c.path.substring("/sdk/client/".length()));
            if (client == null) { c.send(frame("status/me.url.path", "unknown")); c.close(4004, "Unknown client"); return; }
        } else {
            String[] siteWidget = c.path.substring("/sdk/atom/".length()).split(":", 2);
            if (siteWidget.length < 2 || !siteWidget[0].equals(state.sdkWidgets.get(siteWidget[1]))) { c.close(4004, "Unknown widget"); return; }
            String id = "client-" + (state.sdkClients.size() + 1);
            client = new java.util.concurrent.ConcurrentHashMap<>(StandInServer.obj("id", id, "site", siteWidget[0], "widget", siteWidget[1]));
            client.put("messages", new CopyOnWriteArrayList<Map<String, Object>>());
            state.sdkClients.put(id, client);
        }
        Map<String, Object> me = client;
        List<Map<String, Object>> messages = (List<Map<String, Object>>) me.get("messages");
        String agent = "agent-" + state.sdkAgent.toLowerCase();
        c.send(frame("atom/me.id", me.get("id")));
        c.send(frame("atom/me.url.path", "client/" + me.get("id")));
        c.send(frame("atom/me.history", messages.size()));
        c.send(frame("atom/user", agent));
        c.send(frame("atom/user.name", state.sdkAgent, "from", agent));
        c.onText = text -> {
            Map<String, Object> in;
            try { in = (Map<String, Object>) StandInServer.parse(text); } catch (RuntimeException e) { return; }
            String type = String.valueOf(in.get("type")), data = String.valueOf(in.get("data"));
            switch (type) {
                case "text/plain": {
                    if (data.isBlank()) return;
                    Map<String, Object> mine = add(messages, type, data, (String) me.get("id"));
                    c.send(frame("atom/message.id", mine.get("id")));
                    long asked = messages.stream().filter(m -> me.get("id").equals(m.get("from"))).count();
                    c.send(frame("atom/user.typing", "true", "from", agent));
                    Map<String, Object> reply = add(messages, "text/plain",
                        state.sdkAgent + " here: got your message " + asked + " (\"" + data + "\")", agent);
                    c.send(StandInServer.json(reply));
                    c.send(frame("atom/message.ack", mine.get("id"), "from", agent));
                    return;
                }
                case "atom/me.history": {
                    long after = Long.parseLong(data);
                    messages.stream().filter(m -> ((Number) m.get("id")).longValue() > after).forEach(m -> c.send(StandInServer.json(m)));
                    return;
                }
                case "atom/me.contacts": me.put("contacts", StandInServer.parse(data)); return;
                case "atom/chat.rate": me.put("rating", StandInServer.parse(data)); return;
                default:
            }
        };
    }

    private static Map<String, Object> add(List<Map<String, Object>> messages, String type, String data, String from) {
        Map<String, Object> m = StandInServer.obj("id", (long) messages.size() + 1, "type", type, "data", data, "from", from);
        messages.add(m);
        return m;
    }
}
