package comicserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A comic and its reading on the comic-server replacement (app/binding/ComicApi.java, ShelfApi.java,
 * MyApi.java): details, the chapter catalogue, chapter pages (images this server draws itself),
 * follow and unfollow, buying a chapter with gold, unlocking it by a reward ad, auto-buy. The rules
 * of the seed's "reading": a comic has that many chapters; a VIP comic's chapters after the free
 * ones cost "price" gold, and VIP users read them free. A user is found by the token header in the
 * seed's "users"; each keeps its gold ("score"), follows, bought and read chapters.
 */
final class ComicRoutes {
    static final String IMAGES = "img/";
    static final int NOT_LOGGED_IN = 401;
    /** a paid chapter that this user has not bought */
    static final int NOT_BOUGHT = 1001;
    static final int NOT_ENOUGH_GOLD = 1002;
    static final int NO_UNLOCKS_LEFT = 1003;

    private static final Gson GSON = new Gson();

    private ComicRoutes() {
    }

    static void register(ComicServer server) {
        server.file(IMAGES, "image/png", ComicRoutes::image);
        JsonObject state = server.state();
        JsonObject rules = state.getAsJsonObject("reading");
        // comic/detail: the comic, with whether this user follows it
        server.route("comic/detail", request -> {
            JsonObject comic = comic(state, request.fields.get("work_id"));
            JsonObject bean = HomeRoutes.comic(comic);
            JsonObject user = user(state, request);
            bean.addProperty("isFollow", user != null && contains(user, "follows", comic.get("id").getAsString()) ? 1 : 0);
            bean.addProperty("chapterCount", rules.get("chapters").getAsInt());
            return bean;
        });
        // v/comic/chapter_list: the chapters, encoded as the app reads them
        server.route("v/comic/chapter_list", request -> {
            JsonObject comic = comic(state, request.fields.get("work_id"));
            JsonArray chapters = new JsonArray();
            for (int n = 1; n <= rules.get("chapters").getAsInt(); n++) {
                chapters.add(chapter(rules, comic, n, user(state, request)));
            }
            return ComicServer.encode(GSON.toJson(chapters));
        });
        // v/comic/chapter_detail: a chapter's pages; a paid chapter is bought on the way when the user
        // has auto-buy on and gold enough, else refused
        server.route("v/comic/chapter_detail", request -> {
            JsonObject comic = comic(state, request.fields.get("work_id"));
            String chapterId = request.fields.get("chapter_id");
            int n = chapterNumber(rules, comic, chapterId);
            JsonObject user = user(state, request);
            if (!readable(rules, comic, n, user)) {
                if (user == null) {
                    throw new ComicServer.Failure(NOT_LOGGED_IN, "请先登录");
                }
                if (user.get("auto_buy").getAsInt() != 1 || !buy(rules, user, chapterId)) {
                    throw new ComicServer.Failure(NOT_BOUGHT, "本章需要购买");
                }
            }
            if (user != null && !contains(user, "read", chapterId)) {
                user.getAsJsonArray("read").add(chapterId);
            }
            JsonArray content = new JsonArray();
            for (int page = 1; page <= rules.get("pages").getAsInt(); page++) {
                JsonObject image = new JsonObject();
                image.addProperty("type", 0);
                image.addProperty("url", server.baseUrl() + IMAGES + chapterId + "/" + page + ".png");
                image.addProperty("width", 720);
                image.addProperty("height", 1080);
                content.add(image);
            }
            JsonObject details = new JsonObject();
            details.add("content", content);
            return ComicServer.encode(GSON.toJson(details));
        });
        // comic/like: the comics a reader may like, hottest first
        server.route("comic/like", request -> {
            List<JsonObject> comics = new ArrayList<>();
            for (JsonElement comic : state.getAsJsonArray("comics")) {
                comics.add(comic.getAsJsonObject());
            }
            comics.sort(HomeRoutes.HOTTEST);
            JsonArray answer = new JsonArray();
            for (JsonObject comic : comics.subList(0, Math.min(6, comics.size()))) {
                answer.add(HomeRoutes.comic(comic));
            }
            return answer;
        });
        server.route("comic/follow", request -> {
            JsonArray follows = loggedIn(state, request).getAsJsonArray("follows");
            String id = comic(state, request.fields.get("work_id")).get("id").getAsString();
            if (!follows.contains(new com.google.gson.JsonPrimitive(id))) {
                follows.add(id);
            }
            return "已追更";
        });
        server.route("comic/unfollow", request -> {
            JsonArray follows = loggedIn(state, request).getAsJsonArray("follows");
            follows.remove(new com.google.gson.JsonPrimitive(comic(state, request.fields.get("work_id")).get("id").getAsString()));
            return "已取消追更";
        });
        // comic/chapter_buy: the chapter for its price in gold
        server.route("comic/chapter_buy", request -> {
            JsonObject user = loggedIn(state, request);
            JsonObject comic = comic(state, request.fields.get("work_id"));
            String chapterId = request.fields.get("chapter_id");
            int n = chapterNumber(rules, comic, chapterId);
            if (!readable(rules, comic, n, user) && !buy(rules, user, chapterId)) {
                throw new ComicServer.Failure(NOT_ENOUGH_GOLD, "金币不足");
            }
            return user.get("score").getAsInt();
        });
        // watch_ad_unlock_chapter: the chapter unlocked after a reward ad; the answer is how many
        // unlocks this user had left before this one
        server.route("watch_ad_unlock_chapter", request -> {
            JsonObject user = loggedIn(state, request);
            String chapterId = request.fields.get("chapter_id");
            int left = user.get("adUnlocks").getAsInt();
            if (left <= 0) {
                throw new ComicServer.Failure(NO_UNLOCKS_LEFT, "今日解锁次数已用完");
            }
            user.addProperty("adUnlocks", left - 1);
            if (!contains(user, "bought", chapterId)) {
                user.getAsJsonArray("bought").add(chapterId);
            }
            return left;
        });
        server.route("my/auto_buy", request -> {
            JsonObject user = loggedIn(state, request);
            user.addProperty("auto_buy", "1".equals(request.fields.get("autoBuy")) ? 1 : 0);
            return user.get("auto_buy").getAsInt();
        });
    }

