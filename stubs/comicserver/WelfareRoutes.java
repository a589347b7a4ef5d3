package comicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * Welfare on the comic-server replacement (app/binding/MyApi.java, PopupApi.java): the tasks and their
 * gold, the daily sign-in, coupons and the main screen's popup, kept per user (the seed's "users"; a
 * user's gold is "score") over the seed's "welfare" rules.
 * <ul>
 * <li>task/list: the seed's tasks ("novice" once, "normal" again each day) with this user's progress;
 * complete_status 0 not done, 1 done and its gold not collected, 2 collected.</li>
 * <li>task/finishTask: one more completion of a task (1006 when it is already done).</li>
 * <li>task/addGold: the gold of a done task (doubled when welfare is "1"); 1004 not done, 1005 collected.</li>
 * <li>my/sign_detail, my/sign: the days signed in a row, today's and tomorrow's gold from the seed's
 * signScores (a cycle of 7 days), the user's gold; signing twice a day answers 1007.</li>
 * <li>my/coupon: the user's coupon of a type, given once from the seed's couponOffers and valid for its
 * hours; my/user_coupon: the coupon of that type that the user holds (none when it has expired).</li>
 * <li>popup/index, popup/get_content: the popup is on for a user who has not seen it within its
 * intervalTime seconds; fetching the content counts as seeing it.</li>
 * <li>download/...: the small file that the download-an-app task fetches.</li>
 * </ul>
 */
final class WelfareRoutes {
    static final String DOWNLOADS = "download/";
    static final int NOT_DONE = 1004;
    static final int COLLECTED = 1005;
    static final int ALREADY_DONE = 1006;
    static final int ALREADY_SIGNED = 1007;

    private WelfareRoutes() {
    }

