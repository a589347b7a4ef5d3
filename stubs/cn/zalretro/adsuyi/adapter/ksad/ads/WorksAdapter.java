// Stand-in for the ADSuyi Kuaishou adapter's internals: logs the app download of a Kuaishou download ad.
package cn.zalretro.adsuyi.adapter.ksad.ads;

import com.kwad.sdk.api.KsAppDownloadListener;

import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

public class WorksAdapter implements KsAppDownloadListener {
    public final KsNativeFeedAdapter adapter;

    public WorksAdapter(KsNativeFeedAdapter adapter) {
        this.adapter = adapter;
    }

    private void log(String state) {
        ADSuyiLogUtil.d("ksad download " + state + ", platformPosId: " + adapter.getPlatformPosId());
    }

    @Override
    public void onIdle() {
        log("idle");
    }

    @Override
    public void onDownloadStarted() {
        log("started");
    }

    @Override
    public void onProgressUpdate(int progress) {
        log("progress " + progress);
    }

    @Override
    public void onDownloadFinished() {
        log("finished");
    }

    @Override
    public void onDownloadFailed() {
        log("failed");
    }

    @Override
    public void onInstalled() {
        log("installed");
    }
}
