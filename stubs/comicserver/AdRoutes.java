package comicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Ads on the comic-server replacement. "ad" (app/binding/PopupApi.java, AdViewModel) gives the app's own ads of a
 * place, the seed's "ads" of that "id" that the asking reader may see (loginType 1 logged-in readers, 2 readers not
 * logged in, 3 everyone), their icons as URLs of this server. "adsuyi/config" stands in for ADSuyi's server: the ad
 * config of the app "app_id" (seed "adsuyi"): its positions, each with the ad sources (platform and the platform's own
 * position id, order, timeout, frequency cap) the ADSuyi SDK tries, and its inner notice ad; an unknown app gets 404.
 */
final class AdRoutes {
    static final int LOGGED_IN = 1;
    static final int LOGGED_OUT = 2;

    private AdRoutes() {
    }

    static void register(ComicServer server) {
        JsonObject state = server.state();
        server.route("ad", request -> {
            boolean loggedIn = ComicRoutes.user(state, request) != null;
            String id = request.fields.getOrDefault("id", "");
            JsonArray ads = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("ads")) {
                JsonObject ad = element.getAsJsonObject();
                int loginType = ad.get("loginType").getAsInt();
                if (ad.get("id").getAsString().equals(id)
                        && !(loginType == LOGGED_IN && !loggedIn) && !(loginType == LOGGED_OUT && loggedIn)) {
                    JsonObject copy = ad.deepCopy();
                    copy.addProperty("icon", server.baseUrl() + ad.get("icon").getAsString());
                    ads.add(copy);
                }
            }
            return ads;
        });
        server.route("adsuyi/config", request -> {
            JsonObject config = state.getAsJsonObject("adsuyi");
            if (!config.get("appId").getAsString().equals(request.fields.get("app_id"))) {
                throw new ComicServer.Failure(404, "应用不存在");
            }
            JsonObject answer = config.deepCopy();
            answer.remove("appId");
            for (JsonElement position : answer.getAsJsonArray("positions")) {
                for (JsonElement platform : position.getAsJsonObject().getAsJsonArray("platforms")) {
                    platform.getAsJsonObject().add("posId", position.getAsJsonObject().get("posId"));
                }
            }
            return answer;
        });
    }
}
