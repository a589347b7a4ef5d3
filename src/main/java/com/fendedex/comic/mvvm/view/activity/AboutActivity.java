/*
 * Shows the about screen: createBinding inflates the layout and wraps its views, initView pads the
 * top area below the status bar and sets the version label, initData routes back, disclaimer,
 * agreement and privacy taps to this activity, and onClick either closes the screen or opens
 * WebViewActivity with a title and URL. initView and initData both cast getBinding() to
 * BannerItemBinding, so they rely on the binding createBinding returns.
 */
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
import com.fendedex.comic.R;

public final class AboutActivity extends BaseActivity {
    @Override
    public void initView() {
        View view = ((BannerItemBinding) getBinding()).fl;
        // push the content below the status bar
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform has no status_bar_height dimen, getIdentifier returns 0 and the top
        // padding passed becomes -1 instead of a measured height.
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setFullScreen(true);
        TextView textView = ((BannerItemBinding) getBinding()).tvVersion;
        // The version label is a literal here, so changing the displayed version means editing
        // this line.
        textView.setText("V8.6.0");
    }

    @Override
    public ViewBinding createBinding() {
        // i always holds the ID of the view about to be looked up, so if any findViewById returns
        // null the exception below names exactly that view; each step must update i before its
        // lookup to keep the message accurate.
        View inflate = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        int i = R.id.fl;
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl);
        if (frameLayout != null) {
            i = R.id.iv_back;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_back);
            if (imageView != null) {
                i = R.id.iv_logo;
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_logo);
                if (imageView2 != null) {
                    i = R.id.tv_app_name;
                    TextView textView = (TextView) inflate.findViewById(R.id.tv_app_name);
                    if (textView != null) {
                        i = R.id.tv_disclaimer;
                        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_disclaimer);
                        if (textView2 != null) {
                            i = R.id.tv_name;
                            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_name);
                            if (textView3 != null) {
                                i = R.id.tv_version;
                                TextView textView4 = (TextView) inflate.findViewById(R.id.tv_version);
                                if (textView4 != null) {
                                    i = R.id.tv_agreement;
                                    TextView textView5 = (TextView) inflate.findViewById(R.id.tv_agreement);
                                    if (textView5 != null) {
                                        i = R.id.tv_privacy;
                                        TextView textView6 = (TextView) inflate.findViewById(R.id.tv_privacy);
                                        if (textView6 != null) {
                                            // The inflated root fills both of the first two
                                            // ConstraintLayout parameters.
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
        // Reached only when a required view is missing; getResourceName turns the remembered ID
        // into a readable name, so a layout lacking tv_privacy fails with that view's name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Registers the activity itself as listener for four views, so each of those taps lands in
     * onClick below.
     */
    @Override
    public void initData() {
        ((BannerItemBinding) getBinding()).ivBack.setOnClickListener(this);
        ((BannerItemBinding) getBinding()).tvPrivacy.setOnClickListener(this);
        ((BannerItemBinding) getBinding()).tvDisclaimer.setOnClickListener(this);
        ((BannerItemBinding) getBinding()).tvAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view ID: the back arrow finishes, the three text links each build a
        // Bundle with "title" and "url" and open WebViewActivity, and any other ID does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.tv_disclaimer:
                Bundle bundle = new Bundle();
                String title = getString(R.string.disclaimer);
                // The title resource passes through StringCodec.decodeWithSalt with salt "lf"; a
                // null resource string yields an empty title instead.
                bundle.putString("title", title != null ? StringCodec.decodeWithSalt(title, "lf") : "");
                UserSession userSession = UserSession.INSTANCE;
                // The URL is read from the static UserSession field at click time, so whatever
                // value it holds then is what the web page receives.
                bundle.putString("url", UserSession.disclaimerUrl);
                ActivityNavigator activityNavigator = ActivityNavigator.INSTANCE;
                ActivityNavigator.startActivity(WebViewActivity.class, bundle);
                return;
            case R.id.tv_agreement:
                Bundle bundle2 = new Bundle();
                String title2 = getString(R.string.user_agreement);
                // Same title handling as the disclaimer link, using the user agreement resource
                // and URL.
                bundle2.putString("title", title2 != null ? StringCodec.decodeWithSalt(title2, "lf") : "");
                UserSession userSession2 = UserSession.INSTANCE;
                bundle2.putString("url", UserSession.userAgreementUrl);
                ActivityNavigator activityNavigator2 = ActivityNavigator.INSTANCE;
                ActivityNavigator.startActivity(WebViewActivity.class, bundle2);
                return;
            case R.id.tv_privacy:
                Bundle bundle3 = new Bundle();
                String title3 = getString(R.string.privacy_policy);
                // Same handling again for the privacy policy resource and URL.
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
