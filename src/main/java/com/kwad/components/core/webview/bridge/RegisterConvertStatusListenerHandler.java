/*
 * Bridge handler for the key "registerConvertStatusListener": init keeps the page's callback,
 * dispatchStatus forwards JSON status responses to it on the UI thread, and onDestroy drops it.
 */
package com.kwad.components.core.webview.bridge;

import com.kwad.sdk.core.webview.kwai.BridgeHandler;
import com.kwad.sdk.core.webview.kwai.CallBackFunction;
import com.kwad.sdk.utils.ThreadUtils;

public class RegisterConvertStatusListenerHandler implements BridgeHandler {
	
	private CallBackFunction listener;
	
	@Override
	public void init(String pageUrl, CallBackFunction listener) {
		this.listener = listener;
	}
	
	/**
	 * A status sent before init, or after onDestroy, is discarded.
	 */
	public void dispatchStatus(final com.kwad.sdk.core.response.kwai.JsonResponse status) {
		if (listener != null) {
			ThreadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listener.onResult(status);
				}
			});
		}
	}
	
	@Override
	public String getKey() {
		return "registerConvertStatusListener";
	}
	
	@Override
	public void onDestroy() {
		// Once the callback is cleared, later dispatchStatus calls do nothing until init sets a
		// new one.
		listener = null;
	}
}
