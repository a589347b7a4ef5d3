/*
 * Observer for the call that VipViewModel.refund starts. On success it sets vipUseRefundData,
 * whose observer forwards the value to the view's onSuccess. On failure it skips LiveData and
 * calls view.onError directly.
 */
package app.presenter;

import androidx.lifecycle.LiveData;

import app.adapter.BaseObserver;
import app.contract.VipUseCallback;

import com.shulin.tools.bean.Bean;

public final class VipRefundCallback extends BaseObserver<Bean<Object>> {
  public final VipViewModel viewModel;

  public VipRefundCallback(VipViewModel vipViewModel) {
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
  public void onSuccess(Bean<Object> bean) {
    this.viewModel.vipUseRefundData.setValue(bean);
  }
}
