/*
 * Lazily creates one shared manager that holds the WeChat open SDK API object and references to a
 * Context. getInstance builds it with double-checked locking on lock, so only the first caller's
 * Context is used and later Context arguments are ignored. encodeParam URL-encodes values, and
 * showToast shows a message while the held Context is still alive.
 */
package app.wxapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class SdkManager {

	public static SdkManager instance;
	public static Object lock = new Object();
	public ResultListener listener;
	public WeakReference<Context> contextRef;
	public IWXAPI wxApi;
	public ContextHolder holder;

	public SdkManager(Context context) {
		contextRef = new WeakReference<>(context);
		wxApi = WXAPIFactory.createWXAPI(context, null);
		// The holder keeps the application Context, while contextRef keeps the Context exactly as
		// passed in.
		holder = new ContextHolder(context.getApplicationContext());
	}

	public static SdkManager getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new SdkManager(context);
				}
			}
		}
		return instance;
	}

	public String encodeParam(String name) {
		if (TextUtils.isEmpty(name)) {
			String Msg = "URLEncoded Empty error:" + name;
			Log.e("SdkManager", Msg);
			// Empty or null input returns the same empty string as an encoding failure, so callers
			// cannot tell the two cases apart.
			return "";
		}
		try {
			String param = new String(name.getBytes(), "UTF-8");
			// For example "a b" becomes "a+b", since URLEncoder encodes a space as a plus sign.
			return URLEncoder.encode(param, "UTF-8");
		} catch (Exception e) {
			String Msg = "URLEncoded error:" + name;
			Log.e("SdkManager", Msg, e);
			return "";
		}
	}

	public final void showToast(String content) {
		Context context = contextRef.get();
		// Nothing is shown once the Context has been garbage collected.
		if (context != null) {
			Toast.makeText(context, content, Toast.LENGTH_LONG).show();
		}
	}


}
