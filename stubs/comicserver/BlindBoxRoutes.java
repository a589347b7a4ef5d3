package comicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The friends' blind box on the comic-server replacement (app/binding/BlindBoxApi.java): the seed's
 * "blindBoxes" are the notes in the box (the writer's user id, sex 1 man 2 woman, age, city, content,
 * WeChat id). Logged in only (else 401).
 * <ul>
 * <li>blind_box/create: puts the user's note in the box; every field filled, sex 1 or 2 (else 400).</li>
 * <li>blind_box/find: draws the oldest note of that sex that the user neither wrote nor drew before
 * (kept in the user's "drawnNotes"); 1008 when there is none left.</li>
 * </ul>
 */
final class BlindBoxRoutes {
    static final int NO_NOTE = 1008;

    private BlindBoxRoutes() {
    }

    static void register(ComicServer server) {
        JsonObject state = server.state();
        JsonArray notes = state.getAsJsonArray("blindBoxes");
        server.route("blind_box/create", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            JsonObject note = new JsonObject();
            note.addProperty("id", notes.size() + 1);
            note.addProperty("userId", user.get("id").getAsString());
            note.addProperty("sex", sex(request));
            for (String field : new String[] {"age", "city", "content", "wxid"}) {
                String value = request.fields.getOrDefault(field, "").trim();
                if (value.isEmpty()) {
                    throw new ComicServer.Failure(400, "请把纸条填写完整");
                }
                note.addProperty(field.equals("wxid") ? "wx_id" : field, value);
            }
            notes.add(note);
            return "纸条已放入";
        });
        server.route("blind_box/find", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            if (!user.has("drawnNotes")) {
                user.add("drawnNotes", new JsonArray());
            }
            JsonArray drawn = user.getAsJsonArray("drawnNotes");
            int sex = sex(request);
            for (JsonElement element : notes) {
                JsonObject note = element.getAsJsonObject();
                if (note.get("sex").getAsInt() == sex && !note.get("userId").getAsString().equals(user.get("id").getAsString())
                        && !drawn.contains(note.get("id"))) {
                    drawn.add(new JsonPrimitive(note.get("id").getAsInt()));
                    JsonObject shown = new JsonObject();
                    shown.addProperty("age", Integer.parseInt(note.get("age").getAsString()));
                    for (String field : new String[] {"city", "content", "wx_id"}) {
                        shown.add(field, note.get(field));
                    }
                    return shown;
                }
            }
            throw new ComicServer.Failure(NO_NOTE, "盲盒里暂时没有新的纸条了");
        });
    }

    private static int sex(ComicServer.Request request) {
        String sex = request.fields.getOrDefault("sex", "");
        if (!sex.equals("1") && !sex.equals("2")) {
            throw new ComicServer.Failure(400, "没有这个性别");
        }
        return Integer.parseInt(sex);
    }
}
