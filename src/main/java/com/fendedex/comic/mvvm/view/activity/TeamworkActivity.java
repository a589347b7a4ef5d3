/*
 * Fills two labels from the session's config and closes the page on the back icon.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.view.View;

import app.adapter.BaseActivity;
import app.state2.UserSession;
import app.ui.binding.ActivityTeamworkBinding;

import com.fendedex.comic.R;

/**
 * 商务合作(我的页的商务合作入口):启动时取得的配置(about/config_v3)里的合作 QQ 与公众号
 */
public final class TeamworkActivity extends BaseActivity<ActivityTeamworkBinding> {

    @Override
    public ActivityTeamworkBinding createBinding() {
        return ActivityTeamworkBinding.bind(getLayoutInflater().inflate(R.layout.activity_teamwork, null, false));
    }

    @Override
    public void initView() {
        // UserSession.config must already be loaded: a null config throws here, and a null field
        // is printed as "null".
        getBinding().tvQq.setText("合作QQ：" + UserSession.config.getQq());
        getBinding().tvOfficialAccount.setText("微信公众号：" + UserSession.config.getOfficialAccount());
    }

    @Override
    public void initData() {
        getBinding().ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
