package comicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

/**
 * Search on the comic-server replacement (app/binding/ComicApi.java): "search" finds the catalogue's
 * comics whose title or author holds the keyword "value" (case ignored), hottest first, and answers
 * one page of them ("page", "limit") in the app's Page shape. "search_recommend" gives the search
 * page's lists as BannerInfo, each marked with its plat as SearchActivity tells them apart: plat 3
 * (or none) the hot searches, the six hottest comics; plat 6 "guess you like", shown when a search
 * found nothing, the six newest.
 */
final class SearchRoutes {
    static final int HOT = 3;
    static final int GUESS_YOU_LIKE = 6;
    private static final int RECOMMENDED = 6;

    private SearchRoutes() {
    }

    static void register(ComicServer server) {
        JsonObject state = server.state();
        server.route("search", request -> {
            String value = request.fields.getOrDefault("value", "").trim().toLowerCase(Locale.ROOT);
            if (value.isEmpty()) {
                throw new ComicServer.Failure(400, "请输入搜索内容");
            }
            List<JsonObject> comics = HomeRoutes.filter(state, comic ->
                    comic.get("title").getAsString().toLowerCase(Locale.ROOT).contains(value)
                            || comic.get("author").getAsString().toLowerCase(Locale.ROOT).contains(value));
            comics.sort(HomeRoutes.HOTTEST);
            return HomeRoutes.page(comics, HomeRoutes.intField(request, "page", 1), HomeRoutes.intField(request, "limit", 20));
        });
        server.route("search_recommend", request -> {
            int plat = HomeRoutes.intField(request, "plat", HOT);
            if (plat != HOT && plat != GUESS_YOU_LIKE) {
                throw new ComicServer.Failure(400, "没有这个推荐位");
            }
            List<JsonObject> comics = HomeRoutes.filter(state, comic -> true);
            comics.sort(plat == HOT ? HomeRoutes.HOTTEST : HomeRoutes.NEWEST);
            JsonArray answer = new JsonArray();
            for (JsonObject comic : comics.subList(0, Math.min(RECOMMENDED, comics.size()))) {
                JsonObject bean = HomeRoutes.bannerInfo(comic, answer.size());
                bean.addProperty("plat", plat);
                answer.add(bean);
            }
            return answer;
        });
    }
}
