/*
 * Requests a conversion code for a user from StoryCodeApi, through a Retrofit built for its own
 * base URL by BaseApplication.createRetrofit.
 */
package app.binding;

import com.fendedex.comic.mvvm.model.bean.JointMemberBean;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.BaseModel;
import app.startup.BaseApplication;

public final class JointMemberService extends BaseModel implements app.contract.JointMemberService {
    /**
     * The comic.partnerBaseUrl system property overrides the built-in default; it is read once per
     * instance, when this field is initialized.
     */
    public final StoryCodeApi api = BaseApplication.createRetrofit(System.getProperty("comic.partnerBaseUrl", "https://api.partner.example")).create(StoryCodeApi.class);

    @Override
    public Observable<Bean<JointMemberBean>> createConversionCode(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "userId");
        return this.api.createConversionCode(str, str2, str3);
    }
}
