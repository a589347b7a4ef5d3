/*
 * Handles a tap on a ranked book card. It logs a "pageClick" analytics event whose JSON holds the
 * tapped book id under "rankClick", adds the shared common parameters, and then passes the tapped
 * BannerInfo to AdNavigator.openBanner to open it.
 */
package com.fendedex.comic.mvvm.view.activity;

import com.bytedance.applog.AppLog;

import android.view.View;

import app.ui.binding.RatioCardBinding;
import app.ads.AdNavigator;
import app.adapter.BaseRecyclerAdapter;
import app.util.StatisticsHelper;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BookClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, Object item, Object itemData, int position) {
        // The adapter hands over the row binding and its data as Object, so both are cast here; a
        // row of any other type would throw ClassCastException.
        RatioCardBinding binding = (RatioCardBinding) item;
        BannerInfo data = (BannerInfo) itemData;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        String bookId = data.getBookId();
        String key = "rankClick";
        Intrinsics.checkNotNullParameter(key, "key");
        Map jsonObject = new LinkedHashMap();
        jsonObject.put(key, bookId);

        JSONObject jsonObject2 = new JSONObject(jsonObject);
        // Common parameters are added before the event is sent, so every record carries them.
        StatisticsHelper.addCommonParams(jsonObject2);
        AppLog.onEventV3("pageClick", jsonObject2);

        AdNavigator.openBanner(data);
    }
}
