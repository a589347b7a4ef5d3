/*
 * Shows WelfareFragment as this screen's only content. createBinding inflates activity_welfare
 * into a ContainerBinding, and initView then puts a new fragment into fl_content; initData and
 * onClick do nothing.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.view.View;

import app.adapter.BaseActivity;
import app.comic.ui.WelfareFragment;
import app.ui.binding.ContainerBinding;

import com.fendedex.comic.R;

/**
 * 福利中心(我的页的福利、签到入口,首页的金币按钮):承载 WelfareFragment
 */
public final class WelfareActivity extends BaseActivity<ContainerBinding> {

    @Override
    public ContainerBinding createBinding() {
        return ContainerBinding.bind(getLayoutInflater().inflate(R.layout.activity_welfare, null, false));
    }

    @Override
    public void initView() {
        // replace rather than add, so fl_content ends up holding just this fragment even if a
        // fragment was already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new WelfareFragment()).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
