package comicserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * Pay, VIP and wallet on the comic-server replacement (app/binding/PayApi.java, UserApi.java): the
 * offers of the seed's "payItems" (type 1 VIP, 2 gold, 3 the upgrade to lifetime VIP), the cashier's
 * pay methods ("counters"), orders and their status. An order is created unpaid; it becomes paid
 * only when the pay platform reports it to pay/notify (the pay SDK stand-in does, when a test has
 * made its user pay). A paid VIP order sets the user's isvip to the offer's level and extends
 * vipetime by its expiry_date days (lifetime, 7, has none and is kept); a paid gold order adds its
 * gold (the title) and send_coin to the user's score.
 */
final class PayRoutes {
    static final int LIFETIME_VIP = 7;

    private static final Gson GSON = new Gson();

    private PayRoutes() {
    }

    static void register(ComicServer server) {
        JsonObject state = server.state();
        JsonArray items = state.getAsJsonArray("payItems");
        JsonArray orders = state.getAsJsonArray("orders");
        // pay/list: the offers of one type
        server.route("pay/list", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement item : items) {
                if (item.getAsJsonObject().get("type").getAsString().equals(request.fields.get("type"))) {
                    answer.add(item);
                }
            }
            return answer;
        });
        // display/list: the upgrade offer shown to a limited-time VIP
        server.route("display/list", request -> HomeRoutes.find(items, "type", "3"));
        // order/desk: the pay methods for one offer, encoded as the app reads them
        server.route("order/desk", request -> {
            item(items, request.fields.get("str"));
            return ComicServer.encode(GSON.toJson(state.getAsJsonArray("counters")));
        });
        // order/pay: a new unpaid order of this user; the answer is the order as the pay SDK takes it
        server.route("order/pay", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            JsonObject item = item(items, request.fields.get("id"));
            if (HomeRoutes.find(state.getAsJsonArray("counters"), "type", request.fields.get("pay_type")) == null) {
                throw new ComicServer.Failure(400, "暂不支持该支付方式");
            }
            JsonObject order = new JsonObject();
            order.addProperty("no", String.format("P%06d", orders.size() + 1));
            order.addProperty("user", user.get("id").getAsString());
            order.addProperty("item", item.get("id").getAsString());
            order.addProperty("comic_id", request.fields.getOrDefault("comic_id", ""));
            order.addProperty("pay_type", request.fields.get("pay_type"));
            order.addProperty("amount", item.get("price").getAsString());
            order.addProperty("status", 0);
            orders.add(order);
            return "out_trade_no=" + order.get("no").getAsString()
                    + "&total_amount=" + order.get("amount").getAsString()
                    + "&subject=" + URLEncoder.encode(item.get("title").getAsString(), StandardCharsets.UTF_8)
                    + "&notify_url=" + URLEncoder.encode(server.baseUrl() + "pay/notify", StandardCharsets.UTF_8);
        });
        // pay/orderStatus: the status of this user's latest order (1 paid, 0 not)
        server.route("pay/orderStatus", request -> {
            String userId = ComicRoutes.loggedIn(state, request).get("id").getAsString();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (order.get("user").getAsString().equals(userId)) {
                    JsonObject result = new JsonObject();
                    result.addProperty("status", order.get("status").getAsInt());
                    return result;
                }
            }
            throw new ComicServer.Failure(400, "没有订单");
        });
        // pay/notify: the pay platform's report of a paid trade (not called by the app)
        server.route("pay/notify", request -> {
            JsonObject order = HomeRoutes.find(orders, "no", request.fields.get("out_trade_no"));
            if (order == null || !order.get("amount").getAsString().equals(request.fields.get("total_amount"))) {
                throw new ComicServer.Failure(400, "订单不符");
            }
            if ("TRADE_SUCCESS".equals(request.fields.get("trade_status")) && order.get("status").getAsInt() == 0) {
                order.addProperty("status", 1);
                JsonObject user = HomeRoutes.find(state.getAsJsonArray("users"), "id", order.get("user").getAsString());
                deliver(user, item(items, order.get("item").getAsString()));
            }
            return "success";
        });
        // my/ref_user: the logged-in user as the app keeps it
        server.route("my/ref_user", request -> LoginRoutes.userInfo(ComicRoutes.loggedIn(state, request)));
    }

    private static JsonObject item(JsonArray items, String id) {
        JsonObject item = HomeRoutes.find(items, "id", id);
        if (item == null) {
            throw new ComicServer.Failure(400, "没有这个商品");
        }
        return item;
    }

    /** what a paid order gives its user */
    private static void deliver(JsonObject user, JsonObject item) {
        if (item.get("type").getAsInt() == 2) {
            int send = item.has("send_coin") ? item.get("send_coin").getAsInt() : 0;
            user.addProperty("score", user.get("score").getAsInt() + item.get("title").getAsInt() + send);
            return;
        }
        if (user.get("isvip").getAsInt() != LIFETIME_VIP) {
            user.addProperty("isvip", item.get("isvip").getAsInt());
        }
        if (item.has("expiry_date")) {
            LocalDate today = LocalDate.now();
            LocalDate from = user.has("vipetime") ? LocalDate.parse(user.get("vipetime").getAsString()) : today;
            user.addProperty("vipetime", (from.isAfter(today) ? from : today).plusDays(item.get("expiry_date").getAsInt()).toString());
        }
    }
}
