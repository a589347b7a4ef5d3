/*
 * Observer for a blind-box create call. On success it writes the untyped Bean into the presenter's
 * createBlindBox LiveData. On failure it goes straight to the presenter's view, if one is
 * attached.
 */
package app.presenter;

import androidx.lifecycle.LiveData;

import app.adapter.BaseObserver;
import app.contract.BlindBoxCallback;

import com.shulin.tools.bean.Bean;

public final class BlindBoxCreateCallback extends BaseObserver<Bean<Object>> {
  public final BlindBoxPresenter viewModel;

  public BlindBoxCreateCallback(BlindBoxPresenter blindBoxPresenter) {
    this.viewModel = blindBoxPresenter;
  }

  @Override
  public void onError(Throwable e) {
    BlindBoxCallback view = this.viewModel.view;
    // With no attached view, the error is dropped without any report.
    if (view != null) {
      view.onError(e);
    }
  }

  @Override
  public void onSuccess(Bean<Object> bean) {
    this.viewModel.createBlindBox.setValue(bean);
  }
}
