package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask). There is no Alipay here: payV2
 * answers resultStatus "6001", the user left the payment and the order stays unpaid. Only a test may
 * make the user pay (userPays(true)): then, as Alipay's server would, it reports the trade of the
 * order string (out_trade_no, total_amount) as TRADE_SUCCESS to the order's notify_url and answers
 * "9000".
 */
public class PayTask {
    private static volatile boolean userPays;

    public PayTask(Activity activity) {
    }

    /** for tests: whether the user pays the orders handed to Alipay from now on */
    public static void userPays(boolean pays) {
        userPays = pays;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (!userPays) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
            return result;
        }
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        // Alipay's real notify also carries sign, sign_type, trade_no and other fields; this one
        // posts only these three, unsigned.
        String trade = "out_trade_no=" + URLEncoder.encode(order.get("out_trade_no"), StandardCharsets.UTF_8)
                + "&total_amount=" + URLEncoder.encode(order.get("total_amount"), StandardCharsets.UTF_8)
                + "&trade_status=TRADE_SUCCESS";
        try {
            HttpURLConnection notify = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            notify.setRequestMethod("POST");
            notify.setDoOutput(true);
            notify.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = notify.getOutputStream()) {
                out.write(trade.getBytes(StandardCharsets.UTF_8));
            }
            notify.getInputStream().close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", trade);
        return result;
    }
}
