/*
 * Runs the blind box screen: createBinding inflates the layout into a ProfileSheetBinding that
 * nests an ImageTextBinding for the top bar, initView pads under the status bar and records a show
 * event, and initData wires the taps and title. onClick turns the two find-note buttons and the
 * create-note button into a BlindBoxDialog, but only once LoginGuard.isLoggedIn() passes. The
 * public mode field records which find-note button was used last and is handed to the dialog.
 */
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
import com.fendedex.comic.R;

public final class BlindBoxActivity extends BaseActivity {

    
    /**
     * Starts at 2 and is overwritten with 1 or 2 on each find-note tap before a dialog is built;
     * the create-note path leaves it unchanged and passes null instead.
     */
    public int mode = 2;

    
    @Override
    public ViewBinding createBinding() {
        // missingId tracks the view about to be looked up, so a null lookup throws with that
        // view's name.
        View inflate = getLayoutInflater().inflate(R.layout.activity_blind_box, null, false);
        int missingId = R.id.bg_header;
        View findViewById = inflate.findViewById(R.id.bg_header);
        if (findViewById != null) {
            missingId = R.id.bg_bottom;
            View findViewById2 = inflate.findViewById(R.id.bg_bottom);
            if (findViewById2 != null) {
                missingId = R.id.find_note_one;
                View findViewById3 = inflate.findViewById(R.id.find_note_one);
                if (findViewById3 != null) {
                    missingId = R.id.find_note_two;
                    View findViewById4 = inflate.findViewById(R.id.find_note_two);
                    if (findViewById4 != null) {
                        missingId = R.id.bb_icon_one;
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.bb_icon_one);
                        if (imageView != null) {
                            missingId = R.id.bb_text_one;
                            TextView textView = (TextView) inflate.findViewById(R.id.bb_text_one);
                            if (textView != null) {
                                missingId = R.id.fl;
                                FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl);
                                if (frameLayout != null) {
                                    missingId = R.id.bb_icon_two;
                                    ImageView imageView2 = (ImageView) inflate.findViewById(R.id.bb_icon_two);
                                    if (imageView2 != null) {
                                        missingId = R.id.bb_text_two;
                                        TextView textView2 = (TextView) inflate.findViewById(R.id.bb_text_two);
                                        if (textView2 != null) {
                                            missingId = R.id.include;
                                            View findViewById5 = inflate.findViewById(R.id.include);
                                            if (findViewById5 != null) {
                                                // From here on the lookups track includeMissingId
                                                // instead, and a failure among them is copied back
                                                // into missingId once the nested checks unwind.
                                                ImageTextBinding bind = ImageTextBinding.bind(findViewById5);
                                                int includeMissingId = R.id.bb_icon_three;
                                                ImageView imageView3 = (ImageView) inflate.findViewById(R.id.bb_icon_three);
                                                if (imageView3 != null) {
                                                    includeMissingId = R.id.bb_icon_four;
                                                    ImageView imageView4 = (ImageView) inflate.findViewById(R.id.bb_icon_four);
                                                    if (imageView4 != null) {
                                                        includeMissingId = R.id.bb_text_three;
                                                        TextView textView3 = (TextView) inflate.findViewById(R.id.bb_text_three);
                                                        if (textView3 != null) {
                                                            includeMissingId = R.id.bb_text_four;
                                                            TextView textView4 = (TextView) inflate.findViewById(R.id.bb_text_four);
                                                            if (textView4 != null) {
                                                                includeMissingId = R.id.bb_text_five;
                                                                TextView textView5 = (TextView) inflate.findViewById(R.id.bb_text_five);
                                                                if (textView5 != null) {
                                                                    includeMissingId = R.id.bb_text_six;
                                                                    TextView textView6 = (TextView) inflate.findViewById(R.id.bb_text_six);
                                                                    if (textView6 != null) {
                                                                        includeMissingId = R.id.bb_icon_five;
                                                                        ImageView imageView5 = (ImageView) inflate.findViewById(R.id.bb_icon_five);
                                                                        if (imageView5 != null) {
                                                                            includeMissingId = R.id.tv_create_note;
                                                                            TextView textView7 = (TextView) inflate.findViewById(R.id.tv_create_note);
                                                                            if (textView7 != null) {
                                                                                includeMissingId = R.id.view_line;
                                                                                View findViewById6 = inflate.findViewById(R.id.view_line);
                                                                                if (findViewById6 != null) {
                                                                                    // Twenty arguments in the order the binding
                                                                                    // constructor expects; swapping two of the same
                                                                                    // type, such as two TextViews, would still compile
                                                                                    // but bind the wrong views.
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
                                                // Only reached when include was found but a later
                                                // view was not, so the error names that later view;
                                                // if include itself is missing, missingId still
                                                // holds R.id.include.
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
        // The message uses the resource name of whichever ID failed, so a missing view_line
        // produces a message naming view_line.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Three buttons route to this activity's onClick, while the included back arrow gets its own
     * listener that records the click with ClickTracker before finishing.
     */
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
        // The header title is decoded from a string resource with StringCodec.decodeWithSalt and
        // salt "lf"; a null resource gives an empty title.
        TextView textView = ((ProfileSheetBinding) getBinding()).include.tvTitle;
        String string = getString(R.string.blind_box_title);
        textView.setText(string != null ? StringCodec.decodeWithSalt(string, "lf") : "");
    }

    @Override
    public void initView() {
        View view = ((ProfileSheetBinding) getBinding()).fl;
        // push the content below the status bar
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setFullScreen(true);
        // Records the show event after setFullScreen, once per initView call.
        EventTracker.trackShow("blindBoxShow", "showSuccess");
    }

    @Override
    public void onClick(View view) {
        Integer num;
        // A null view leaves num null, which falls through every branch without action.
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        // The nested checks resolve to three cases: find_note_one is handled at the bottom,
        // find_note_two in the middle and tv_create_note innermost; any other ID just returns.
        if (num == null || num.intValue() != R.id.find_note_one) {
            if (num == null || num.intValue() != R.id.find_note_two) {
                if (num != null && num.intValue() == R.id.tv_create_note) {
                    // Each branch stops silently when the user is not logged in, so neither a
                    // dialog nor an event is produced.
                    if (!LoginGuard.isLoggedIn()) {
                        return;
                    }
                    // Create-note builds the dialog with 0 and a null mode, and logs its click
                    // only after construction.
                    new BlindBoxDialog(this, 0, (Integer) null);
                    EventTracker.trackClick("createNoteClick", "pageButtonClick");
                    return;
                }
                return;
            }
            if (!LoginGuard.isLoggedIn()) {
                return;
            }
            // mode is set before the event and the dialog, so the dialog receives 2 here, and the
            // event label is that same number as text.
            this.mode = 2;
            EventTracker.trackClick("findNoteClick", String.valueOf(2));
            new BlindBoxDialog(this, 2, Integer.valueOf(this.mode));
            return;
        }
        if (!LoginGuard.isLoggedIn()) {
            return;
        }
        // Same steps as the find_note_two branch, with mode 1.
        this.mode = 1;
        EventTracker.trackClick("findNoteClick", String.valueOf(1));
        new BlindBoxDialog(this, 2, Integer.valueOf(this.mode));
    }

}
