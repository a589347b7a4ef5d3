/*
 * Bridge handler for the key "giveRewardInAdvance": init keeps the page's callback, and
 * dispatchReward later forwards a JSON response to it on the UI thread.
 */
package com.kwad.components.core.webview.bridge;

import com.kwad.sdk.core.webview.kwai.BridgeHandler;
import com.kwad.sdk.core.webview.kwai.CallBackFunction;
import com.kwad.sdk.utils.ThreadUtils;

public class GiveRewardInAdvanceHandler implements BridgeHandler {
	
	private CallBackFunction listener;
	
	@Override
	public void init(String pageUrl, CallBackFunction listener) {
		this.listener = listener;
	}
	
	public void dispatchReward(final com.kwad.sdk.core.response.kwai.JsonResponse reward) {
		// Before init supplies a callback, the reward is dropped; otherwise delivery is posted to
		// the UI thread, whatever thread calls this.
		if (listener != null) {
			ThreadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listener.onResult(reward);
				}
			});
		}
	}
	
	@Override
	public String getKey() {
		return "giveRewardInAdvance";
	}
	
	@Override
	public void onDestroy() {
	}
}
