/*
 * Shows purchasable VIP plans in a list and the privileges in a three-column grid. initData builds
 * a Cashier with the caller's comicId and asks its presenter for plans. The reply arrives in
 * onPayItems, which fills the list and selects the first plan. The subtitle button buys the
 * selected plan, and the order, pay URL and pay result callbacks are forwarded to the Cashier.
 * onUserInfo redraws the privileges so they follow a change in VIP state.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseActivity;
import app.ads.ToastUtils;
import app.ads.VipUtils;
import app.checkout.Cashier;
import app.comic.adapter.VipPrivilegeAdapter;
import app.contract.PayCallback;
import app.contract.UserInfoUpdateCallback;
import app.track.ClickTracker;
import app.ui.binding.RecyclerSpringBinding;
import app.vip.item.VipItemAdapter;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.PayItem;
import com.fendedex.comic.mvvm.model.bean.PayResult;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.VipPrivilege;
import com.shulin.tools.bean.Bean;

import java.util.Arrays;
import java.util.List;

/**
 * 开通会员: 会员套餐 (pay/list, type 1) 与会员特权; 选中一个套餐后经收银台购买.
 * 调用方传入 form (来源页) 与 comicId (来源漫画, 下单时带上).
 */
public final class Vip2Activity extends BaseActivity<RecyclerSpringBinding> implements PayCallback, UserInfoUpdateCallback {
    public VipItemAdapter adapter;
    public VipPrivilegeAdapter privilegeAdapter;
    /**
     * Created in initData, so onClick and the payment callbacks rely on initData having run.
     */
    public Cashier cashier;

    @Override
    public RecyclerSpringBinding createBinding() {
        return RecyclerSpringBinding.bind(getLayoutInflater().inflate(R.layout.activity_vip2, null, false));
    }

    @Override
    public void initView() {
        binding.backButton.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        adapter = new VipItemAdapter(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        privilegeAdapter = new VipPrivilegeAdapter(this);
        binding.secondList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.secondList.setAdapter(privilegeAdapter);
    }

    @Override
    public void initData() {
        cashier = new Cashier(this, getIntent().getStringExtra("comicId"));
        // Passes plan type 1, while WalletActivity passes 2 for coin top-ups.
        cashier.presenter.onPayItem(1);
        showPrivileges();
    }

    /** 会员特权, 会员用户已拥有 */
    public void showPrivileges() {
        // Every privilege gets the same status: 1 for a current VIP user, otherwise 0.
        int status = VipUtils.isVipUser() ? 1 : 0;
        List<VipPrivilege> privileges = Arrays.asList(
                new VipPrivilege(R.drawable.ic_vip_comic_download, "会员漫画免费看", status),
                new VipPrivilege(null, "免广告", status),
                new VipPrivilege(R.drawable.ic_vip_original_video, "有料视频免费看", status),
                new VipPrivilege(R.drawable.ic_vip_yinsi_mode, "隐私模式", status),
                new VipPrivilege(R.drawable.ic_vip_update_first, "闪亮头衔", status));
        privilegeAdapter.setItems(privileges);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v == binding.backButton) {
            finish();
        } else if (v == binding.subtitleText && adapter.getSelectedPosition() >= 0) {
            // Runs only when a plan is selected; a position below 0 means none, for example after
            // an empty plan list.
            cashier.buy(adapter.items.get(adapter.getSelectedPosition()));
        }
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> bean) {
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtils.show(this, bean.getMsg());
            return;
        }
        adapter.setItems(bean.getData());
        // The first plan is preselected so one tap on the buy button works; an empty list leaves
        // nothing selected.
        if (!bean.getData().isEmpty()) {
            adapter.selectItem(0);
        }
    }

    @Override
    public void onOrder(Bean<String> bean) {
        // This and the next two callbacks only forward the reply to the Cashier.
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
        showPrivileges();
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
