// Part of the stand-in backend (see StandInServer): the app's own support chat (help/OnlineChatFragment,
// repositories/chat/ChatApi on the chat host, and the two websockets ChatViewModel opens). A public user
// is created and signs in by username, registers a client panel on a channel (which gives the room),
// takes a token for the room's socket and one for the channel's socket. A message sent on the room
// socket is kept in the room, confirmed ("sending done."), sent back with its id and time, and the
// agent answers it; the channel socket lists the user's conversations and the agents online.
// Answers are the chat's own form {message, payload, status}; all of it lives in State.chat*.
package stub.server;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class ChatRoutes implements StandInServer.Routes {
    static final String API = "/chat_back/api/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'").withZone(ZoneOffset.UTC);
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("POST", API + "public-user/create", this::createUser);
        server.route("POST", API + "auth/authenticate", this::authenticate);
        server.route("POST", API + "public-user/panel/register", this::registerPanel);
        server.route("GET", API + "token/channel/{channel}", r -> socketToken(r, "channel", r.var("channel")));
        server.route("GET", API + "token/channel/{channel}/room/{room}", r -> socketToken(r, "room", r.var("room")));
        server.socket("/chat_back/rooms/", this::room);
        server.socket("/chat_back/agentPublicUserConversationsWS", this::conversations);
    }

    static Reply answer(String status, String message, Object payload) {
        return Reply.raw(200, StandInServer.json(StandInServer.obj("message", message, "payload", payload, "status", status)));
    }

    @SuppressWarnings("unchecked")
    private Reply createUser(Request r) {
        String username = r.str("username");
        Object type = r.json().get("userType");
        String pid = type instanceof Map ? String.valueOf(((Map<String, Object>) type).get("pid")) : null;
        if (username == null || username.isBlank() || !"public-user".equals(pid))
            return answer("ERROR", "A public user needs a username", null);
        Map<String, Object> user = state.chatUsers.computeIfAbsent(username, u -> StandInServer.obj(
            "id", "pu-" + (state.chatUsers.size() + 1), "username", u,
            "userType", StandInServer.obj("id", "1", "pid", "public-user"), "publicName", u,
            "time_created", TIME.format(Instant.now()), "status", "ACTIVE"));
        return answer("OK", "created", publicUser(user));
    }

    private static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> out = new java.util.LinkedHashMap<>(user);
        out.remove("token");
        return out;
    }

    private Reply authenticate(Request r) {
        Map<String, Object> user = state.chatUsers.get(String.valueOf(r.str("username")));
        if (user == null) return answer("ERROR", "No such user", null);
        String token = UUID.randomUUID().toString();
        user.put("token", token);
        return answer("OK", "authenticated", StandInServer.obj("token", token));
    }

    private Map<String, Object> signedIn(Request r) {
        String token = r.token();
        for (Map<String, Object> u : state.chatUsers.values()) if (token != null && token.equals(u.get("token"))) return u;
        return null;
    }

    @SuppressWarnings("unchecked")
    private Reply registerPanel(Request r) {
        Map<String, Object> user = signedIn(r);
        if (user == null) return answer("ERROR", "Not signed in", null);
        Object defined = r.json().get("defienedClientPanel");
        String channel = defined instanceof Map ? (String) ((Map<String, Object>) defined).get("keyword") : null;
        if (channel == null || channel.isBlank()) return answer("ERROR", "No channel", null);
        String room = "room-" + user.get("id") + "-" + Integer.toHexString(channel.hashCode());
        state.chatRooms.computeIfAbsent(room, k -> new CopyOnWriteArrayList<>());
        return answer("OK", "registered", StandInServer.obj(
            "defienedClientPanel", StandInServer.obj("keyword", channel, "panel_description", null, "created_at", null, "id", null),
            "name", r.str("name"), "panel_description", r.str("panel_description"), "user", publicUser(user),
            "id", "panel-" + room, "room_id", room, "channel_name", channel,
            "created_at", TIME.format(Instant.now()), "last_date_used", null));
    }

    private Reply socketToken(Request r, String kind, String id) {
        Map<String, Object> user = signedIn(r);
        if (user == null) return answer("ERROR", "Not signed in", null);
        if (kind.equals("room") && !id.startsWith("room-" + user.get("id") + "-")) return answer("ERROR", "Not your room", null);
        String token = UUID.randomUUID().toString();
        state.chatSocketTokens.put(token, StandInServer.obj("kind", kind, "id", id, "username", user.get("username")));
        return answer("OK", "token", token);
    }

    /** The socket's token as handed out for this kind and id, else null (the socket is closed). */
    private Map<String, Object> grant(Sockets.Conn c, String kind, String id) {
        Map<String, Object> g = state.chatSocketTokens.get(String.valueOf(c.query("token")));
        if (g == null || !kind.equals(g.get("kind")) || (id != null && !id.equals(g.get("id")))) {
            c.close(4001, "Bad token");
            return null;
        }
        return g;
    }

    private void room(Sockets.Conn c) {
        String room = c.path.substring("/chat_back/rooms/".length());
        Map<String, Object> g = grant(c, "room", room);
        if (g == null) return;
        String username = (String) g.get("username");
        List<Map<String, Object>> messages = state.chatRooms.get(room);
        if (!messages.isEmpty()) c.sendBinary(payloads(messages));
        c.onText = text -> message(c, room, username, text);
        c.onBinary = data -> message(c, room, username, new String(data, java.nio.charset.StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private void message(Sockets.Conn c, String room, String username, String text) {
        Object parsed;
        try { parsed = StandInServer.parse(text); } catch (RuntimeException e) { parsed = null; }
        Object inner = parsed instanceof Map ? ((Map<String, Object>) parsed).get("textMessagePayload") : null;
        if (!(inner instanceof Map) || !username.equals(((Map<String, Object>) inner).get("sender_username"))) {
            c.send("sending failed.");
            return;
        }
        Map<String, Object> sent = (Map<String, Object>) inner;
        List<Map<String, Object>> messages = state.chatRooms.get(room);
        Map<String, Object> mine = row(room, username, username, String.valueOf(sent.get("text")), sent.get("binaries"));
        messages.add(mine);
        c.send("sending done.");
        c.sendBinary(payloads(List.of(mine)));
        long asked = messages.stream().filter(m -> username.equals(m.get("sender_username"))).count();
        Map<String, Object> reply = row(room, "agent-" + state.chatAgent, state.chatAgent,
            state.chatAgent + " here: got your message " + asked + " (\"" + sent.get("text") + "\")", null);
        messages.add(reply);
        c.sendBinary(payloads(List.of(reply)));
    }

    private Map<String, Object> row(String room, String sender, String publicName, String text, Object binaries) {
        List<Map<String, Object>> messages = state.chatRooms.get(room);
        return StandInServer.obj("sender_username", sender, "message_id", room + "-m" + (messages.size() + 1),
            "conversation_id", room + "-c1", "text", text, "isHidden", null, "sticker_id", null, "replyed_message_id", null,
            "forwarded_message_id", null, "invitedAgentUsername", null, "binaries", binaries,
            "dateTime", TIME.format(Instant.now()), "sender_publicname", publicName, "formattedDate", null, "message_type", "TEXT");
    }

    private static byte[] payloads(List<Map<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : rows) out.add(StandInServer.obj("textMessagePayload", m));
        return StandInServer.json(out).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private void conversations(Sockets.Conn c) {
        Map<String, Object> g = grant(c, "channel", c.query("channel_name"));
        if (g == null) return;
        c.onText = text -> {
            if (!"update-missed-list".equals(text)) return;
            List<Object> list = new ArrayList<>();
            String userId = String.valueOf(state.chatUsers.get((String) g.get("username")).get("id"));
            state.chatRooms.forEach((room, messages) -> {
                if (!room.startsWith("room-" + userId + "-") || messages.isEmpty()) return;
                Map<String, Object> last = messages.get(messages.size() - 1);
                list.add(StandInServer.obj("text", last.get("text"), "date_sent", last.get("dateTime"),
                    "publicUserUsername", g.get("username"), "room_id", room, "conversation_id", last.get("conversation_id"),
                    "missed", "false", "ended", "false", "messageSenderUsername", last.get("sender_username")));
            });
            c.send(StandInServer.json(StandInServer.obj("conversationPayloads", list, "online_agents",
                List.of(StandInServer.obj("username", "agent-" + state.chatAgent, "userType", StandInServer.obj("pid", "agent"),
                    "publicName", state.chatAgent)))));
        };
    }
}
