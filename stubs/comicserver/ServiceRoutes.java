package comicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Customer service on the comic-server replacement, for the logged-in user (app/binding/MyApi.java
 * about/feedback, UserApi.java member/used and member/refund): feedback (a content, refused when
 * empty, and an e-mail address to answer to) is kept in the state's "feedbacks"; member/used tells
 * the user's membership (its level "isvip" and its end "vipetime", none for a lifetime member or a
 * reader who is no member); a member's request for a refund of the membership (a contact and a
 * reason, both needed; refused to a reader who is no member) is kept in "refunds" for the service
 * to handle.
 */
final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static void register(ComicServer server) {
        JsonObject state = server.state();
        server.route("about/feedback", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            String content = request.fields.getOrDefault("content", "").trim();
            if (content.isEmpty()) {
                throw new ComicServer.Failure(LoginRoutes.REFUSED, "请输入反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.add("user", user.get("id"));
            feedback.addProperty("content", content);
            feedback.addProperty("email", request.fields.getOrDefault("email", ""));
            list(state, "feedbacks").add(feedback);
            return null;
        });
        server.route("member/used", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            JsonObject used = new JsonObject();
            used.add("isvip", user.get("isvip"));
            used.add("vipetime", user.get("vipetime"));
            return used;
        });
        server.route("member/refund", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            if (user.get("isvip").getAsInt() == 0) {
                throw new ComicServer.Failure(LoginRoutes.REFUSED, "您还不是会员");
            }
            String contact = request.fields.getOrDefault("contact", "").trim();
            String content = request.fields.getOrDefault("content", "").trim();
            if (contact.isEmpty() || content.isEmpty()) {
                throw new ComicServer.Failure(LoginRoutes.REFUSED, "请填写联系方式和退款原因");
            }
            JsonObject refund = new JsonObject();
            refund.add("user", user.get("id"));
            refund.addProperty("contact", contact);
            refund.addProperty("content", content);
            list(state, "refunds").add(refund);
            return null;
        });
    }

    /** the state's list of this name, made when it is first needed */
    private static JsonArray list(JsonObject state, String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }
}
