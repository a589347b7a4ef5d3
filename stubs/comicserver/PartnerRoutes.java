package comicserver;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The partner's (the story app's) server for the joint member (app/binding/StoryCodeApi.java), served
 * by the comic-server replacement; the app reaches it on its own base URL, system property
 * comic.partnerBaseUrl. story_conversion_code/create_code gives the comic user (cartoon_user_id, one of
 * the seed's users, else 400) a conversion code for the story app's membership: one code a user, kept
 * as the user's "storyCode" and given again when asked again (status 0: not redeemed yet).
 */
final class PartnerRoutes {
    private PartnerRoutes() {
    }

    static void register(ComicServer server) {
        server.route("story_conversion_code/create_code", request -> {
            JsonObject user = HomeRoutes.find(server.state().getAsJsonArray("users"), "id", request.fields.get("cartoon_user_id"));
            if (user == null) {
                throw new ComicServer.Failure(400, "没有这个漫画用户");
            }
            if (!user.has("storyCode")) {
                user.addProperty("storyCode", "ST" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("conversion_code", user.get("storyCode").getAsString());
            answer.addProperty("desc", "请在故事App的“兑换会员”中输入兑换码");
            answer.addProperty("status", 0);
            return answer;
        });
    }
}
