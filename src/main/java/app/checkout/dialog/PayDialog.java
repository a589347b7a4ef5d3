/*
 * Builds and drives a payment sheet. The constructor inflates the layout, fills a list of payment
 * counters and routes row taps through CounterBinder, which writes the same selectedCounter and
 * selectedType fields that setCounters sets. Callers use setItem to show the title and discounted
 * price and keep the item id, and setCounters to preselect the first counter. A pay tap is
 * throttled through the static ClickGuard timestamp and then hands the type, item id, mini-app id
 * and path to payCallback; a tap that comes too soon shows a toast instead.
 */
package app.checkout.dialog;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ClickGuard;
import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.comic.adapter.CashierDeskAdapter;
import app.ui.binding.DialogPayBinding;
import app.ui.dialog.DialogHelper;
import app.track.ClickTracker;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.CheckoutCounter;
import com.fendedex.comic.mvvm.model.bean.PayItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class PayDialog implements View.OnClickListener {
    public final CashierDeskAdapter adapter;
    public final Activity activity;
    public final DialogPayBinding binding;
    /**
     * Subtracted from the item price in setItem, which computes the price text once, so it must be
     * set before setItem is called.
     */
    public int discount;
    public final DialogHelper dialog;
    /**
     * Receives, in order, the selected type, item id, mini-app id and path when a pay tap is
     * accepted; while it is null, accepted pay taps do nothing.
     */
    public Function4<? super Integer, ? super String, ? super String, ? super String, Unit> payCallback;
    public CheckoutCounter selectedCounter;
    public String selectedItemId;
    /**
     * Stays -1 until setCounters or a row tap picks a counter, so a pay tap before that reports
     * -1.
     */
    public int selectedType;

    public PayDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay, null, false);
        // missingId moves to each view's id just before that view is looked up, so if a lookup
        // returns null the exception below names the first missing view.
        int missingId = R.id.bg_view;
        View bgView = view.findViewById(R.id.bg_view);
        if (bgView != null) {
            missingId = R.id.iv_dialog_close;
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_dialog_close);
            if (ivClose != null) {
                missingId = R.id.line;
                TextView line = (TextView) view.findViewById(R.id.line);
                if (line != null) {
                    missingId = R.id.recycleview;
                    RecyclerView recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
                    if (recycleview != null) {
                        missingId = R.id.tv_price;
                        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                        if (tvPrice != null) {
                            missingId = R.id.title;
                            TextView tvTitle = (TextView) view.findViewById(R.id.title);
                            if (tvTitle != null) {
                                missingId = R.id.tv_pay;
                                TextView tvPay = (TextView) view.findViewById(R.id.tv_pay);
                                if (tvPay != null) {
                                    missingId = R.id.tv_hint;
                                    TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
                                    if (tvHint != null) {
                                        missingId = R.id.tv_title;
                                        TextView tvDesc = (TextView) view.findViewById(R.id.tv_title);
                                        if (tvDesc != null) {
                                            // The layout's root is cast to FrameLayout; any other
                                            // root type throws ClassCastException.
                                            FrameLayout root = (FrameLayout) view;
                                            DialogPayBinding bind = new DialogPayBinding(root, bgView, ivClose, line,
                                                    recycleview, tvPrice, tvTitle, tvPay, tvHint, tvDesc);
                                            Intrinsics.checkNotNullExpressionValue(bind, "DialogPayBinding.inflate\u2026ater.from(activity)\n    )");
                                            this.binding = bind;
                                            this.selectedType = -1;
                                            this.adapter = new CashierDeskAdapter(activity);
                                            Intrinsics.checkNotNullExpressionValue(recycleview, "binding.recycleview");
                                            recycleview.setAdapter(this.adapter);
                                            Intrinsics.checkNotNullExpressionValue(recycleview, "binding.recycleview");
                                            // Orientation 1 is LinearLayoutManager.VERTICAL, not
                                            // reversed.
                                            recycleview.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                            Intrinsics.checkNotNullExpressionValue(recycleview, "binding.recycleview");
                                            // With no item animator, rows changed by
                                            // selectPosition redraw without animation.
                                            recycleview.setItemAnimator(null);
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            DialogHelper dialogHelper = new DialogHelper(activity, root, 17);
                                            dialogHelper.setSize(true, false);
                                            dialogHelper.setCancelable(false);
                                            dialogHelper.apply();
                                            this.dialog = dialogHelper;
                                            // Row taps go through CounterBinder, which writes
                                            // selectedCounter and selectedType back into this
                                            // dialog.
                                            this.adapter.listener = new CounterBinder(this);
                                            ivClose.setOnClickListener(this);
                                            tvPay.setOnClickListener(this);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns that id
        // into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void dismiss() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public final void setItem(PayItem payItem) {
        String str;
        String price;
        // A null item or a null title clears the title text.
        if (payItem == null || (str = payItem.getTitle()) == null) {
            str = null;
        }
        this.binding.tvTitle.setText(str);
        // The price text is set only when both the item and its price are non-null; otherwise the
        // previous price text stays.
        if (!(payItem == null || (price = payItem.getPrice()) == null)) {
            try {
                // A price with a dot is parsed as a double, so "12.5" with discount 2 shows
                // "10.5"; otherwise it is parsed as an int, so "30" shows "28". An unparseable
                // price throws, the catch ignores it, and the old text stays.
                this.binding.tvPrice.setText(StringsKt.contains(price, ".", false) ? String.valueOf(Double.parseDouble(price) - ((double) this.discount)) : String.valueOf(Integer.parseInt(price) - this.discount));
            } catch (Exception unused) {
            }
        }
        if (payItem == null || (str = payItem.getId()) == null) {
            str = null;
        }
        // Kept for the pay callback; a null id here makes a later accepted pay tap throw at its
        // checkNotNull whenever a callback is set.
        this.selectedItemId = str;
    }

    public final void setCounters(List<CheckoutCounter> list) {
        // A null list leaves the adapter's current items and selection untouched.
        if (list != null) {
            this.adapter.setItems(list);
        }
        // An empty list replaces the items but keeps the previous selectedCounter and
        // selectedType.
        if (!(list == null || list.isEmpty())) {
            this.adapter.selectPosition(0);
            CheckoutCounter checkoutCounter = list.get(0);
            this.selectedCounter = checkoutCounter;
            String type = checkoutCounter.getType();
            Intrinsics.checkNotNull(type);
            // Parsed the same way as in CounterBinder: a null or non-numeric type throws here.
            this.selectedType = Integer.parseInt(type);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        if (id == R.id.iv_dialog_close) {
            this.dialog.dismiss();
        } else if (id == R.id.tv_pay) {
            // pay clicks are accepted at most once every 5 seconds
            long currentTimeMillis = System.currentTimeMillis();
            // ClickGuard.lastClickTime is static, so this window is shared with any other code
            // that reads or writes it.
            long lastClickTime = ClickGuard.lastClickTime;
            boolean allowed = true;
            // Zero means no earlier click has been recorded, so the first tap is allowed and only
            // stamps the time.
            if (0L == lastClickTime) {
                ClickGuard.lastClickTime = currentTimeMillis;
            } else {
                // A gap of exactly 5000 ms is still blocked. With last 10000, a tap at 15000 is
                // refused, while a tap at 15001 passes and becomes the new stamp. A refused tap
                // leaves the stamp unchanged, so the window counts from the last accepted tap.
                if (5000L >= currentTimeMillis - lastClickTime) {
                    allowed = false;
                }
                if (allowed) {
                    ClickGuard.lastClickTime = currentTimeMillis;
                }
            }
            String empty = "";
            if (allowed) {
                Function4<? super Integer, ? super String, ? super String, ? super String, Unit> callback = this.payCallback;
                if (callback != null) {
                    Integer type = Integer.valueOf(this.selectedType);
                    String itemId = this.selectedItemId;
                    Intrinsics.checkNotNull(itemId);
                    CheckoutCounter checkoutCounter = this.selectedCounter;
                    CheckoutCounter.Conf conf;
                    String miniAppId;
                    // A missing counter, conf or mini-app id falls back to an empty string, and
                    // path below falls back the same way.
                    if (checkoutCounter == null || (conf = checkoutCounter.getConf()) == null || (miniAppId = conf.getMiniAppId()) == null) {
                        miniAppId = "";
                    }
                    String path = empty;
                    CheckoutCounter checkoutCounter2 = this.selectedCounter;
                    if (checkoutCounter2 != null) {
                        CheckoutCounter.Conf conf2 = checkoutCounter2.getConf();
                        if (conf2 != null) {
                            String confPath = conf2.getPath();
                            if (confPath != null) {
                                path = confPath;
                            }
                        }
                    }
                    callback.invoke(type, itemId, miniAppId, path);
                }
            } else {
                Activity activity = this.activity;
                String string = activity.getResources().getString(R.string.pay_click_too_fast);
                // The resource text goes through StringCodec.decodeWithSalt before it is shown; a
                // null string shows an empty toast.
                ToastUtils.show(activity, string != null ? StringCodec.decodeWithSalt(string, "lf") : empty);
            }
        }
    }
}
