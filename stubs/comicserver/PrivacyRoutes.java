package comicserver;

import com.google.gson.JsonObject;

/**
 * Privacy mode on the comic-server replacement (app/binding/UserApi.java my/privacy_mode_set): the
 * server keeps each user's privacy mode ("privacyMode", as UserInfo reads it) and its password.
 * status 1 turns it on with the password the app had entered twice; status 0 turns it off when the
 * password is the one kept. The answer is 1 when done, 2 for a wrong password (as
 * PrivacyCloseActivity reads it). Teenager mode is kept by the app alone.
 */
final class PrivacyRoutes {
    static final int DONE = 1;
    static final int WRONG_PASSWORD = 2;

    private PrivacyRoutes() {
    }

    static void register(ComicServer server) {
        JsonObject state = server.state();
        server.route("my/privacy_mode_set", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            String password = request.fields.getOrDefault("password", "");
            if ("1".equals(request.fields.get("status"))) {
                user.addProperty("privacyPassword", password);
                user.addProperty("privacyMode", 1);
                return DONE;
            }
            if (!user.has("privacyPassword") || !user.get("privacyPassword").getAsString().equals(password)) {
                return WRONG_PASSWORD;
            }
            user.remove("privacyPassword");
            user.addProperty("privacyMode", 0);
            return DONE;
        });
    }
}
