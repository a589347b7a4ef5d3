/*
 * Shows the coin balance and a three-column grid of top-up plans. initData builds the Cashier and
 * asks its presenter for plans of type 2, which onPayItems puts into the grid. Tapping a plan
 * starts a purchase right away. Payment callbacks are forwarded to the Cashier, and onUserInfo
 * refreshes the balance from the session.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.BaseActivity;
import app.ads.ToastUtils;
import app.checkout.Cashier;
import app.comic.adapter.WalletAdapter;
import app.contract.PayCallback;
import app.contract.UserInfoUpdateCallback;
import app.state2.UserSession;
import app.track.ClickTracker;
import app.ui.binding.ActivityWalletBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.PayItem;
import com.fendedex.comic.mvvm.model.bean.PayResult;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 我的钱包: 金币余额与充值套餐 (pay/list, type 2); 点一个套餐即经收银台充值.
 * 调用方传入 form (来源页) 与 comicId (来源漫画, 下单时带上).
 */
public final class WalletActivity extends BaseActivity<ActivityWalletBinding> implements PayCallback, UserInfoUpdateCallback {
    public WalletAdapter adapter;
    public Cashier cashier;

    @Override
    public ActivityWalletBinding createBinding() {
        return ActivityWalletBinding.bind(getLayoutInflater().inflate(R.layout.activity_wallet, null, false));
    }

    @Override
    public void initView() {
        binding.iconImage.setOnClickListener(this);
        adapter = new WalletAdapter(this);
        // The lambda reads the cashier field at tap time, so it works once initData has assigned
        // it; the item arrives as an Object and is cast to PayItem.
        adapter.listener = (view, itemBinding, item, position) -> cashier.buy((PayItem) item);
        binding.itemList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.itemList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        cashier = new Cashier(this, getIntent().getStringExtra("comicId"));
        cashier.presenter.onPayItem(2);
        showGold();
    }

    public void showGold() {
        UserInfo userInfo = UserSession.userInfo;
        // Shows 0 when no user is in the session; otherwise it shows getScore of the session user.
        binding.emptyText.setText(String.valueOf(userInfo != null ? userInfo.getScore() : 0));
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v == binding.iconImage) {
            finish();
        }
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> bean) {
        // On failure the grid keeps its previous items.
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtils.show(this, bean.getMsg());
            return;
        }
        adapter.setItems(bean.getData());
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
    public void onUserInfo(Bean<UserInfo> bean) {
        showGold();
    }

    @Override
    public void onPayItem(Bean<PayItem> bean) {
    }

    @Override
    public void onTokenRefreshed(Bean<String> bean) {
    }

    @Override
    public void onError(Throwable th) {
    }
}
