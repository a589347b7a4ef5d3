package app.presenter;

import app.adapter.ActiveLiveData;
import app.adapter.BaseViewModel;
import app.adapter.ViewBinder;
import app.binding.UserRepository;
import app.contract.UserService;
import app.contract.VipCallback;
import app.lifecycle.ValueObserver;

import com.fendedex.comic.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

public final class VipViewModel extends BaseViewModel<VipCallback, UserService> {
    public ActiveLiveData<Bean<Object>> vipUseRefundData;
    public ActiveLiveData<Bean<VipUseBean>> vipUseTimeData;

    @Override
    public ViewBinder createModel() {
        final ActiveLiveData timeData = new ActiveLiveData<>();
        this.vipUseTimeData = timeData;
        final ValueObserver<Bean<VipUseBean>> timeObserver = new ValueObserver<Bean<VipUseBean>>() {
            @Override
            public void onChanged(Bean<VipUseBean> vipUseBeanBean) {
                VipCallback view = VipViewModel.this.view;
                if (view != null) {
                    view.onVipSuccess(vipUseBeanBean);
                }
            }
        };
        if (this.owner != null) {
            timeData.d(this.owner, timeObserver);
        }
        final ActiveLiveData refundData = new ActiveLiveData<>();
        this.vipUseRefundData = refundData;
        final ValueObserver<Bean<Object>> refundObserver = new ValueObserver<Bean<Object>>() {
            @Override
            public void onChanged(Bean<Object> voidBean) {
                VipCallback view = VipViewModel.this.view;
                if (view != null) {
                    view.onSuccess(voidBean);
                }
            }
        };
        if (this.owner != null) {
            refundData.d(this.owner, refundObserver);
        }
        return new UserRepository();
    }
}
