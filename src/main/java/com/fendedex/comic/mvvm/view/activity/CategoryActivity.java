/*
 * Hosts a CategoryFragment as a standalone screen: initView picks the fragment's category type
 * from the intent's "type" extra, marks it as opened from an activity, places it in fl_content and
 * requests an interstitial ad, while initData makes the back arrow finish the activity.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.adapter.BaseActivity;
import app.ui.binding.ImageStripBinding;
import app.comic.listener.CategoryCallback;
import app.comic.ui.CategoryFragment;
import app.ads.AdLoader;
import app.track.ClickTracker;
import com.fendedex.comic.R;

public final class CategoryActivity extends BaseActivity {
    @Override
    public void initView() {
        View view = ((ImageStripBinding) getBinding()).fl;
        // push the content below the status bar
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        CategoryFragment categoryFragment = new CategoryFragment();
        Intent intent = getIntent();
        Bundle bundle;
        String string;
        // A missing intent, missing extras or missing key all leave string null, so the fragment
        // keeps its default categoryType.
        if (intent != null && (bundle = intent.getExtras()) != null) {
            string = bundle.getString("type");
        } else {
            string = null;
        }
        if (string != null) {
            // Each hash test is paired with equals, so only the exact strings "hot" (type 1) and
            // "tanbi" (type 2) change the type; any other value leaves it as it was.
            int hashCode = string.hashCode();
            if (hashCode != 103501) {
                if (hashCode == 110127016 && string.equals("tanbi")) {
                    categoryFragment.categoryType = 2;
                }
            } else if (string.equals("hot")) {
                categoryFragment.categoryType = 1;
            }
        }
        // Both fields are set before the transaction is committed, so they are already in place
        // when the fragment is attached.
        categoryFragment.fromActivity = true;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, categoryFragment).commit();
        // The ad request is made after the fragment transaction is queued, passing 2 and a
        // CategoryCallback bound to this activity.
        AdLoader.loadInterstitialAd(this, 2, new CategoryCallback(this));
    }

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_category, null, false);
        // i names the view being looked up, so the exception identifies whichever of fl,
        // fl_content or iv_back is absent.
        int i = R.id.fl;
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl);
        if (frameLayout != null) {
            i = R.id.fl_content;
            FrameLayout frameLayout2 = (FrameLayout) inflate.findViewById(R.id.fl_content);
            if (frameLayout2 != null) {
                i = R.id.iv_back;
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_back);
                if (imageView != null) {
                    ImageStripBinding imageStripBinding = new ImageStripBinding((LinearLayout) inflate, frameLayout, frameLayout2, imageView);
                    return imageStripBinding;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The back arrow uses its own listener, which logs the click through ClickTracker and then
     * finishes the activity.
     */
    @Override
    public void initData() {
        ((ImageStripBinding) getBinding()).ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ClickTracker.trackViewOnClick(view);
                CategoryActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
    }
}
