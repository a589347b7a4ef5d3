/*
 * Keeps final references to the views of the comic comment list layout, among them an AppBarLayout
 * with its ConstraintLayout, two parallel frame, text and image groups, a SpringLayout, a
 * RecyclerView and an EditText. inflate builds the tree and passes its root to bind. bind looks
 * each view up by id in constructor order and throws on the first one it cannot find. The root is
 * stored twice, as rootView and as rl.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.google.android.material.appbar.AppBarLayout;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.tag.TagView;

/**
 * View binding for {@code res/layout/activity_comic_comment_list.xml}.
 */
public final class ActivityComicCommentListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Not a child: bind fills it with the root view cast to RelativeLayout, so rl and rootView are
     * the same object.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final AppBarLayout abl;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView ivCover;

    /**
     * Declared as plain View, so whatever view class carries v_top satisfies the lookup without a
     * cast failure.
     */
    @NonNull
    public final View vTop;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvHeat;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final FrameLayout flHot;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final ImageView ivHot;

    @NonNull
    public final FrameLayout flNew;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTopName;

    @NonNull
    public final LinearLayout llCommentNull;

    /**
     * Also typed as plain View, so its lookup fails only when the id is absent.
     */
    @NonNull
    public final View vKeyboardBg;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final TextView tvSend;

    /**
     * Parameter order is the order bind passes the views in. Swapping two same-typed parameters,
     * such as tvHot and tvNew, would compile but bind the wrong views.
     */
    public ActivityComicCommentListBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rl,
            @NonNull AppBarLayout abl,
            @NonNull ConstraintLayout cl,
            @NonNull ImageView ivCover,
            @NonNull View vTop,
            @NonNull TextView tvTitle,
            @NonNull TextView tvDesc,
            @NonNull TextView tvHeat,
            @NonNull TagView tagView,
            @NonNull FrameLayout flHot,
            @NonNull TextView tvHot,
            @NonNull ImageView ivHot,
            @NonNull FrameLayout flNew,
            @NonNull TextView tvNew,
            @NonNull ImageView ivNew,
            @NonNull SpringLayout springLayout,
            @NonNull RecyclerView rv,
            @NonNull FrameLayout fl,
            @NonNull ImageView ivBack,
            @NonNull TextView tvTopName,
            @NonNull LinearLayout llCommentNull,
            @NonNull View vKeyboardBg,
            @NonNull LinearLayout llInput,
            @NonNull EditText etComment,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.rl = rl;
        this.abl = abl;
        this.cl = cl;
        this.ivCover = ivCover;
        this.vTop = vTop;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvHeat = tvHeat;
        this.tagView = tagView;
        this.flHot = flHot;
        this.tvHot = tvHot;
        this.ivHot = ivHot;
        this.flNew = flNew;
        this.tvNew = tvNew;
        this.ivNew = ivNew;
        this.springLayout = springLayout;
        this.rv = rv;
        this.fl = fl;
        this.ivBack = ivBack;
        this.tvTopName = tvTopName;
        this.llCommentNull = llCommentNull;
        this.vKeyboardBg = vKeyboardBg;
        this.llInput = llInput;
        this.etComment = etComment;
        this.tvSend = tvSend;
    }

    /**
     * Narrows the interface's View return type to RelativeLayout, returning the same object stored
     * in rootView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComicCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComicCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's root, which bind needs;
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_comic_comment_list, parent, false);
        if (attachToParent) {
            // Manual attach; a null parent with attachToParent true fails here with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComicCommentListBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress so the error path can name it.
        int id;
        // Each null result breaks out of this labelled block, and the lookups after it are
        // skipped.
        missingId: {
            id = R.id.abl;
            AppBarLayout abl = rootView.findViewById(id);
            if (abl == null) {
                break missingId;
            }

            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }

            // XML ids here are snake_case (iv_cover) while fields are camelCase; the R constant
            // keeps the XML spelling.
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = rootView.findViewById(id);
            if (vTop == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_heat;
            TextView tvHeat = rootView.findViewById(id);
            if (tvHeat == null) {
                break missingId;
            }

            // TagView comes from the tools library; a view of another class under tag_view throws
            // ClassCastException rather than reaching the break.
            id = R.id.tag_view;
            TagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }

            // flHot, tvHot, ivHot and then flNew, tvNew, ivNew are found as two parallel frame,
            // text and image groups.
            id = R.id.fl_hot;
            FrameLayout flHot = rootView.findViewById(id);
            if (flHot == null) {
                break missingId;
            }

            id = R.id.tv_hot;
            TextView tvHot = rootView.findViewById(id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.iv_hot;
            ImageView ivHot = rootView.findViewById(id);
            if (ivHot == null) {
                break missingId;
            }

            id = R.id.fl_new;
            FrameLayout flNew = rootView.findViewById(id);
            if (flNew == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = rootView.findViewById(id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.iv_new;
            ImageView ivNew = rootView.findViewById(id);
            if (ivNew == null) {
                break missingId;
            }

            // Unlike its neighbours this id is camelCase, so the constant is R.id.springLayout.
            id = R.id.springLayout;
            SpringLayout springLayout = rootView.findViewById(id);
            if (springLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            // If the layout held two views with this id, findViewById would return the first one
            // it meets in the root's subtree.
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_top_name;
            TextView tvTopName = rootView.findViewById(id);
            if (tvTopName == null) {
                break missingId;
            }

            id = R.id.ll_comment_null;
            LinearLayout llCommentNull = rootView.findViewById(id);
            if (llCommentNull == null) {
                break missingId;
            }

            id = R.id.v_keyboard_bg;
            View vKeyboardBg = rootView.findViewById(id);
            if (vKeyboardBg == null) {
                break missingId;
            }

            id = R.id.ll_input;
            LinearLayout llInput = rootView.findViewById(id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.et_comment;
            EditText etComment = rootView.findViewById(id);
            if (etComment == null) {
                break missingId;
            }

            // Last lookup; getting past it means every required view exists.
            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root of another class throws
            // ClassCastException here.
            RelativeLayout rl = (RelativeLayout) rootView;

            return new ActivityComicCommentListBinding((RelativeLayout) rootView, rl, abl, cl, ivCover, vTop, tvTitle, tvDesc, tvHeat, tagView, flHot, tvHot, ivHot, flNew, tvNew, ivNew, springLayout, rv, fl, ivBack, tvTopName, llCommentNull, vKeyboardBg, llInput, etComment, tvSend);
        }
        // Turns the stored id into a full resource name. For example, a layout holding every view
        // up to tv_hot but no iv_hot stops at the iv_hot lookup and never searches fl_new onward;
        // the message then ends in id/iv_hot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
