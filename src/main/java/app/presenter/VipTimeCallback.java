/*
 * Observer for VipViewModel.fetchVipUse. On success the VipUseBean is set on vipUseTimeData, whose
 * observer calls view.onVipSuccess. An error bypasses LiveData and is dropped when no view is
 * attached.
 */
package app.presenter;

import androidx.lifecycle.LiveData;

import app.adapter.BaseObserver;
import app.contract.VipUseCallback;

import com.fendedex.comic.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

public final class VipTimeCallback extends BaseObserver<Bean<VipUseBean>> {
  public final VipViewModel viewModel;

  public VipTimeCallback(VipViewModel vipViewModel) {
    this.viewModel = vipViewModel;
  }

  @Override
  public void onError(Throwable e) {
    VipUseCallback view = this.viewModel.view;
    if (view != null) {
      view.onError(e);
    }
  }

  @Override
  public void onSuccess(Bean<VipUseBean> bean) {
    this.viewModel.vipUseTimeData.setValue(bean);
  }
}
