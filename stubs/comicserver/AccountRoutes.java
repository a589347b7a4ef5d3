package comicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The account of the logged-in user on the comic-server replacement (app/binding/UserApi.java and
 * MyApi.java): account safety (my/safe), the bound mobile (my/replay_mobile, with a code of type 3 sent
 * to the new mobile), QQ / WeChat bindings (my/bind_third_login, my/unbind), the password (my/set_password
 * when there is none yet, my/edit_password with a code of type 4 sent to the bound mobile), the request to
 * cancel the account (my/logout, its reason kept), logging out (logout: the token is dropped) and the
 * profile (my/edit_info, my/upload_headpic). Codes are LoginRoutes' (issued by sms_code, used up when
 * checked). A user keeps "mobile", "password", "qqId", "weixinId", "sex", "sign", "thumb", "cancelReason".
 */
final class AccountRoutes {
    /** the code type the app sends to bind a mobile */
    static final int BIND_MOBILE = 3;

    private AccountRoutes() {
    }

    static void register(ComicServer server) {
        JsonObject state = server.state();
        JsonArray users = state.getAsJsonArray("users");
        server.route("my/safe", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            JsonObject safe = new JsonObject();
            safe.add("mobile", user.get("mobile"));
            safe.addProperty("bindMobile", user.has("mobile") ? 1 : 0);
            safe.addProperty("isPwd", user.has("password") ? 1 : 0);
            safe.addProperty("bindQQ", user.has("qqId") ? 1 : 0);
            safe.addProperty("bindWechat", user.has("weixinId") ? 1 : 0);
            return safe;
        });
        server.route("my/replay_mobile", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            String mobile = request.fields.get("mobile");
            LoginRoutes.useCode(state, mobile, BIND_MOBILE, request.fields.get("verify"));
            JsonObject owner = LoginRoutes.user(users, "mobile", mobile);
            if (owner != null && owner != user) {
                throw new ComicServer.Failure(LoginRoutes.REFUSED, "该手机号已绑定其他账号");
            }
            user.addProperty("mobile", mobile);
            return null;
        });
        server.route("my/bind_third_login", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            String qq = request.fields.getOrDefault("qq_id", "");
            String field = qq.isEmpty() ? "weixinId" : "qqId";
            String id = qq.isEmpty() ? request.fields.getOrDefault("weixin_id", "") : qq;
            if (id.isEmpty()) {
                throw new ComicServer.Failure(LoginRoutes.REFUSED, "授权失败");
            }
            JsonObject owner = LoginRoutes.user(users, field, id);
            if (owner != null && owner != user) {
                throw new ComicServer.Failure(LoginRoutes.REFUSED, "该账号已绑定其他用户");
            }
            user.addProperty(field, id);
            return null;
        });
        server.route("my/unbind", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            String type = request.fields.getOrDefault("type", "");
            String field = type.equals("qq") ? "qqId" : type.equals("weixin") ? "weixinId" : null;
            if (field == null || !user.has(field)) {
                throw new ComicServer.Failure(LoginRoutes.REFUSED, "未绑定");
            }
            user.remove(field);
            return null;
        });
        server.route("my/set_password", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            if (!user.has("mobile")) {
                throw new ComicServer.Failure(LoginRoutes.REFUSED, "请先绑定手机号");
            }
            if (user.has("password")) {
                throw new ComicServer.Failure(LoginRoutes.REFUSED, "已设置密码");
            }
            user.addProperty("password", request.fields.get("password"));
            return null;
        });
        server.route("my/edit_password", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            String mobile = user.has("mobile") ? user.get("mobile").getAsString() : null;
            LoginRoutes.useCode(state, mobile, LoginRoutes.SIGN_IN, request.fields.get("verify"));
            user.addProperty("password", request.fields.get("password"));
            return null;
        });
        server.route("my/logout", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            String reason = request.fields.getOrDefault("reason", "").trim();
            if (reason.isEmpty()) {
                throw new ComicServer.Failure(LoginRoutes.REFUSED, "请填写注销原因");
            }
            user.addProperty("cancelReason", reason);
            return null;
        });
        server.route("logout", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            user.remove("token");
            user.remove("tokenExpires");
            return null;
        });
        server.route("my/edit_info", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            user.addProperty("username", request.fields.get("nickname"));
            user.addProperty("sex", Integer.parseInt(request.fields.getOrDefault("sex", "0")));
            user.addProperty("sign", request.fields.getOrDefault("sign", ""));
            return null;
        });
        server.route("my/upload_headpic", request -> {
            JsonObject user = ComicRoutes.loggedIn(state, request);
            user.addProperty("thumb", request.fields.get("url"));
            return null;
        });
    }
}