    /** the user of the request's token, or null for a reader who is not logged in */
    static JsonObject user(JsonObject state, ComicServer.Request request) {
        if (request.token.isEmpty()) {
            return null;
        }
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("token") && user.get("token").getAsString().equals(request.token) && LoginRoutes.valid(user)) {
                return user;
            }
        }
        return null;
    }

    static JsonObject loggedIn(JsonObject state, ComicServer.Request request) {
        JsonObject user = user(state, request);
        if (user == null) {
            throw new ComicServer.Failure(NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    static JsonObject comic(JsonObject state, String id) {
        JsonObject comic = HomeRoutes.find(state.getAsJsonArray("comics"), "id", id);
        if (comic == null) {
            throw new ComicServer.Failure(400, "没有这部漫画");
        }
        return comic;
    }

    private static boolean contains(JsonObject user, String list, String id) {
        return user.getAsJsonArray(list).contains(new com.google.gson.JsonPrimitive(id));
    }

    /** chapter ids are "<comic id>-<number>" */
    private static int chapterNumber(JsonObject rules, JsonObject comic, String chapterId) {
        String prefix = comic.get("id").getAsString() + "-";
        try {
            int n = chapterId != null && chapterId.startsWith(prefix) ? Integer.parseInt(chapterId.substring(prefix.length())) : 0;
            if (n >= 1 && n <= rules.get("chapters").getAsInt()) {
                return n;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new ComicServer.Failure(400, "没有这一章");
    }

    private static boolean paid(JsonObject rules, JsonObject comic, int n) {
        return !comic.get("free").getAsBoolean() && n > rules.get("freeChapters").getAsInt();
    }

    private static boolean readable(JsonObject rules, JsonObject comic, int n, JsonObject user) {
        String chapterId = comic.get("id").getAsString() + "-" + n;
        return !paid(rules, comic, n)
                || user != null && (user.get("isvip").getAsInt() > 1 || contains(user, "bought", chapterId));
    }

    /** takes the price from the user's gold; false when the gold is not enough */
    private static boolean buy(JsonObject rules, JsonObject user, String chapterId) {
        int gold = user.get("score").getAsInt();
        int price = rules.get("price").getAsInt();
        if (gold < price) {
            return false;
        }
        user.addProperty("score", gold - price);
        user.getAsJsonArray("bought").add(chapterId);
        return true;
    }

    /** a chapter as the app's ChapterList bean reads it */
    private static JsonObject chapter(JsonObject rules, JsonObject comic, int n, JsonObject user) {
        String chapterId = comic.get("id").getAsString() + "-" + n;
        JsonObject bean = new JsonObject();
        bean.addProperty("work_id", comic.get("id").getAsString());
        bean.addProperty("chapter_id", chapterId);
        bean.addProperty("title", "第" + n + "话");
        bean.addProperty("thumb", "");
        bean.addProperty("status", paid(rules, comic, n) ? 1 : 0);
        bean.addProperty("is_new", n == rules.get("chapters").getAsInt() && comic.get("isNew").getAsInt() != 0 ? 1 : 0);
        bean.addProperty("is_buy", user != null && contains(user, "bought", chapterId) ? 1 : 0);
        bean.addProperty("is_read", user != null && contains(user, "read", chapterId) ? 1 : 0);
        return bean;
    }

    /** a page image: a plain light picture of the page's size */
    static byte[] image(String path) {
        BufferedImage image = new BufferedImage(72, 108, BufferedImage.TYPE_INT_RGB);
        int shade = 200 + Math.abs(path.hashCode() % 50);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, new Color(shade, shade, shade).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
