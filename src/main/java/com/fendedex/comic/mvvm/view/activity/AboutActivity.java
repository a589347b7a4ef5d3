package com.fendedex.comic.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseActivity;
import app.navigation.ActivityNavigator;
import app.ui.binding.BannerItemBinding;
import app.ads.StringCodec;
import app.state2.UserSession;

public final class AboutActivity extends BaseActivity {
    @Override
    public void initView() {
        View view = ((BannerItemBinding) getBinding()).fl;
        // push the content below the status bar
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setFullScreen(true);
        TextView textView = ((BannerItemBinding) getBinding()).tvVersion;
        textView.setText("V8.6.0");
    }

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(2131427356, null, false);
        int i = 2131231087;
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(2131231087);
        if (frameLayout != null) {
            i = 2131231164;
            ImageView imageView = (ImageView) inflate.findViewById(2131231164);
            if (imageView != null) {
                i = 2131231210;
                ImageView imageView2 = (ImageView) inflate.findViewById(2131231210);
                if (imageView2 != null) {
                    i = 2131232261;
                    TextView textView = (TextView) inflate.findViewById(2131232261);
                    if (textView != null) {
                        i = 2131232273;
                        TextView textView2 = (TextView) inflate.findViewById(2131232273);
                        if (textView2 != null) {
                            i = 2131232325;
                            TextView textView3 = (TextView) inflate.findViewById(2131232325);
                            if (textView3 != null) {
                                i = 2131232408;
                                TextView textView4 = (TextView) inflate.findViewById(2131232408);
                                if (textView4 != null) {
                                    i = 2131232412;
                                    TextView textView5 = (TextView) inflate.findViewById(2131232412);
                                    if (textView5 != null) {
                                        i = 2131232413;
                                        TextView textView6 = (TextView) inflate.findViewById(2131232413);
                                        if (textView6 != null) {
                                            BannerItemBinding bannerItemBinding = new BannerItemBinding((ConstraintLayout) inflate, (ConstraintLayout) inflate, frameLayout, imageView, imageView2, textView, textView2, textView3, textView4, textView5, textView6);
                                            return bannerItemBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        ((BannerItemBinding) getBinding()).ivBack.setOnClickListener(this);
        ((BannerItemBinding) getBinding()).tvPrivacy.setOnClickListener(this);
        ((BannerItemBinding) getBinding()).tvDisclaimer.setOnClickListener(this);
        ((BannerItemBinding) getBinding()).tvAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131231164:
                finish();
                return;
            case 2131232273:
                Bundle bundle = new Bundle();
                String title = getString(2131690090);
                bundle.putString("title", title != null ? StringCodec.decodeWithSalt(title, "lf") : "");
                UserSession userSession = UserSession.INSTANCE;
                bundle.putString("url", UserSession.disclaimerUrl);
                ActivityNavigator activityNavigator = ActivityNavigator.INSTANCE;
                ActivityNavigator.startActivity(WebViewActivity.class, bundle);
                return;
            case 2131232412:
                Bundle bundle2 = new Bundle();
                String title2 = getString(2131690246);
                bundle2.putString("title", title2 != null ? StringCodec.decodeWithSalt(title2, "lf") : "");
                UserSession userSession2 = UserSession.INSTANCE;
                bundle2.putString("url", UserSession.userAgreementUrl);
                ActivityNavigator activityNavigator2 = ActivityNavigator.INSTANCE;
                ActivityNavigator.startActivity(WebViewActivity.class, bundle2);
                return;
            case 2131232413:
                Bundle bundle3 = new Bundle();
                String title3 = getString(2131690079);
                bundle3.putString("title", title3 != null ? StringCodec.decodeWithSalt(title3, "lf") : "");
                UserSession userSession3 = UserSession.INSTANCE;
                bundle3.putString("url", UserSession.privacyAgreementUrl);
                ActivityNavigator activityNavigator3 = ActivityNavigator.INSTANCE;
                ActivityNavigator.startActivity(WebViewActivity.class, bundle3);
                return;
            default:
                return;
        }
    }
}
