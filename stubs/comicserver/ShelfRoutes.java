package comicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The shelf and downloads on the comic-server replacement (app/binding/ShelfApi.java, ComicApi.java):
 * the comics a user follows (comic/follow, comic/unfollow in ComicRoutes), the latest followed first,
 * a page at a time; unfollowing several at once; the download entry. Logged in only (else 401).
 */
final class ShelfRoutes {
    private ShelfRoutes() {
    }

    static void register(ComicServer server) {
        JsonObject state = server.state();
        // comic/my_comic: a page of the comics this user follows, in the app's Page shape
        server.route("comic/my_comic", request -> {
            JsonArray follows = ComicRoutes.loggedIn(state, request).getAsJsonArray("follows");
            int page = Math.max(1, Integer.parseInt(request.fields.getOrDefault("page", "1")));
            int limit = Math.max(1, Integer.parseInt(request.fields.getOrDefault("limit", "30")));
            JsonArray list = new JsonArray();
            for (int i = follows.size() - 1 - (page - 1) * limit; i >= 0 && list.size() < limit; i--) {
                list.add(HomeRoutes.comic(ComicRoutes.comic(state, follows.get(i).getAsString())));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("page", page);
            answer.addProperty("limit", limit);
            answer.addProperty("total", follows.size());
            answer.addProperty("pageCount", (follows.size() + limit - 1) / limit);
            answer.add("list", list);
            return answer;
        });
        // comic/batch_unfollow: unfollows the comics whose ids word_ids lists, comma separated
        server.route("comic/batch_unfollow", request -> {
            JsonArray follows = ComicRoutes.loggedIn(state, request).getAsJsonArray("follows");
            for (String id : request.fields.getOrDefault("word_ids", "").split(",")) {
                follows.remove(new JsonPrimitive(id));
            }
            return "已取消追更";
        });
        // my/download_handle: the details screen's download entry (type 1) lets a logged-in user
        // download; download_num is how many chapters a comic has to download, notice 0 (none)
        server.route("my/download_handle", request -> {
            ComicRoutes.loggedIn(state, request);
            JsonObject answer = new JsonObject();
            answer.addProperty("download_num", state.getAsJsonObject("reading").get("chapters").getAsInt());
            answer.addProperty("notice", 0);
            return answer;
        });
    }
}