    static void register(ComicServer server) {
        server.file(DOWNLOADS, "application/vnd.android.package-archive", WelfareRoutes::download);
        JsonObject state = server.state();
        JsonObject rules = state.getAsJsonObject("welfare");
        server.route("task/list", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            JsonObject answer = new JsonObject();
            answer.add("novice", new JsonArray());
            answer.add("normal", new JsonArray());
            for (JsonElement element : rules.getAsJsonArray("tasks")) {
                JsonObject task = element.getAsJsonObject().deepCopy();
                JsonObject progress = progress(user, task);
                int num = progress.get("num").getAsInt();
                int status = progress.get("collected").getAsBoolean() ? 2 : num >= task.get("max_num").getAsInt() ? 1 : 0;
                task.addProperty("complete_num", num);
                task.addProperty("complete_status", status);
                task.addProperty("msg", status == 0 ? "去完成" : status == 1 ? "领取" : "已领取");
                answer.getAsJsonArray(task.remove("group").getAsString()).add(task);
            }
            return answer;
        });
        server.route("task/finishTask", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            JsonObject task = task(rules, request.fields.get("taskId"));
            JsonObject progress = progress(user, task);
            int max = task.get("max_num").getAsInt();
            if (progress.get("num").getAsInt() >= max) {
                throw new ComicServer.Failure(ALREADY_DONE, "任务已完成");
            }
            progress.addProperty("num", progress.get("num").getAsInt() + 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("taskId", task.get("task_id").getAsString());
            answer.addProperty("completeNum", progress.get("num").getAsInt());
            answer.addProperty("maxNumn", max);
            answer.addProperty("timestemp", System.currentTimeMillis() / 1000);
            return answer;
        });
        server.route("task/addGold", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            JsonObject task = task(rules, request.fields.get("taskId"));
            JsonObject progress = progress(user, task);
            if (progress.get("collected").getAsBoolean()) {
                throw new ComicServer.Failure(COLLECTED, "奖励已领取");
            }
            if (progress.get("num").getAsInt() < task.get("max_num").getAsInt()) {
                throw new ComicServer.Failure(NOT_DONE, "任务未完成");
            }
            int gold = task.get("gold").getAsInt() * ("1".equals(request.fields.get("welfare")) ? 2 : 1);
            progress.addProperty("collected", true);
            user.addProperty("score", user.get("score").getAsInt() + gold);
            return gold;
        });
        server.route("my/sign_detail", request -> signIn(rules, ComicRoutes.loggedIn(state, request), 0));
        server.route("my/sign", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            LocalDate today = LocalDate.now();
            String last = user.has("lastSign") ? user.get("lastSign").getAsString() : "";
            if (last.equals(today.toString())) {
                throw new ComicServer.Failure(ALREADY_SIGNED, "今日已签到");
            }
            int days = last.equals(today.minusDays(1).toString()) ? user.get("signDays").getAsInt() + 1 : 1;
            int gold = score(rules, days) * ("1".equals(request.fields.get("welfare")) ? 2 : 1);
            user.addProperty("signDays", days);
            user.addProperty("lastSign", today.toString());
            user.addProperty("score", user.get("score").getAsInt() + gold);
            return signIn(rules, user, gold);
        });
        server.route("my/coupon", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            int type = Integer.parseInt(request.fields.getOrDefault("type", "0"));
            if (coupon(user, type, false) == null) {
                JsonObject offer = HomeRoutes.find(rules.getAsJsonArray("couponOffers"), "type", String.valueOf(type));
                if (offer != null) {
                    JsonObject coupon = new JsonObject();
                    coupon.addProperty("type", type);
                    coupon.addProperty("amount", offer.get("amount").getAsInt());
                    coupon.addProperty("expires", now() + offer.get("hours").getAsLong() * 3600);
                    user.getAsJsonArray("coupons").add(coupon);
                }
            }
            return couponInfo(user, type);
        });
        server.route("my/user_coupon", request -> couponInfo(ComicRoutes.loggedIn(state, request),
                Integer.parseInt(request.fields.getOrDefault("type", "0"))));
        server.route("popup/index", request -> {
            JsonObject popup = rules.getAsJsonObject("popup");
            JsonObject user = ComicRoutes.user(state, request);
            boolean seen = user != null && user.has("popupSeen")
                    && now() - user.get("popupSeen").getAsLong() < popup.get("intervalTime").getAsLong();
            JsonObject answer = new JsonObject();
            answer.addProperty("status", seen ? 0 : popup.get("status").getAsInt());
            answer.add("intervalTime", popup.get("intervalTime"));
            return answer;
        });
        server.route("popup/get_content", request -> {
            JsonObject user = ComicRoutes.user(state, request);
            if (user != null) {
                user.addProperty("popupSeen", now());
            }
            JsonObject content = rules.getAsJsonObject("popup").getAsJsonObject("content").deepCopy();
            content.addProperty("cover", server.baseUrl() + content.get("cover").getAsString());
            return content;
        });
    }

    /** the file of the download-an-app task: a small stand-in for the app's package */
    static byte[] download(String path) {
        return ("PK stand-in package " + path).getBytes(StandardCharsets.UTF_8);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject task(JsonObject rules, String id) {
        JsonObject task = HomeRoutes.find(rules.getAsJsonArray("tasks"), "task_id", id);
        if (task == null) {
            throw new ComicServer.Failure(400, "没有这个任务");
        }
        return task;
    }

    /** the user's progress on a task: completions and whether its gold is collected; a daily task starts afresh each day */
    private static JsonObject progress(JsonObject user, JsonObject task) {
        if (!user.has("tasks")) {
            user.add("tasks", new JsonObject());
        }
        JsonObject tasks = user.getAsJsonObject("tasks");
        String id = task.get("task_id").getAsString();
        String day = "normal".equals(task.get("group").getAsString()) ? LocalDate.now().toString() : "";
        if (!tasks.has(id) || !tasks.getAsJsonObject(id).get("day").getAsString().equals(day)) {
            JsonObject progress = new JsonObject();
            progress.addProperty("num", 0);
            progress.addProperty("collected", false);
            progress.addProperty("day", day);
            tasks.add(id, progress);
        }
        return tasks.getAsJsonObject(id);
    }

    /** the gold of the n-th day in a row (the scores go round every 7 days) */
    private static int score(JsonObject rules, int day) {
        JsonArray scores = rules.getAsJsonArray("signScores");
        return scores.get((day - 1) % scores.size()).getAsInt();
    }

    /** SignIn as the app reads it: currentScore is today's gold (what this sign-in gave, when one did) */
    private static JsonObject signIn(JsonObject rules, JsonObject user, int gold) {
        LocalDate today = LocalDate.now();
        String last = user.has("lastSign") ? user.get("lastSign").getAsString() : "";
        boolean signedToday = last.equals(today.toString());
        int days = signedToday || last.equals(today.minusDays(1).toString()) ? user.get("signDays").getAsInt() : 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", user.get("id").getAsString());
        answer.addProperty("days", days);
        answer.addProperty("score", user.get("score").getAsInt());
        answer.addProperty("todaySign", signedToday ? 1 : 0);
        answer.addProperty("currentScore", gold > 0 ? gold : score(rules, signedToday ? days : days + 1));
        answer.addProperty("nextScore", String.valueOf(score(rules, days + (signedToday ? 1 : 2))));
        answer.add("scoreList", rules.getAsJsonArray("signScores"));
        return answer;
    }

    /** the user's coupon of a type (with expired ones when asked) */
    private static JsonObject coupon(JsonObject user, int type, boolean validOnly) {
        if (!user.has("coupons")) {
            user.add("coupons", new JsonArray());
        }
        for (JsonElement element : user.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get("type").getAsInt() == type && (!validOnly || coupon.get("expires").getAsLong() > now())) {
                return coupon;
            }
        }
        return null;
    }

    /** CouponInfo as the app reads it: the coupon with its remaining seconds, or none */
    private static JsonObject couponInfo(JsonObject user, int type) {
        JsonObject answer = new JsonObject();
        JsonObject coupon = coupon(user, type, true);
        if (coupon != null) {
            JsonObject shown = new JsonObject();
            shown.addProperty("amount", coupon.get("amount").getAsInt());
            shown.addProperty("remainTime", coupon.get("expires").getAsLong() - now());
            answer.add("coupon", shown);
        }
        return answer;
    }
}
