// Stand-in for the admobile SDK's rewarded-video Activity: plays the video (AdmobileVideoView, in the tree) for the reward
// listener registered under the ad's key (RewardListenerRegistry, in the tree); its start is the ad's show, its end earns the
// reward and brings up RewardVodDialog (in the tree), whose close ends the ad and whose button clicks it. Reports go through
// the ad's RewardTracker. The inner notice ad is never shown over it.
package zalverio.library.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import zalverio.library.ad.listener.IAdmobileRewardListener;
import zalverio.library.ad.nativead.NativeRewardAd;
import zalverio.library.info.RewardListenerRegistry;
import zalverio.library.widget.AdmobileVideoView;
import zalverio.library.widget.dialog.RewardVodDialog;

public class AdmobileRewardVodActivity extends Activity implements AdmobileVideoView.VideoListener {
    private IAdmobileRewardListener listener;
    private NativeRewardAd ad;
    private AdmobileVideoView videoView;
    private RewardVodDialog dialog;
    private boolean shown;

    public static void start(Context context, String key, String url, String title, String content, String imageUrl,
                             boolean landscape, boolean muted, int rewardDuration, boolean skippable) {
        context.startActivity(new Intent(context, AdmobileRewardVodActivity.class).putExtra("key", key).putExtra("url", url)
                .putExtra("title", title).putExtra("content", content).putExtra("imageUrl", imageUrl)
                .putExtra("landscape", landscape).putExtra("muted", muted).putExtra("rewardDuration", rewardDuration)
                .putExtra("skippable", skippable));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        listener = RewardListenerRegistry.getInstance().getListener(intent.getStringExtra("key"));
        if (listener == null) {
            finish();
            return;
        }
        ad = (NativeRewardAd) listener.getAdmNativeRewardAd();
        setRequestedOrientation(intent.getBooleanExtra("landscape", false)
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        boolean muted = intent.getBooleanExtra("muted", false);
        videoView = new AdmobileVideoView(this, intent.getStringExtra("url"), false, muted, false);
        videoView.setAdmobileVideoListener(this);
        setContentView(videoView);
        videoView.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pauseVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resumeVideo();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onVideoPrepared(long duration) {
        if (!shown) {
            shown = true;
            ad.getRewardTracker().reportShow(ad.getShowUrls());
            listener.onAdExposure();
        }
    }

    @Override
    public void onVideoCompletion() {
        listener.onVideoCompleted();
        ad.getRewardTracker().reportReward(ad.getRewardUrls());
        listener.onAdReward();
        Intent intent = getIntent();
        dialog = new RewardVodDialog(this, intent.getStringExtra("imageUrl"), intent.getStringExtra("title"),
                intent.getStringExtra("content"), null, v -> closeAd(), v -> {
                    listener.onAdClick();
                    ad.adClick(v, true);
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void closeAd() {
        dialog.dismiss();
        ad.reportAdClose();
        listener.onAdClose();
        finish();
    }

    @Override
    public void onVideoPosition(int position, int duration) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public boolean onVideoInfoChanged(int what, int extra) {
        return false;
    }

    @Override
    public void onVideoError() {
        listener.onVideoError();
        finish();
    }
}
