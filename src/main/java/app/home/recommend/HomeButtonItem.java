/*
 * List item that shows the home action button. It passes the page key and the current user to the
 * button's own setters when the view is bound.
 */
package app.home.recommend;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.adapter.BaseItemHolder;
import app.ui.binding.ItemButtonBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.UserInfo;

public final class HomeButtonItem extends BaseItemHolder {
    public final String dfPage;
    public int layoutId = R.layout.item_button;
    /**
     * Read only in initView, so it must be set before binding to affect the VIP state; it is
     * passed on as is, even when null.
     */
    public UserInfo user;

    public HomeButtonItem(String dfPage) {
        // The page key also becomes the holder's data.
        super(dfPage);
        this.dfPage = dfPage;
    }

    /**
     * @return R.layout.xxx 资源 id
     */
    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * @return 与 item 绑定的 ViewBinding
     */
    @Override
    public ViewBinding createBinding(View view) {
        return ItemButtonBinding.bind(view);
    }

    /**
     * 初始化 view
     */
    @Override
    public void initView() {
        ItemButtonBinding binding = (ItemButtonBinding) getBinding();
        binding.button.setDfPage(dfPage);
        binding.button.setVipVisibility(user);
    }
}
