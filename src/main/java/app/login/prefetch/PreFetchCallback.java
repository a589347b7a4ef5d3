/*
 * Handles the result of a pre-fetch request. On a successful reply it parses the response as JSON,
 * stores the fakeMobile and accessCode values with an expiry time through SdkUtils, and reports
 * success to the shared PreFetchReporter; every other outcome is reported as a failure. Each
 * report carries the session id, request type and timing values captured at construction, and
 * elapsed time is measured against startTime.
 */
package app.login.prefetch;

import android.os.SystemClock;

import app.core.util.SdkUtils;
import app.text.util.StringHelper;
import app.util.Logger;

import com.sdk.base.api.CallBack;

import org.json.JSONObject;

public class PreFetchCallback implements CallBack<Object> {

    public final PreFetchReporter reporter;
    public final String sessionId;
    public final int requestType;
    /**
     * Must come from SystemClock.uptimeMillis(), because each report subtracts it from that clock
     * to get the elapsed time; a value from another clock makes the duration meaningless.
     */
    public final long startTime;
    public final long timeoutMillis;
    public final long deadlineMillis;

    public PreFetchCallback(PreFetchReporter reporter, String sessionId, int requestType,
                            long startTime, long timeoutMillis, long deadlineMillis) {
        this.reporter = reporter;
        this.sessionId = sessionId;
        this.requestType = requestType;
        this.startTime = startTime;
        this.timeoutMillis = timeoutMillis;
        this.deadlineMillis = deadlineMillis;
    }

    @Override
    public void onSuccess(int _code, String _msg, int _status, Object _response, String _seq) {
        try {
            if (_code == 0) {
                // A null _response, or a body that is not a JSON object, throws here and ends in
                // the catch block, where it is reported as 1014.
                JSONObject resJo = new JSONObject(_response.toString());
                String fm = resJo.optString("fakeMobile");
                String ac = resJo.optString("accessCode");
                if (SdkUtils.isNotEmpty(fm) && SdkUtils.isNotEmpty(ac)) {
                    // The stored value is taken as seconds, with 1800 passed as the fallback: 1800
                    // * 1000 added to the current wall-clock time puts timeend 30 minutes ahead.
                    long vt = SdkUtils.getLong(reporter.context, "cuccPreFlag", 1800L);
                    SdkUtils.putLong(reporter.context, "timeend", System.currentTimeMillis() + (vt * 1000L));
                    SdkUtils.putString(reporter.context, "cucc_fakeMobile", fm);
                    SdkUtils.putString(reporter.context, "cucc_accessCode", ac);
                    // Code 1022 is the success code passed both to buildMessage and to
                    // reportSuccess.
                    int failcode = 1022;
                    reporter.reportSuccess(failcode, sessionId,
                            SdkUtils.buildMessage(failcode, "预取号成功", "预取号成功"), "", sessionId,
                            requestType, SystemClock.uptimeMillis() - startTime, timeoutMillis, deadlineMillis,
                            false, "预取号成功");
                } else {
                    reporter.reportFailure(1023, sessionId,
                            SdkUtils.buildMessage(_status, _msg, "_code=" + _code
                                    + "_msg=" + _msg
                                    + "_status=" + _status
                                    + "_response=" + _response
                                    + "_seq=" + _seq), requestType, _status + "", _msg,
                            SystemClock.uptimeMillis() - startTime, timeoutMillis, deadlineMillis, false);
                }
            } else {
                reporter.reportFailure(1023, sessionId,
                        SdkUtils.buildMessage(_status, _msg, "_code=" + _code
                                + "_msg=" + _msg
                                + "_status=" + _status
                                + "_response=" + _response
                                + "_seq=" + _seq), requestType, _status + "", _msg,
                        SystemClock.uptimeMillis() - startTime, timeoutMillis, deadlineMillis, false);
            }
        } catch (Exception e) {
            // Any exception while parsing, storing or reporting is reported as 1014, with the
            // exception's simple class name as the reason text.
            e.printStackTrace();
            e.toString();
            int logLevel = Logger.level;
            int exceptionType = 1014;
            String simpleName = e.getClass().getSimpleName();
            reporter.reportFailure(exceptionType, sessionId,
                    StringHelper.exceptionMessage(e, StringHelper.newBuilder("mOperatePreCUCC--Exception_e="),
                            exceptionType, simpleName), requestType, exceptionType + "",
                    e.getClass().getSimpleName(),
                    SystemClock.uptimeMillis() - startTime, timeoutMillis, deadlineMillis, false);
        }
    }

    @Override
    public void onFailed(int _code, int _status, String _msg, String _seq) {
        // A transport-level failure is reported as 1023, like a rejected reply, but the message
        // has no response field because there is none here.
        reporter.reportFailure(1023, sessionId,
                SdkUtils.buildMessage(_status, _msg, "_code=" + _code
                        + "_msg=" + _msg
                        + "_status=" + _status
                        + "_seq=" + _seq), requestType,
                StringHelper.concat(_status, ""),
                _msg,
                SystemClock.uptimeMillis() - startTime, timeoutMillis, deadlineMillis, false);
    }

}
