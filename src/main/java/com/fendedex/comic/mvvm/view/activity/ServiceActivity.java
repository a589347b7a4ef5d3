/*
 * Shows the customer-service menu, with the refund entry visible only when
 * UserSession.config.getRefund() is true. Opening the screen records a page-show event. Tapping
 * the chat or reimburse entries first sends a "TabClick" analytics event and then opens
 * ServiceChatActivity or ReimburseActivity.
 */
package com.fendedex.comic.mvvm.view.activity;

import com.bytedance.applog.AppLog;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.ads.EventTracker;
import app.adapter.BaseActivity;
import app.state2.UserSession;
import app.util.BannerIndexUtil;
import app.ui.binding.ActivityServiceBinding;
import app.navigation.ActivityNavigator;
import app.util.StatisticsHelper;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import com.fendedex.comic.R;

public final class ServiceActivity extends BaseActivity<ActivityServiceBinding> {
    @Override
    public void initView() {
        View view = getBinding().fl;
        // Push the header below the status bar
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setFullScreen(true);
        EventTracker.trackPageShow("onLineServiceShow");
        Group group = getBinding().group;
        // 0 and 8 are View.VISIBLE and View.GONE.
        group.setVisibility(UserSession.config.getRefund() ? 0 : 8);
    }

    @Override
    public void initData() {
        getBinding().imageView.setOnClickListener(this);
        getBinding().dividerTop.setOnClickListener(this);
        getBinding().dividerBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_service: {
                // The event parameters come from paramsOf, are wrapped in a JSONObject, receive
                // the shared common fields from StatisticsHelper, and are then sent through AppLog
                // under the name "TabClick".
                LinkedHashMap map = BannerIndexUtil.paramsOf("onLineServiceClick", "location", "mainTabClick", "onLineServiceClick");
                JSONObject params = new JSONObject(map);
                StatisticsHelper.addCommonParams(params);
                AppLog.onEventV3("TabClick", params);
                ActivityNavigator.startActivity(ServiceChatActivity.class);
                return;
            }
            case R.id.v_reimburse: {
                // Same event shape as the chat entry, with "reimburseClick" in place of
                // "onLineServiceClick".
                LinkedHashMap map2 = BannerIndexUtil.paramsOf("reimburseClick", "location", "mainTabClick", "reimburseClick");
                JSONObject params2 = new JSONObject(map2);
                StatisticsHelper.addCommonParams(params2);
                AppLog.onEventV3("TabClick", params2);
                ActivityNavigator.startActivity(ReimburseActivity.class);
                return;
            }
            case R.id.iv_back:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public ActivityServiceBinding createBinding() {
        ActivityServiceBinding inflate = ActivityServiceBinding.inflate(getLayoutInflater());
        return inflate;
    }
}
