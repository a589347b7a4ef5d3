/*
 * Looks up the user's province and city by downloading the page named in the configured IP rule
 * and matching its HTML against the rule's province and city patterns. run stores both results in
 * UserSession, as null when they are missing or on error, and then invokes onComplete. The fetch
 * is a blocking network call, so run must execute off the Android main thread, and onComplete runs
 * on that same worker thread.
 */
package app.ads;

import app.state2.UserSession;

import com.fendedex.comic.mvvm.model.bean.Config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import app.image.GlideImageLoader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/** 异步获取用户 IP 地区(IP 规则驱动:URL + 正则)并回调 */
public final class IpLocationTask implements Runnable {

    public final Function0 onComplete;

    public IpLocationTask(Function0 onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        Config.IpRegular ipRegular = UserSession.config.getIpRegular();
        String province = null;
        String cityName = null;
        if (ipRegular != null) {
            String url = ipRegular.getUrl();
            if (url != null) {
                try {
                    // Any failure in the download or the matching is caught and printed. Values
                    // set before the failure are kept, so the province may already be stored when
                    // the city step fails.
                    Document doc = Jsoup.connect(url).get();
                    String content = doc.html();

                    String prov = ipRegular.getProv();
                    if (prov != null) {
                        Regex regex = new Regex(prov);
                        Intrinsics.checkNotNullExpressionValue(content, "content");
                        // Group values of every match are collected in order into one list. Index
                        // 0 is the first match's whole text and index 1 is its first capture
                        // group; with a pattern that has no group, index 1 would be the second
                        // match's whole text.
                        Iterable iterable = GlideImageLoader.asIterable(regex.findAll(content, 0));
                        ArrayList array = new ArrayList();
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            MatchResult matchResult = (MatchResult) iterator.next();
                            GlideImageLoader.addAll(array, matchResult.getGroupValues());
                        }
                        List list = (List) array;
                        if (list.size() > 1) {
                            province = (String) list.get(1);
                            // The city pattern is tried only after a province was found, and its
                            // result is read from index 1 in the same way.
                            String city = ipRegular.getCity();
                            if (city != null) {
                                Iterable iterable2 = GlideImageLoader.asIterable(new Regex(city).findAll(content, 0));
                                ArrayList array2 = new ArrayList();
                                Iterator iterator2 = iterable2.iterator();
                                while (iterator2.hasNext()) {
                                    MatchResult matchResult = (MatchResult) iterator2.next();
                                    GlideImageLoader.addAll(array2, matchResult.getGroupValues());
                                }
                                List list2 = (List) array2;
                                if (list2.size() > 1) {
                                    cityName = (String) list2.get(1);
                                }
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        // Written on every pass that reaches this point, so an earlier lookup's values are
        // replaced by null when this one finds nothing.
        UserSession.province = province;
        UserSession.city = cityName;

        onComplete.invoke();
    }
}
