/*
 * Splits a plain Bean<Object> success from a Bean<VipUseBean> result, with one onError shared by
 * both.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.VipUseBean;
import com.shulin.tools.bean.Bean;

/**
 * Callback interface for VipUseBean results.
 */
public interface VipUseCallback {
    void onSuccess(Bean<Object> result);
    void onVipSuccess(Bean<VipUseBean> vipUseBean);
    void onError(Throwable error);
}
