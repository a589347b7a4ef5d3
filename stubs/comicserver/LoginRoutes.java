package comicserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Signing in on the comic-server replacement (app/binding/UserApi.java): sms codes that it issues and
 * keeps in "smsCodes" (sms_code, signed by the app with the MD5 of mobile and its scookie), sign-in by
 * code (login_sms, which registers a mobile seen for the first time), by password (login), a new
 * password by code (forget_password), a tourist (touris/login) and token refresh (refresh_token).
 * Every sign-in gives the user a fresh "token" that lasts TOKEN_LIFE ("tokenExpires"); ComicRoutes.user
 * finds the user by it until then. The answer is the user as the app's UserInfo bean reads it.
 */
final class LoginRoutes {
    static final long TOKEN_LIFE = 7L * 24 * 3600 * 1000;
    static final int REFUSED = 400;
    /** the code types the app sends: 4 to sign in, 2 for a forgotten password */
    static final int SIGN_IN = 4;
    static final int FORGOT_PASSWORD = 2;
    private static final String SCOOKIE = "VeERTbXBpTWpWdFNXcHdkV1JYZUhObVUzZzNTVzVTTldOSFZXbFBha2x6U1cxc2FtS";
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginRoutes() {
    }

    static void register(ComicServer server) {
        JsonObject state = server.state();
        JsonArray users = state.getAsJsonArray("users");
        state.add("smsCodes", new JsonObject());
        server.route("sms_code", request -> {
            String mobile = request.fields.getOrDefault("mobile", "");
            if (!mobile.matches("1[0-9]{10}")) {
                throw new ComicServer.Failure(REFUSED, "手机号格式不正确");
            }
            if (!md5(mobile + SCOOKIE).equals(request.fields.get("sign"))) {
                throw new ComicServer.Failure(REFUSED, "签名错误");
            }
            JsonObject code = new JsonObject();
            code.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
            code.addProperty("type", Integer.parseInt(request.fields.getOrDefault("type", "0")));
            state.getAsJsonObject("smsCodes").add(mobile, code);
            return null;
        });
        server.route("login_sms", request -> {
            String mobile = request.fields.get("mobile");
            useCode(state, mobile, SIGN_IN, request.fields.get("verify"));
            JsonObject user = user(users, "mobile", mobile);
            if (user == null) {
                user = newUser(users, "读者");
                user.addProperty("mobile", mobile);
            }
            return signIn(user);
        });
        server.route("login", request -> {
            JsonObject user = user(users, "mobile", request.fields.get("mobile"));
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(request.fields.get("password"))) {
                throw new ComicServer.Failure(REFUSED, "手机号或密码错误");
            }
            return signIn(user);
        });
        server.route("forget_password", request -> {
            String mobile = request.fields.get("mobile");
            useCode(state, mobile, FORGOT_PASSWORD, request.fields.get("verify"));
            JsonObject user = user(users, "mobile", mobile);
            if (user == null) {
                throw new ComicServer.Failure(REFUSED, "该手机号未注册");
            }
            user.addProperty("password", request.fields.get("password"));
            return null;
        });
        // touris/login: the tourist of this device's last token (ssid), else a new one
        server.route("touris/login", request -> {
            JsonObject user = user(users, "token", request.fields.getOrDefault("ssid", ""));
            if (user == null || !user.has("isTourist") || user.get("isTourist").getAsInt() != 1) {
                user = newUser(users, "游客");
                user.addProperty("isTourist", 1);
            }
            return signIn(user);
        });
        // refresh_token: a new token for this user's token, expired or not
        server.route("refresh_token", request -> {
            String token = request.fields.getOrDefault("token", "");
            JsonObject user = token.isEmpty() ? null : user(users, "token", token);
            if (user == null) {
                throw new ComicServer.Failure(ComicRoutes.NOT_LOGGED_IN, "请先登录");
            }
            return signIn(user).get("access_token").getAsString();
        });
    }

    /** whether the user's token is still good */
    static boolean valid(JsonObject user) {
        return !user.has("tokenExpires") || user.get("tokenExpires").getAsLong() > System.currentTimeMillis();
    }

    /** the code issued to mobile for this type, used up; refused when it is not that */
    static void useCode(JsonObject state, String mobile, int type, String verify) {
        JsonObject codes = state.getAsJsonObject("smsCodes");
        JsonElement code = mobile == null ? null : codes.get(mobile);
        if (code == null || code.getAsJsonObject().get("type").getAsInt() != type
                || !code.getAsJsonObject().get("code").getAsString().equals(verify)) {
            throw new ComicServer.Failure(REFUSED, "验证码错误");
        }
        codes.remove(mobile);
    }

    /** the user whose field has this value, or null */
    static JsonObject user(JsonArray users, String field, String value) {
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (user.has(field) && user.get(field).getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject newUser(JsonArray users, String name) {
        int id = 1;
        for (JsonElement user : users) {
            id = Math.max(id, user.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id));
        user.addProperty("username", name + id);
        user.addProperty("isvip", 0);
        user.addProperty("score", 0);
        user.addProperty("auto_buy", 0);
        user.addProperty("isTourist", 0);
        user.addProperty("adUnlocks", 5);
        user.add("follows", new JsonArray());
        user.add("bought", new JsonArray());
        user.add("read", new JsonArray());
        users.add(user);
        return user;
    }

    /** a fresh token for the user; the answer is the user as UserInfo */
    private static JsonObject signIn(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("tokenExpires", System.currentTimeMillis() + TOKEN_LIFE);
        return userInfo(user);
    }

    /** the user as the app's UserInfo reads it, with the user's token (a login's answer, my/ref_user's) */
    static JsonObject userInfo(JsonObject user) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"id", "username", "isvip", "vipetime", "score", "auto_buy", "privacyMode", "isTourist", "sex", "sign", "thumb"}) {
            if (user.has(field)) {
                bean.add(field, user.get(field));
            }
        }
        bean.add("idnumber", user.get("id"));
        bean.add("access_token", user.get("token"));
        return bean;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
