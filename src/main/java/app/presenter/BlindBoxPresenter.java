/*
 * Sends the two blind box requests through one connectivity check and routes the replies toward
 * the bound view. createModel builds two ActiveLiveData holders and, if an owner exists, observes
 * them so that new values go to view.onResult or view.onBlindBox. fetchBlindBox writes its reply
 * into findBlindBox, while openBox hands its reply to BlindBoxCreateCallback instead.
 */
package app.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.Observer;

import app.adapter.ActiveLiveData;
import app.adapter.BaseObserver;
import app.adapter.BaseViewModel;
import app.adapter.CallbackObserver;
import app.adapter.BaseModel;
import app.contract.BlindBoxCallback;
import app.contract.BlindBoxService;
import app.event.EventMessage;

import com.fendedex.comic.mvvm.model.bean.BlindBoxBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 交友盲盒: 放入纸条 (blind_box/create) 与抽一张纸条 (blind_box/find), 结果交给页面
 */
public final class BlindBoxPresenter extends BaseViewModel<BlindBoxCallback, BlindBoxService> {
    public ActiveLiveData<Bean<Object>> createBlindBox;
    public ActiveLiveData<Bean<BlindBoxBean>> findBlindBox;

    @Override
    public BaseModel createModel() {
        this.createBlindBox = new ActiveLiveData<>();
        this.findBlindBox = new ActiveLiveData<>();
        // Without an owner the holders get no observer here, so values set on them do not reach
        // the view through this class.
        if (this.owner != null) {
            this.createBlindBox.observe(this.owner, new Observer<Bean<Object>>() {
                @Override
                public void onChanged(Bean<Object> bean) {
                    if (BlindBoxPresenter.this.view != null) {
                        BlindBoxPresenter.this.view.onResult(bean);
                    }
                }
            });
            this.findBlindBox.observe(this.owner, new Observer<Bean<BlindBoxBean>>() {
                @Override
                public void onChanged(Bean<BlindBoxBean> bean) {
                    if (BlindBoxPresenter.this.view != null) {
                        BlindBoxPresenter.this.view.onBlindBox(bean);
                    }
                }
            });
        }
        // Returns the blind box service from app.binding, which is a different type from the
        // app.contract interface of the same name.
        return new app.binding.BlindBoxService();
    }

    /** 放入一张纸条 */
    public void openBox(int age, String wechat, String city, String content, int sex) {
        request(this.model.createBlindBox(age, wechat, city, content, sex), new BlindBoxCreateCallback(this));
    }

    /** 抽一张 sex 性别的纸条 */
    public void fetchBlindBox(int sex) {
        request(this.model.fetchBlindBox(sex), new BaseObserver<Bean<BlindBoxBean>>() {
            @Override
            public void onSuccess(Bean<BlindBoxBean> bean) {
                // The reply arrives on the Android main thread because request observes on it, and
                // the observer set up in createModel then forwards it.
                BlindBoxPresenter.this.findBlindBox.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (BlindBoxPresenter.this.view != null) {
                    BlindBoxPresenter.this.view.onError(e);
                }
            }
        });
    }

    // 没有网络时直接失败并发出事件 99
    private <T> void request(Observable<T> observable, BaseObserver<T> receiver) {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            // subscribeOn(io) runs the request on the io scheduler whatever its position in the
            // chain, observeOn(mainThread) moves callbacks to the main thread, and
            // CallbackObserver wraps the receiver.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new CallbackObserver<>(receiver));
        } else {
            // The failure reaches the receiver synchronously on the calling thread before the
            // event is posted, and nothing is subscribed, so the observable never runs.
            receiver.onError(new Throwable());
            EventBus.getDefault().post(new EventMessage<>(99, null));
        }
    }
}
