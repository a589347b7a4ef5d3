package comicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The mine tab on the comic-server replacement (app/binding/MyApi.java my/home, MessageApi.java): each
 * user's messages, kept in the seed's "messages" under the user's id: interaction messages (replies to and
 * likes of the user's comments) and system messages, newest first, a page at a time with the number still
 * unread; reading one (message/clear with its messageId) or all of them (no messageId); my/home's count of
 * unread messages. Logged in only (else 401). Also the update package: the small stand-in file under
 * update/ that the config's "version" names by its url (any other is 404).
 */
final class MineRoutes {
    static final String UPDATES = "update/";
    private static final String[] KINDS = {"interact", "system"};

    private MineRoutes() {
    }

    static void register(ComicServer server) {
        server.file(UPDATES, "application/vnd.android.package-archive", path -> update(server.state(), path));
        JsonObject state = server.state();
        // my/home: the mine tab's summary, the count of unread messages
        server.route("my/home", request -> {
            JsonObject messages = messages(state, ComicRoutes.loggedIn(state, request));
            JsonObject answer = new JsonObject();
            answer.addProperty("messageCount", unread(messages.getAsJsonArray("interact")) + unread(messages.getAsJsonArray("system")));
            return answer;
        });
        server.route("message/interact_list", request -> page(messages(state, ComicRoutes.loggedIn(state, request)).getAsJsonArray("interact"), request));
        server.route("message/system_list", request -> page(messages(state, ComicRoutes.loggedIn(state, request)).getAsJsonArray("system"), request));
        // message/clear: marks the message messageId read, or every message of the user when none is named
        server.route("message/clear", request -> {
            JsonObject messages = messages(state, ComicRoutes.loggedIn(state, request));
            String id = request.fields.get("messageId");
            boolean found = false;
            for (String kind : KINDS) {
                for (JsonElement element : messages.getAsJsonArray(kind)) {
                    JsonObject message = element.getAsJsonObject();
                    if (id == null || id.equals(message.get("id").getAsString())) {
                        message.addProperty("isRead", 1);
                        found = true;
                    }
                }
            }
            if (id != null && !found) {
                throw new ComicServer.Failure(400, "没有这条消息");
            }
            return "已清除";
        });
    }

    /** the update package at path when the config's version names it by its url, else null */
    static byte[] update(JsonObject state, String path) {
        synchronized (state) {
            String url = state.getAsJsonObject("config").getAsJsonObject("version").get("url").getAsString();
            return url.endsWith("/" + path) ? ("PK stand-in update package " + path).getBytes(StandardCharsets.UTF_8) : null;
        }
    }

    /** the user's messages (kept in the state's "messages" under the user's id; none at first) */
    private static JsonObject messages(JsonObject state, JsonObject user) {
        JsonObject all = state.getAsJsonObject("messages");
        String id = user.get("id").getAsString();
        if (!all.has(id)) {
            JsonObject messages = new JsonObject();
            for (String kind : KINDS) {
                messages.add(kind, new JsonArray());
            }
            all.add(id, messages);
        }
        return all.getAsJsonObject(id);
    }

    private static int unread(JsonArray messages) {
        int unread = 0;
        for (JsonElement message : messages) {
            if (message.getAsJsonObject().get("isRead").getAsInt() == 0) {
                unread++;
            }
        }
        return unread;
    }

    /** a page of the messages, newest first, in the app's MessageList shape: {unread, list} */
    private static JsonObject page(JsonArray messages, ComicServer.Request request) {
        int page = Math.max(1, Integer.parseInt(request.fields.getOrDefault("page", "1")));
        int limit = Math.max(1, Integer.parseInt(request.fields.getOrDefault("limit", "30")));
        List<JsonObject> newest = new ArrayList<>();
        messages.forEach(message -> newest.add(message.getAsJsonObject()));
        newest.sort(Comparator.comparingLong((JsonObject message) -> message.get("time").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < newest.size() && list.size() < limit; i++) {
            list.add(newest.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("unread", unread(messages));
        answer.add("list", list);
        return answer;
    }
}
