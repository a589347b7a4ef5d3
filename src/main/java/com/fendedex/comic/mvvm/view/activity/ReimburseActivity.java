/*
 * On start it requests the member's VIP usage and shows the status in tv_vip through onVipSuccess.
 * The submit button sends the trimmed contact and reason to the same view model, whose reply
 * arrives in onSuccess. A 200 reply shows a confirmation toast and closes the page; other codes
 * show the server message.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.view.View;

import app.adapter.BaseActivity;
import app.adapter.ViewModelHelper;
import app.ads.ToastUtils;
import app.contract.VipUseCallback;
import app.presenter.VipViewModel;
import app.ui.binding.ActivityReimburseBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

/**
 * 会员退款:显示会员的有效期(member/used),填写联系方式和退款原因后提交退款申请(member/refund)。
 * 由客服中心(ServiceActivity)打开,配置的 refund 为 true 时才有这个入口
 */
public final class ReimburseActivity extends BaseActivity<ActivityReimburseBinding> implements VipUseCallback {
    public VipViewModel viewModel;

    @Override
    public ActivityReimburseBinding createBinding() {
        return ActivityReimburseBinding.bind(getLayoutInflater().inflate(R.layout.activity_reimburse, null, false));
    }

    @Override
    public void initView() {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Top padding equals the status bar height, or -1 when the dimension is not found.
        binding.fl.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setFullScreen(true);
        viewModel = ViewModelHelper.getViewModel(this, VipViewModel.class);
    }

    @Override
    public void initData() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        viewModel.fetchVipUse();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivBack) {
            finish();
        } else if (view == binding.tvSubmit) {
            // Both fields are trimmed but not checked here, so empty values are sent as they are.
            viewModel.refund(binding.etContact.getText().toString().trim(), binding.etContent.getText().toString().trim());
        }
    }

    @Override
    public void onVipSuccess(Bean<VipUseBean> bean) {
        VipUseBean use = bean.getData();
        // A non-200 code or missing data shows the server message and leaves tv_vip unchanged.
        if (bean.getCode() != 200 || use == null) {
            ToastUtils.show(bean.getMsg());
            return;
        }
        // isvip 0 means no membership and any other value counts as a member; for members, a null
        // expiry time is shown as lifetime membership.
        if (use.getIsvip() == 0) {
            binding.tvVip.setText("您还不是会员");
        } else {
            binding.tvVip.setText(use.getVipetime() == null ? "终身会员" : "会员有效期至 " + use.getVipetime());
        }
    }

    @Override
    public void onSuccess(Bean<Object> bean) {
        if (bean.getCode() == 200) {
            ToastUtils.show("退款申请已提交,客服会尽快联系您");
            finish();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable error) {
    }
}
