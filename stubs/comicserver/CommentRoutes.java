package comicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Comments and replies on the comic-server replacement (app/binding/CommentApiService.java): a
 * comic's comments, hottest (type 2, most stars) or newest (type 1) first, each with its first
 * replies; one comment with its comic; its replies in pages (a page holding the anchor reply when
 * one is named; no data for an empty page); posting a comment or a reply and starring either, for a
 * logged-in user (401 else). The seed's "comments" keep each comment with its replies, and the ids of
 * the users who starred each ("stars"); an answer says whether the asking user starred it (isLike).
 */
final class CommentRoutes {
    /** replies shown under a comment in the list */
    static final int PREVIEW = 2;

    private CommentRoutes() {
    }

    static void register(ComicServer server) {
        JsonObject state = server.state();
        JsonArray comments = state.getAsJsonArray("comments");
        server.route("comment/comment_list", request -> {
            String bookId = request.fields.get("bookId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : comments) {
                if (element.getAsJsonObject().get("bookId").getAsString().equals(bookId)) {
                    found.add(element.getAsJsonObject());
                }
            }
            Comparator<JsonObject> newest = Comparator.comparingLong(c -> -c.get("commentTime").getAsLong());
            found.sort("2".equals(request.fields.get("type"))
                    ? Comparator.<JsonObject>comparingInt(c -> -c.getAsJsonArray("stars").size()).thenComparing(newest)
                    : newest);
            JsonObject user = ComicRoutes.user(state, request);
            JsonArray answer = new JsonArray();
            for (JsonObject comment : page(found, request)) {
                JsonObject item = new JsonObject();
                item.add("comment", comment(comment, user));
                JsonArray replies = new JsonArray();
                JsonArray all = comment.getAsJsonArray("replies");
                for (int i = 0; i < Math.min(PREVIEW, all.size()); i++) {
                    replies.add(reply(comment, all.get(i).getAsJsonObject(), user));
                }
                item.add("replies", replies);
                answer.add(item);
            }
            return answer;
        });
        server.route("comment/comment_detail", request -> {
            JsonObject comment = find(comments, request.fields.get("commentId"));
            JsonObject comic = ComicRoutes.comic(state, comment.get("bookId").getAsString());
            JsonObject book = new JsonObject();
            for (String name : new String[]{"id", "title", "describe", "vThumb"}) {
                book.add(name, comic.get(name));
            }
            book.add("categories", comic.get("categories").deepCopy());
            JsonObject details = new JsonObject();
            details.add("comment", comment(comment, ComicRoutes.user(state, request)));
            details.add("book", book);
            return details;
        });
        server.route("comment/replies_list", request -> {
            JsonObject comment = find(comments, request.fields.get("commentId"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement reply : comment.getAsJsonArray("replies")) {
                all.add(reply.getAsJsonObject());
            }
            int limit = number(request, "limit", 30);
            int page = number(request, "page", 1);
            String anchor = request.fields.get("anchor");
            for (int i = 0; anchor != null && i < all.size(); i++) {
                if (all.get(i).get("id").getAsString().equals(anchor)) {
                    page = i / limit + 1;
                }
            }
            JsonObject user = ComicRoutes.user(state, request);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * limit; i >= 0 && i < Math.min(all.size(), page * limit); i++) {
                list.add(reply(comment, all.get(i), user));
            }
            if (list.isEmpty()) {
                return JsonNull.INSTANCE;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("page", page);
            answer.add("list", list);
            return answer;
        });
        server.route("comment/post_comment", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            JsonObject comic = ComicRoutes.comic(state, request.fields.get("bookId"));
            String chapterId = request.fields.getOrDefault("chapterId", "");
            JsonObject comment = new JsonObject();
            comment.addProperty("id", "c" + (comments.size() + 1));
            comment.add("bookId", comic.get("id"));
            comment.addProperty("chapterId", chapterId);
            comment.addProperty("chapterTitle", chapterId.isEmpty() ? "" : "第" + chapterId.substring(chapterId.lastIndexOf('-') + 1) + "话");
            author(comment, "user", user);
            comment.addProperty("content", content(request));
            comment.addProperty("commentTime", System.currentTimeMillis() / 1000);
            comment.add("stars", new JsonArray());
            comment.add("replies", new JsonArray());
            comments.add(comment);
            return comment(comment, user);
        });
        server.route("comment/post_reply", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            JsonObject comment = find(comments, request.fields.get("commentId"));
            JsonArray replies = comment.getAsJsonArray("replies");
            JsonObject to = request.fields.containsKey("replyId") ? find(replies, request.fields.get("replyId")) : null;
            JsonObject reply = new JsonObject();
            reply.addProperty("id", comment.get("id").getAsString() + "-r" + (replies.size() + 1));
            author(reply, "from", user);
            reply.addProperty("toId", to == null ? "" : to.get("fromId").getAsString());
            reply.addProperty("toName", to == null ? "" : to.get("fromName").getAsString());
            reply.addProperty("content", content(request));
            reply.addProperty("replyTime", System.currentTimeMillis() / 1000);
            reply.add("stars", new JsonArray());
            replies.add(reply);
            return reply(comment, reply, user);
        });
        server.route("comment/star_comment", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            return star(find(comments, request.fields.get("commentId")), user, request);
        });
        server.route("comment/star_reply", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            String replyId = request.fields.get("replyId");
            for (JsonElement comment : comments) {
                for (JsonElement reply : comment.getAsJsonObject().getAsJsonArray("replies")) {
                    if (reply.getAsJsonObject().get("id").getAsString().equals(replyId)) {
                        return star(reply.getAsJsonObject(), user, request);
                    }
                }
            }
            throw new ComicServer.Failure(400, "没有这条回复");
        });
    }

    /** a comment as the Comment bean reads it: count is its number of replies */
    private static JsonObject comment(JsonObject comment, JsonObject user) {
        JsonObject bean = starred(comment, user);
        bean.remove("replies");
        bean.addProperty("count", comment.getAsJsonArray("replies").size());
        return bean;
    }

    private static JsonObject reply(JsonObject comment, JsonObject reply, JsonObject user) {
        JsonObject bean = starred(reply, user);
        bean.add("commentId", comment.get("id"));
        return bean;
    }

    /** the item without its stars, with their count and whether this user is one of them */
    private static JsonObject starred(JsonObject item, JsonObject user) {
        JsonObject bean = item.deepCopy();
        JsonArray stars = bean.getAsJsonArray("stars");
        bean.remove("stars");
        bean.addProperty("likeCount", stars.size());
        bean.addProperty("isLike", user != null && stars.contains(user.get("id")) ? 1 : 0);
        return bean;
    }

    /** isLike "true" stars the item for this user, else takes the star back; the answer is the count */
    private static int star(JsonObject item, JsonObject user, ComicServer.Request request) {
        JsonArray stars = item.getAsJsonArray("stars");
        JsonPrimitive id = user.getAsJsonPrimitive("id");
        if (!"true".equals(request.fields.get("isLike"))) {
            stars.remove(id);
        } else if (!stars.contains(id)) {
            stars.add(id);
        }
        return stars.size();
    }

    /** the writer's id, name, avatar and VIP level, as prefix + Id / Name / Avatar ("user" or "from") */
    private static void author(JsonObject item, String prefix, JsonObject user) {
        item.add(prefix + "Id", user.get("id"));
        item.add(prefix + "Name", user.get("username"));
        item.addProperty(prefix + "Avatar", user.has("avatar") ? user.get("avatar").getAsString() : "");
        item.add("level", user.get("isvip"));
    }

    private static String content(ComicServer.Request request) {
        String content = request.fields.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            throw new ComicServer.Failure(400, "评论内容不能为空");
        }
        return content;
    }

    private static JsonObject find(JsonArray items, String id) {
        JsonObject item = HomeRoutes.find(items, "id", id);
        if (item == null) {
            throw new ComicServer.Failure(400, "评论不存在");
        }
        return item;
    }

    private static List<JsonObject> page(List<JsonObject> items, ComicServer.Request request) {
        int limit = number(request, "limit", 30);
        int from = (number(request, "page", 1) - 1) * limit;
        return from < 0 || from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + limit));
    }

    private static int number(ComicServer.Request request, String name, int otherwise) {
        try {
            return Integer.parseInt(request.fields.get(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
