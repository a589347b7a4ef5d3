/*
 * Fields tie the purchase steps together. buy stores the item for the result dialog, onOrder
 * lazily creates payDialog, and onPayUrl later dismisses it. Each response handler first requires
 * code 200 and non-null data, and otherwise shows the server message as a toast. Calls must come
 * in the order buy, onOrder, onPayUrl, onPayResult, because each later step reads fields that an
 * earlier step set.
 */
package app.checkout;

import androidx.fragment.app.FragmentActivity;

import app.adapter.ViewModelHelper;
import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.checkout.dialog.PayDialog;
import app.checkout.dialog.PayResultDialog;
import app.contract.PayCallback;
import app.contract.UserInfoUpdateCallback;
import app.presenter.PayPresenter;
import app.presenter.UserPresenter;

import com.alipay.sdk.app.PayTask;
import com.fendedex.comic.mvvm.model.bean.CheckoutCounter;
import com.fendedex.comic.mvvm.model.bean.PayItem;
import com.fendedex.comic.mvvm.model.bean.PayResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shulin.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * 收银台: 购买一件商品时先取它的支付方式 (order/desk) 并弹出 PayDialog; 选好支付方式后下单
 * (order/pay), 把订单交给支付宝 SDK; 回来后向服务器查询订单状态 (pay/orderStatus, 以服务器为准)
 * 并以 PayResultDialog 显示, 已支付时刷新用户信息 (会员、金币). 宿主页面实现 PayCallback 与
 * UserInfoUpdateCallback, 把 onOrder、onPayUrl、onPayResult 交给它.
 */
public final class Cashier {
    public final FragmentActivity activity;
    public final PayPresenter presenter;
    public final UserPresenter userPresenter;
    /** 下单时带上的来源漫画 */
    public final String comicId;
    /**
     * Created on the first onOrder and reused for later purchases; onPayUrl assumes it already
     * exists.
     */
    public PayDialog payDialog;
    /**
     * Set by buy, and read by onPayResult for the title and price it shows.
     */
    public PayItem item;

    /**
     * The intersection bound makes the host an activity that also implements both callbacks. Both
     * presenters come from ViewModelHelper for that activity.
     */
    public <A extends FragmentActivity & PayCallback & UserInfoUpdateCallback> Cashier(A activity, String comicId) {
        this.activity = activity;
        this.presenter = ViewModelHelper.getViewModel(activity, PayPresenter.class);
        this.userPresenter = ViewModelHelper.getViewModel(activity, UserPresenter.class);
        // A null comicId becomes an empty string, so createOrder always receives a non-null value.
        this.comicId = comicId == null ? "" : comicId;
    }

    public void buy(PayItem item) {
        this.item = item;
        presenter.onPrepare(item.getId());
    }

    public void onOrder(Bean<String> bean) {
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtils.show(activity, bean.getMsg());
            return;
        }
        // The data string is first decoded with StringCodec, then parsed by Gson as a list of
        // CheckoutCounter.
        List<CheckoutCounter> counters = new Gson().fromJson(StringCodec.decode(bean.getData()),
                new TypeToken<List<CheckoutCounter>>() {}.getType());
        if (payDialog == null) {
            payDialog = new PayDialog(activity);
            // Only the pay type and item id, plus comicId, go to createOrder; miniAppId and path
            // are not used.
            payDialog.payCallback = (type, itemId, miniAppId, path) -> {
                presenter.createOrder(comicId, type, itemId);
                return Unit.INSTANCE;
            };
        }
        // Item and counters are set again on every call, so a reused dialog shows the current
        // purchase.
        payDialog.setItem(item);
        payDialog.setCounters(counters);
        payDialog.dialog.show();
    }

    public void onPayUrl(Bean<String> bean) {
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtils.show(activity, bean.getMsg());
            return;
        }
        payDialog.dismiss();
        // payV2 runs on an io thread, and the status query is made back on the main thread; an
        // error from the SDK call also leads to that query.
        String orderInfo = bean.getData();
        // 支付宝的回答不作数: 无论结果如何, 都向服务器查询订单状态
        Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> presenter.queryOrderStatus(), error -> presenter.queryOrderStatus());
    }

    public void onPayResult(Bean<PayResult> bean) {
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtils.show(activity, bean.getMsg());
            return;
        }
        // Only status 1 counts as paid; any other value shows the unfinished title and the retry
        // hint.
        boolean paid = bean.getData().getStatus() == 1;
        PayResultDialog dialog = new PayResultDialog(activity);
        dialog.binding.title.setText(paid ? "支付成功" : "支付未完成");
        dialog.binding.payMessage.setText(item.getTitle() + " ￥" + item.getPrice());
        dialog.binding.payMessageHint.setText(paid ? "" : "订单尚未支付，可重新购买");
        dialog.show();
        if (paid) {
            // User info is refreshed only after a confirmed payment, so membership and coin
            // balance update.
            userPresenter.refreshUserInfo();
        }
    }
}
