/*
 * Holds VIP-usage results for a VipUseCallback view. fetchVipUse and refund each start a call on
 * the model and hand it a dedicated observer class, which sets one of two LiveData fields.
 * createModel builds both fields and, when an owner exists, observes them so that each new value
 * is forwarded to the view. The fields are null until createModel runs, and the observer classes
 * write into them.
 */
package app.presenter;

import app.adapter.ActiveLiveData;
import app.adapter.BaseViewModel;
import app.adapter.BaseModel;
import app.binding.UserRepository;
import app.contract.UserService;
import app.contract.VipUseCallback;
import androidx.lifecycle.Observer;

import com.fendedex.comic.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

public final class VipViewModel extends BaseViewModel<VipUseCallback, UserService> {
    /**
     * Set by VipRefundCallback on success; stays null until createModel assigns it.
     */
    public ActiveLiveData<Bean<Object>> vipUseRefundData;
    public ActiveLiveData<Bean<VipUseBean>> vipUseTimeData;

    @Override
    public BaseModel createModel() {
        final ActiveLiveData timeData = new ActiveLiveData<>();
        this.vipUseTimeData = timeData;
        final Observer<Bean<VipUseBean>> timeObserver = new Observer<Bean<VipUseBean>>() {
            @Override
            public void onChanged(Bean<VipUseBean> vipUseBeanBean) {
                // The view is read on each change, so a view that has since become null is skipped
                // rather than called.
                VipUseCallback view = VipViewModel.this.view;
                if (view != null) {
                    view.onVipSuccess(vipUseBeanBean);
                }
            }
        };
        // Without an owner, the LiveData still stores values, but nothing forwards them to the
        // view.
        if (this.owner != null) {
            timeData.observe(this.owner, timeObserver);
        }
        final ActiveLiveData refundData = new ActiveLiveData<>();
        this.vipUseRefundData = refundData;
        final Observer<Bean<Object>> refundObserver = new Observer<Bean<Object>>() {
            @Override
            public void onChanged(Bean<Object> voidBean) {
                VipUseCallback view = VipViewModel.this.view;
                if (view != null) {
                    view.onSuccess(voidBean);
                }
            }
        };
        if (this.owner != null) {
            refundData.observe(this.owner, refundObserver);
        }
        return new UserRepository();
    }

    /** 会员使用情况(member/used) */
    public final void fetchVipUse() {
        NetConnectKt.netConnect(this.model.fetchVipUse(), getContext(), new VipTimeCallback(this));
    }

    /** 申请会员退款(member/refund) */
    public final void refund(String contact, String content) {
        NetConnectKt.netConnect(this.model.submitRefund(contact, content), getContext(), new VipRefundCallback(this));
    }
}
