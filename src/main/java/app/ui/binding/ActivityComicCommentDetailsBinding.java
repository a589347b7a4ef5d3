/*
 * Holds final references to every view the comic comment details layout needs, so callers reach
 * them without repeated lookups. The inflate methods create the view tree and hand its root to
 * bind. bind finds each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. rl is not a separate child: bind stores the root itself
 * in both rootView and rl.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

/**
 * View binding for {@code res/layout/activity_comic_comment_details.xml}.
 */
public final class ActivityComicCommentDetailsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleThree;

    @NonNull
    public final SpringLayout spring;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final LinearLayout llCommentNull;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView boxThree;

    @NonNull
    public final LinearLayout boxFour;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvReplyCount;

    @NonNull
    public final LinearLayout frameTwo;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final TextView box;

    /**
     * Only stores the views it is given; all checks happen in bind, so code calling this directly
     * must pass views of the right layout.
     */
    public ActivityComicCommentDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rl,
            @NonNull FrameLayout fl,
            @NonNull ImageView image,
            @NonNull TextView titleThree,
            @NonNull SpringLayout spring,
            @NonNull RecyclerView rv,
            @NonNull LinearLayout llCommentNull,
            @NonNull LinearLayout ll,
            @NonNull TextView boxThree,
            @NonNull LinearLayout boxFour,
            @NonNull ImageView imageTwo,
            @NonNull TextView tvLikeCount,
            @NonNull TextView tvReplyCount,
            @NonNull LinearLayout frameTwo,
            @NonNull EditText etComment,
            @NonNull TextView box) {
        this.rootView = rootView;
        this.rl = rl;
        this.fl = fl;
        this.image = image;
        this.titleThree = titleThree;
        this.spring = spring;
        this.rv = rv;
        this.llCommentNull = llCommentNull;
        this.ll = ll;
        this.boxThree = boxThree;
        this.boxFour = boxFour;
        this.imageTwo = imageTwo;
        this.tvLikeCount = tvLikeCount;
        this.tvReplyCount = tvReplyCount;
        this.frameTwo = frameTwo;
        this.etComment = etComment;
        this.box = box;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attach, so the new root is detached and has no
     * parent to supply its layout params.
     */
    @NonNull
    public static ActivityComicCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComicCommentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false: with true the inflater would return the parent,
        // and bind would then search from the parent instead of from the layout's own root.
        View root = inflater.inflate(R.layout.activity_comic_comment_details, parent, false);
        if (attachToParent) {
            // Attached by hand; parent must be non-null whenever attachToParent is true, or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComicCommentDetailsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that failed.
        int id;
        // Any failed lookup jumps past the rest of this block to the throw, so later views are
        // never searched and only the first absent id is reported.
        missingId: {
            id = R.id.fl;
            // findViewById searches the root and all its descendants and returns the first match,
            // cast to the declared type of the local variable.
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.titleThree;
            TextView titleThree = rootView.findViewById(id);
            if (titleThree == null) {
                break missingId;
            }

            id = R.id.spring;
            // A view that has this id but belongs to another class throws ClassCastException here
            // instead of taking the break path.
            SpringLayout spring = rootView.findViewById(id);
            if (spring == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.llCommentNull;
            LinearLayout llCommentNull = rootView.findViewById(id);
            if (llCommentNull == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.boxThree;
            TextView boxThree = rootView.findViewById(id);
            if (boxThree == null) {
                break missingId;
            }

            id = R.id.boxFour;
            LinearLayout boxFour = rootView.findViewById(id);
            if (boxFour == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            ImageView imageTwo = rootView.findViewById(id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.tvLikeCount;
            TextView tvLikeCount = rootView.findViewById(id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tvReplyCount;
            TextView tvReplyCount = rootView.findViewById(id);
            if (tvReplyCount == null) {
                break missingId;
            }

            id = R.id.frameTwo;
            LinearLayout frameTwo = rootView.findViewById(id);
            if (frameTwo == null) {
                break missingId;
            }

            id = R.id.etComment;
            EditText etComment = rootView.findViewById(id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.box;
            TextView box = rootView.findViewById(id);
            if (box == null) {
                break missingId;
            }

            // rl gets no lookup of its own; a root that is not a RelativeLayout throws
            // ClassCastException at this cast.
            RelativeLayout rl = (RelativeLayout) rootView;

            // Arguments follow the constructor's parameter order, with the root passed twice, as
            // rootView and as rl.
            return new ActivityComicCommentDetailsBinding((RelativeLayout) rootView, rl, fl, image, titleThree, spring, rv, llCommentNull, ll, boxThree, boxFour, imageTwo, tvLikeCount, tvReplyCount, frameTwo, etComment, box);
        }
        // getResourceName gives the full package:id/name form. For example, a layout that has
        // every earlier view but no tvReplyCount ends the message with id/tvReplyCount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
