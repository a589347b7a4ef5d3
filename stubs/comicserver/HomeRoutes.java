package comicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The home endpoints of the comic-server replacement (app/binding/HomeApi.java): banners, recommend
 * sections and their lists, rankings, categories with their filtered comic pages, and the free list,
 * all over the seed catalogue "comics". Seed comics carry more than the app reads (free, vip, status,
 * updateTime); answers carry exactly the fields of the app's beans Comic, BannerInfo, Recommend,
 * LeaderboardBean, Category and Page.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(ComicServer server) {
        JsonObject state = server.state();
        // home/banner: the banners of one page (plat 1 recommend, 2 new works, 4 vip)
        server.route("home/banner", request -> {
            int plat = intField(request, "plat", 1);
            JsonArray answer = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("banners")) {
                JsonObject banner = element.getAsJsonObject();
                if (banner.get("plat").getAsInt() == plat) {
                    answer.add(bannerInfo(state, banner, answer.size()));
                }
            }
            return answer;
        });
        // home/recommend: the recommend sections of one page, each with the comics it shows there
        server.route("home/recommend", request -> {
            int plat = intField(request, "plat", 1);
            JsonArray answer = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("recommends")) {
                JsonObject section = element.getAsJsonObject();
                if (section.get("plat").getAsInt() != plat) {
                    continue;
                }
                List<JsonObject> comics = comicsByIds(state, section.getAsJsonArray("comics"));
                int shown = section.has("shown") ? section.get("shown").getAsInt() : comics.size();
                JsonObject recommend = new JsonObject();
                recommend.addProperty("id", section.get("id").getAsString());
                recommend.addProperty("title", section.get("title").getAsString());
                recommend.addProperty("titleImg", string(section, "titleImg"));
                recommend.addProperty("icon", string(section, "icon"));
                recommend.addProperty("abTest", string(section, "abTest"));
                recommend.addProperty("titleType", section.get("titleType").getAsInt());
                recommend.addProperty("styleType", section.get("styleType").getAsInt());
                recommend.add("list", bannerInfos(comics.subList(0, Math.min(shown, comics.size())), 0));
                answer.add(recommend);
            }
            return answer;
        });
        // home/recommend_list: one page of a recommend section's whole list
        server.route("home/recommend_list", request -> {
            JsonObject section = find(state.getAsJsonArray("recommends"), "id", request.fields.get("id"));
            if (section == null) {
                throw new ComicServer.Failure(400, "没有这个推荐位");
            }
            List<JsonObject> comics = comicsByIds(state, section.getAsJsonArray("comics"));
            int page = Math.max(1, intField(request, "page", 1));
            int limit = Math.max(1, intField(request, "limit", 10));
            int from = Math.min((page - 1) * limit, comics.size());
            return bannerInfos(comics.subList(from, Math.min(from + limit, comics.size())), from);
        });
        // home/ranking_type: the rankings, the first one chosen
        server.route("home/ranking_type", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("rankingTypes")) {
                JsonObject type = element.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.addProperty("title", type.get("title").getAsString());
                bean.addProperty("typeId", type.get("typeId").getAsInt());
                bean.addProperty("isCheck", answer.size() == 0);
                bean.addProperty("icon", string(type, "icon"));
                bean.addProperty("titleImg", string(type, "titleImg"));
                answer.add(bean);
            }
            return answer;
        });
        // home/ranking_list: the comics of one ranking in its order, each with its place
        server.route("home/ranking_list", request -> {
            JsonObject type = find(state.getAsJsonArray("rankingTypes"), "typeId", request.fields.get("typeId"));
            if (type == null) {
                throw new ComicServer.Failure(400, "没有这个排行榜");
            }
            List<JsonObject> comics = filter(state, comic -> switch (type.get("rank").getAsString()) {
                case "free" -> comic.get("free").getAsBoolean();
                case "finished" -> comic.get("status").getAsInt() == 2;
                case "new" -> comic.get("isNew").getAsInt() != 0;
                default -> true;
            });
            comics.sort(type.get("rank").getAsString().equals("new") ? NEWEST : HOTTEST);
            int size = type.has("size") ? type.get("size").getAsInt() : comics.size();
            return bannerInfos(comics.subList(0, Math.min(size, comics.size())), 0);
        });
        // comic/category: the categories
        server.route("comic/category", request -> state.getAsJsonArray("categories"));
        // comic/category_detail: the comics of a category (id 0: all), free 1 free / 2 paid,
        // status 1 ongoing / 2 finished, hot 1 hottest first / 2 newest first, one page of them
        server.route("comic/category_detail", request -> {
            int id = intField(request, "id", 0);
            String category = null;
            if (id != 0) {
                JsonObject found = find(state.getAsJsonArray("categories"), "id", String.valueOf(id));
                if (found == null) {
                    throw new ComicServer.Failure(400, "没有这个分类");
                }
                category = found.get("title").getAsString();
            }
            String title = category;
            int free = intField(request, "free", 0);
            int status = intField(request, "status", 0);
            int hot = intField(request, "hot", 0);
            List<JsonObject> comics = filter(state, comic ->
                    (title == null || categories(comic).contains(title))
                            && (free == 0 || comic.get("free").getAsBoolean() == (free == 1))
                            && (status == 0 || comic.get("status").getAsInt() == status));
            if (hot == 1) {
                comics.sort(HOTTEST);
            } else if (hot == 2) {
                comics.sort(NEWEST);
            }
            return page(comics, intField(request, "page", 1), intField(request, "limit", 20));
        });
        // free/book: one page of the free comics, hottest first
        server.route("free/book", request -> {
            List<JsonObject> comics = filter(state, comic -> comic.get("free").getAsBoolean());
            comics.sort(HOTTEST);
            return page(comics, intField(request, "page", 1), intField(request, "limit", 20));
        });
    }

    static final Comparator<JsonObject> HOTTEST =
            Comparator.comparingInt((JsonObject comic) -> comic.get("heat").getAsInt()).reversed();
    static final Comparator<JsonObject> NEWEST =
            Comparator.comparingLong((JsonObject comic) -> comic.get("updateTime").getAsLong()).reversed();

    static int intField(ComicServer.Request request, String name, int fallback) {
        String value = request.fields.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ComicServer.Failure(400, name + " 不是数字");
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** the element of array whose field name has the given value */
    static JsonObject find(JsonArray array, String name, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.get(name).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    static List<JsonObject> filter(JsonObject state, Predicate<JsonObject> test) {
        List<JsonObject> comics = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("comics")) {
            if (test.test(element.getAsJsonObject())) {
                comics.add(element.getAsJsonObject());
            }
        }
        return comics;
    }

    private static List<JsonObject> comicsByIds(JsonObject state, JsonArray ids) {
        List<JsonObject> comics = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject comic = find(state.getAsJsonArray("comics"), "id", id.getAsString());
            if (comic != null) {
                comics.add(comic);
            }
        }
        return comics;
    }

    private static List<String> categories(JsonObject comic) {
        List<String> names = new ArrayList<>();
        for (JsonElement name : comic.getAsJsonArray("categories")) {
            names.add(name.getAsString());
        }
        return names;
    }

    /** a comic as the app's Comic bean reads it */
    static JsonObject comic(JsonObject comic) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", comic.get("id").getAsString());
        bean.addProperty("title", comic.get("title").getAsString());
        bean.addProperty("author", comic.get("author").getAsString());
        bean.addProperty("describe", comic.get("describe").getAsString());
        bean.addProperty("vThumb", string(comic, "vThumb"));
        bean.addProperty("hThumb", string(comic, "hThumb"));
        bean.add("categories", comic.get("categories").deepCopy());
        bean.addProperty("heat", comic.get("heat").getAsInt());
        bean.addProperty("isNew", comic.get("isNew").getAsInt());
        return bean;
    }

    /** a comic as the app's BannerInfo bean reads it: opening it shows the comic's details (dumpType 1) */
    static JsonObject bannerInfo(JsonObject comic, int position) {
        JsonObject bean = new JsonObject();
        bean.addProperty("bookId", comic.get("id").getAsString());
        bean.addProperty("chapterId", "");
        bean.addProperty("title", comic.get("title").getAsString());
        bean.addProperty("author", comic.get("author").getAsString());
        bean.addProperty("desc", comic.get("describe").getAsString());
        bean.addProperty("thumb", string(comic, "vThumb"));
        bean.addProperty("h5Url", "");
        bean.add("categories", comic.get("categories").deepCopy());
        bean.addProperty("dumpType", 1);
        bean.addProperty("plat", 0);
        bean.addProperty("is_new", comic.get("isNew").getAsInt());
        bean.addProperty("isShowVipIc", comic.get("vip").getAsBoolean());
        bean.addProperty("position", position);
        return bean;
    }

    /** a seed banner: its comic, with the banner's own title, text, picture and target where it has them */
    private static JsonObject bannerInfo(JsonObject state, JsonObject banner, int position) {
        JsonObject comic = find(state.getAsJsonArray("comics"), "id", string(banner, "bookId"));
        JsonObject bean = comic != null ? bannerInfo(comic, position) : new JsonObject();
        for (String name : new String[]{"bookId", "chapterId", "title", "desc", "thumb", "h5Url", "dumpType", "plat"}) {
            if (banner.has(name)) {
                bean.add(name, banner.get(name).deepCopy());
            }
        }
        bean.addProperty("position", position);
        return bean;
    }

    private static JsonArray bannerInfos(List<JsonObject> comics, int firstPosition) {
        JsonArray list = new JsonArray();
        for (JsonObject comic : comics) {
            list.add(bannerInfo(comic, firstPosition + list.size()));
        }
        return list;
    }

    /** one page of comics in the app's Page shape */
    static JsonObject page(List<JsonObject> comics, int page, int limit) {
        page = Math.max(1, page);
        limit = Math.max(1, limit);
        int from = Math.min((page - 1) * limit, comics.size());
        JsonArray list = new JsonArray();
        for (JsonObject comic : comics.subList(from, Math.min(from + limit, comics.size()))) {
            list.add(comic(comic));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.addProperty("limit", limit);
        answer.addProperty("total", comics.size());
        answer.addProperty("pageCount", (comics.size() + limit - 1) / limit);
        answer.add("list", list);
        return answer;
    }
}
