package com.fendedex.comic.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseActivity;
import app.tools.core.util.LoginGuard;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.ProfileSheetBinding;
import app.share.BlindBoxDialog;
import app.ads.EventTracker;
import app.ads.StringCodec;
import app.track.ClickTracker;

public final class BlindBoxActivity extends BaseActivity {

    
    public int mode = 2;

    
    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(2131427360, null, false);
        int missingId = 2131230881;
        View findViewById = inflate.findViewById(2131230881);
        if (findViewById != null) {
            missingId = 2131230882;
            View findViewById2 = inflate.findViewById(2131230882);
            if (findViewById2 != null) {
                missingId = 2131230905;
                View findViewById3 = inflate.findViewById(2131230905);
                if (findViewById3 != null) {
                    missingId = 2131230911;
                    View findViewById4 = inflate.findViewById(2131230911);
                    if (findViewById4 != null) {
                        missingId = 2131230927;
                        ImageView imageView = (ImageView) inflate.findViewById(2131230927);
                        if (imageView != null) {
                            missingId = 2131230928;
                            TextView textView = (TextView) inflate.findViewById(2131230928);
                            if (textView != null) {
                                missingId = 2131231087;
                                FrameLayout frameLayout = (FrameLayout) inflate.findViewById(2131231087);
                                if (frameLayout != null) {
                                    missingId = 2131231113;
                                    ImageView imageView2 = (ImageView) inflate.findViewById(2131231113);
                                    if (imageView2 != null) {
                                        missingId = 2131231114;
                                        TextView textView2 = (TextView) inflate.findViewById(2131231114);
                                        if (textView2 != null) {
                                            missingId = 2131231148;
                                            View findViewById5 = inflate.findViewById(2131231148);
                                            if (findViewById5 != null) {
                                                ImageTextBinding bind = ImageTextBinding.bind(findViewById5);
                                                int includeMissingId = 2131231170;
                                                ImageView imageView3 = (ImageView) inflate.findViewById(2131231170);
                                                if (imageView3 != null) {
                                                    includeMissingId = 2131231199;
                                                    ImageView imageView4 = (ImageView) inflate.findViewById(2131231199);
                                                    if (imageView4 != null) {
                                                        includeMissingId = 2131231964;
                                                        TextView textView3 = (TextView) inflate.findViewById(2131231964);
                                                        if (textView3 != null) {
                                                            includeMissingId = 2131231965;
                                                            TextView textView4 = (TextView) inflate.findViewById(2131231965);
                                                            if (textView4 != null) {
                                                                includeMissingId = 2131232004;
                                                                TextView textView5 = (TextView) inflate.findViewById(2131232004);
                                                                if (textView5 != null) {
                                                                    includeMissingId = 2131232005;
                                                                    TextView textView6 = (TextView) inflate.findViewById(2131232005);
                                                                    if (textView6 != null) {
                                                                        includeMissingId = 2131232177;
                                                                        ImageView imageView5 = (ImageView) inflate.findViewById(2131232177);
                                                                        if (imageView5 != null) {
                                                                            includeMissingId = 2131232276;
                                                                            TextView textView7 = (TextView) inflate.findViewById(2131232276);
                                                                            if (textView7 != null) {
                                                                                includeMissingId = 2131232424;
                                                                                View findViewById6 = inflate.findViewById(2131232424);
                                                                                if (findViewById6 != null) {
                                                                                    ProfileSheetBinding profileSheetBinding = new ProfileSheetBinding((ConstraintLayout) inflate, findViewById, findViewById2, findViewById3, findViewById4, imageView, textView, frameLayout, imageView2, textView2, bind, imageView3, imageView4, textView3, textView4, textView5, textView6, imageView5, textView7, findViewById6);
                                                                                    return profileSheetBinding;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                missingId = includeMissingId;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        ((ProfileSheetBinding) getBinding()).findNoteOne.setOnClickListener(this);
        ((ProfileSheetBinding) getBinding()).findNoteTwo.setOnClickListener(this);
        ((ProfileSheetBinding) getBinding()).tvCreateNote.setOnClickListener(this);
        ((ProfileSheetBinding) getBinding()).include.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ClickTracker.trackViewOnClick(view);
                BlindBoxActivity.this.finish();
            }
        });
        TextView textView = ((ProfileSheetBinding) getBinding()).include.tvTitle;
        String string = getString(2131689524);
        textView.setText(string != null ? StringCodec.decodeWithSalt(string, "lf") : "");
    }

    @Override
    public void initView() {
        View view = ((ProfileSheetBinding) getBinding()).fl;
        // push the content below the status bar
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setFullScreen(true);
        EventTracker.trackShow("blindBoxShow", "showSuccess");
    }

    @Override
    public void onClick(View view) {
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        if (num == null || num.intValue() != 2131230905) {
            if (num == null || num.intValue() != 2131230911) {
                if (num != null && num.intValue() == 2131232276) {
                    if (!LoginGuard.isLoggedIn()) {
                        return;
                    }
                    new BlindBoxDialog(this, 0, (Integer) null);
                    EventTracker.trackClick("createNoteClick", "pageButtonClick");
                    return;
                }
                return;
            }
            if (!LoginGuard.isLoggedIn()) {
                return;
            }
            this.mode = 2;
            EventTracker.trackClick("findNoteClick", String.valueOf(2));
            new BlindBoxDialog(this, 2, Integer.valueOf(this.mode));
            return;
        }
        if (!LoginGuard.isLoggedIn()) {
            return;
        }
        this.mode = 1;
        EventTracker.trackClick("findNoteClick", String.valueOf(1));
        new BlindBoxDialog(this, 2, Integer.valueOf(this.mode));
    }

}
