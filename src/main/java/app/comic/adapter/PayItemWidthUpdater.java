/*
 * Runnable posted by PayItemAdapter that sizes one purchase card after layout so that cards fit
 * three to a screen width, and adds a right gap after every card except the last. It reads the
 * adapter's items2 list and does nothing while that list is null.
 */
package app.comic.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.state2.UserSession;
import app.ui.binding.OrderItemBinding;

import com.fendedex.comic.mvvm.model.bean.PayItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PayItemWidthUpdater implements Runnable {
    public final PayItemAdapter adapter;
    public final OrderItemBinding binding;
    public final int position;

    @Override
    public final void run() {
        PayItemAdapter adapter = this.adapter;
        List<PayItem> items = adapter.items2;
        if (items != null) {
            UserSession session = UserSession.INSTANCE;
            int screenWidth = UserSession.screenWidth;
            Context context = adapter.context;
            // Total gap in dp is 15dp for each gap between items plus 31dp. With 3 items and
            // density 3.0 that is 61dp = 183px, so a 1080px screen gives (1080 - 183) / 3 = 299px
            // per card.
            int dpValue = (items.size() - 1) * 15 + 31;
            Intrinsics.checkNotNullParameter(context, "context");
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            // Screen width minus the gaps, split into three item widths
            int itemWidth = (screenWidth - (int) (dpValue * resources.getDisplayMetrics().density)) / 3;
            View divider = this.binding.divider;
            Intrinsics.checkNotNullExpressionValue(divider, "binding.svipItemBg");
            ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
            layoutParams.width = itemWidth;
            this.binding.divider.setLayoutParams(layoutParams);
            // Every card except the last gets 15dp of right padding as the gap; the last card's
            // padding is left as it is.
            if (position != items.size() - 1) {
                ViewGroup contentLayout = this.binding.contentLayout;
                Context context1 = this.adapter.context;
                Intrinsics.checkNotNullParameter(context1, "context");
                Resources resources1 = context1.getResources();
                Intrinsics.checkNotNullExpressionValue(resources1, "context.resources");
                contentLayout.setPadding(0, 0, (int) (15 * resources1.getDisplayMetrics().density), 0);
            }
        }
    }

    public PayItemWidthUpdater(PayItemAdapter adapter, OrderItemBinding binding, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.position = position;
    }
}
