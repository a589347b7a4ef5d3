// Stand-in for the admobile SDK's parser of the ad server's answer (its format is the ad server stand-in's,
// admobileserver.AdmobileAdServer): {"code": 0, "data": {key, title, content, img, landing, deeplink, showUrls, clickUrls,
// video?: {url, startUrls, completeUrls, closeUrls, rewardUrls}, app?: {name, version, developer, permissions, privacy, icon,
// packageName, downloadUrl, startUrls, finishUrls, installUrls}}}. A video answer makes a draw or reward video ad
// (NativeDrawAd, NativeRewardAd, in the tree) as asked; an answer with an app is an app-download ad.
package zalverio.library.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zalverio.library.ad.nativead.AdInfo;
import zalverio.library.ad.nativead.NativeDrawAd;
import zalverio.library.ad.nativead.NativeRewardAd;
import zalverio.library.download.task.DownloadInfo;

public final class AdParser {
    private AdParser() {
    }

    private static List<String> list(JSONObject json, String name) {
        List<String> list = new ArrayList<>();
        JSONArray array = json == null ? null : json.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /** 没有广告或解析不了为 null */
    public static AdInfo parse(String rsp, boolean rewardVod, boolean fullScreen, boolean drawVideo,
                               boolean rewardVodDirection, int rewardVodSkipTime, boolean mute) {
        try {
            JSONObject answer = new JSONObject(rsp);
            JSONObject ad = answer.optJSONObject("data");
            if (answer.optInt("code", -1) != 0 || ad == null) {
                return null;
            }
            String key = ad.getString("key");
            String title = ad.optString("title");
            String content = ad.optString("content");
            String img = ad.optString("img");
            List<String> clickUrls = list(ad, "clickUrls");
            List<String> showUrls = list(ad, "showUrls");
            JSONObject video = ad.optJSONObject("video");
            AdInfo info;
            if (drawVideo && video != null) {
                NativeDrawAd draw = new NativeDrawAd(key, null, clickUrls, showUrls, title, content, null, null, null, null, img,
                        null, null, false, null, null, 0, null);
                draw.initAd(video.optString("url"), System.currentTimeMillis(), 0, list(video, "startUrls"), null, null, null,
                        null, list(video, "completeUrls"), null, null);
                info = draw;
            } else if (rewardVod && video != null) {
                NativeRewardAd reward = new NativeRewardAd(key, null, clickUrls, showUrls, title, content, null, null, null, null,
                        img, null, null, false, null, null, 0, null);
                reward.initRewardData(video.optString("url"), null, list(video, "closeUrls"), list(video, "rewardUrls"),
                        list(video, "startUrls"), clickUrls);
                reward.setRewardType(rewardVodDirection ? 1 : 0);
                reward.setSkippable(rewardVodSkipTime > 0);
                reward.setRewardDuration(rewardVodSkipTime);
                reward.setMuted(mute);
                info = reward;
            } else {
                info = new AdInfo(key, null, clickUrls, showUrls, title, content, null, null, null, null, img, null, null, false,
                        null, null, 0, null);
            }
            info.setVideoUrl(video == null ? null : video.optString("url"));
            info.setLandingPageUrl(ad.optString("landing"));
            info.setDeeplink(ad.optString("deeplink"));
            JSONObject app = ad.optJSONObject("app");
            if (app != null) {
                info.setDownloadInfo(new DownloadInfo(app.optString("name"), app.optString("version"), app.optString("developer"),
                        app.optString("permissions"), app.optString("privacy"), app.optString("icon"),
                        app.optString("packageName"), app.optString("downloadUrl"), showUrls, clickUrls,
                        list(app, "startUrls"), list(app, "finishUrls"), list(app, "installUrls")));
            }
            return info;
        } catch (Exception e) {
            LogUtil.log("广告数据解析失败: " + e);
            return null;
        }
    }
}
