/*
 * Shows a fixed grid of six benefit cells and a single upgrade offer. initData builds a Cashier
 * and asks its presenter for the display offer. onPayItem stores the offer in item and fills the
 * title, subtitle and price. Tapping the content layout buys that item, and the order, pay URL and
 * result callbacks are forwarded to the Cashier. The list, user-info and token callbacks do
 * nothing here.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.BaseActivity;
import app.ads.ToastUtils;
import app.checkout.Cashier;
import app.comic.adapter.VipUpdateAdapter;
import app.contract.PayCallback;
import app.contract.UserInfoUpdateCallback;
import app.track.ClickTracker;
import app.ui.binding.ActivityVipUpdateBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.PayItem;
import com.fendedex.comic.mvvm.model.bean.PayResult;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

import java.util.Collections;
import java.util.List;

/**
 * 升级终身会员 (限时会员): 终身会员的六项权益与升级套餐 (display/list); 经收银台购买.
 * 调用方传入 form (来源页).
 */
public final class VipUpdateActivity extends BaseActivity<ActivityVipUpdateBinding> implements PayCallback, UserInfoUpdateCallback {
    public VipUpdateAdapter adapter;
    public Cashier cashier;
    /**
     * Null until onPayItem gets a 200 reply with data; until then taps on the offer are ignored.
     */
    public PayItem item;

    @Override
    public ActivityVipUpdateBinding createBinding() {
        return ActivityVipUpdateBinding.bind(getLayoutInflater().inflate(R.layout.activity_vip_update, null, false));
    }

    @Override
    public void initView() {
        binding.closeIcon.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        adapter = new VipUpdateAdapter(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        // 六项权益, 图标与名称由 VipUpdateAdapter 给出
        adapter.setItems(Collections.nCopies(6, ""));
    }

    @Override
    public void initData() {
        // getStringExtra returns null when "comicId" is absent, and that null is passed to the
        // Cashier.
        cashier = new Cashier(this, getIntent().getStringExtra("comicId"));
        // display/list: 升级套餐
        cashier.presenter.loadDisplayPayItem();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v == binding.closeIcon) {
            finish();
        } else if (v == binding.contentLayout && item != null) {
            cashier.buy(item);
        }
    }

    @Override
    public void onPayItem(Bean<PayItem> bean) {
        // On failure the message is shown and item keeps its previous value, so with no earlier
        // offer nothing can be bought.
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtils.show(this, bean.getMsg());
            return;
        }
        item = bean.getData();
        binding.titleView.setText(item.getTitle());
        binding.subtitleView.setText(item.getSub_title_c());
        binding.countView.setText(item.getPrice());
    }

    @Override
    public void onOrder(Bean<String> bean) {
        cashier.onOrder(bean);
    }

    @Override
    public void onPayUrl(Bean<String> bean) {
        cashier.onPayUrl(bean);
    }

    @Override
    public void onPayResult(Bean<PayResult> bean) {
        cashier.onPayResult(bean);
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> bean) {
    }

    @Override
    public void onUserInfo(Bean<UserInfo> bean) {
    }

    @Override
    public void onTokenRefreshed(Bean<String> bean) {
    }

    @Override
    public void onError(Throwable th) {
    }
}
