/*
 * Handles a tap on a payment-counter row inside PayDialog. It highlights the tapped position in
 * the dialog's adapter, then stores the tapped counter and its type, parsed as an integer, on the
 * dialog so that a later pay tap reports that choice.
 */
package app.checkout.dialog;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ThreeIconBinding;

import com.fendedex.comic.mvvm.model.bean.CheckoutCounter;

import kotlin.jvm.internal.Intrinsics;

public final class CounterBinder implements BaseRecyclerAdapter.OnItemClickListener {
    public final PayDialog payDialog;

    public CounterBinder(PayDialog payDialog) {
        this.payDialog = payDialog;
    }

    @Override // app.adapter.BaseRecyclerAdapter.OnItemClickListener
    public void onItemClick(View view, Object binding, Object data, int position) {
        ThreeIconBinding itemBinding = (ThreeIconBinding) binding;
        CheckoutCounter checkoutCounter = (CheckoutCounter) data;
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        Intrinsics.checkNotNullParameter(checkoutCounter, "data");
        this.payDialog.adapter.selectPosition(position);
        PayDialog dialog = this.payDialog;
        dialog.selectedCounter = checkoutCounter;
        String type = checkoutCounter.getType();
        Intrinsics.checkNotNull(type);
        // A null type fails the check above and a non-numeric one throws NumberFormatException,
        // and in both cases the row is already highlighted.
        dialog.selectedType = Integer.parseInt(type);
    }
}
