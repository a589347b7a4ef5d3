// Stand-in for the admobile SDK's landing-page Activity, on the SDK's BaseWebActivity (in the tree): shows the page of an ad
// that was clicked (extra "url"), its loads reported under the ad's key (WebConfig); a download linked from the page is handed
// to the system. The inner notice ad is never shown over it.
package zalverio.library.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import zalverio.library.detail.BaseWebActivity;
import zalverio.library.detail.BridgeController;
import zalverio.library.detail.WebConfig;

public class AdDetailActivity extends BaseWebActivity {

    public static void start(Context context, String url, String channel) {
        context.startActivity(new Intent(context, AdDetailActivity.class).putExtra("url", url).putExtra("channel", channel)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public String getWebUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public BridgeController createController() {
        return new BridgeController();
    }

    @Override
    public WebConfig createWebConfig() {
        return new WebConfig(getIntent().getStringExtra("channel"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUrl();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
