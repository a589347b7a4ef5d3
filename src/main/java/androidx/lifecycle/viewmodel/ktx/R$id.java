/*
 * Exposes one integer id constant, one above the value the two lifecycle packages use.
 */
package androidx.lifecycle.viewmodel.ktx;

public final class R$id {
    public static final int view_tree_view_model_store_owner = 2131232446;
}
