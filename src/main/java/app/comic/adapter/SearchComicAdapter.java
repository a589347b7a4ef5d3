/*
 * Binds search results, each a Comic, into rows with a cover image, title, author, category tags
 * and description. The current search keyword is kept in the keyword field. bindItem finds the
 * first case-insensitive match of the keyword in the title and colors that span with color_main. A
 * click on the row header goes to ComicClickListener with the row's comic and position.
 */
package app.comic.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.adapter.BaseRecyclerAdapter;
import app.image.GlideImageLoader;
import app.model.TextItem;
import app.ui.binding.ItemSearchComicBinding;
import app.util.BannerIndexUtil;

import com.fendedex.comic.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.fendedex.comic.R;
import android.text.Spanned;

public final class SearchComicAdapter extends BaseRecyclerAdapter {
    /**
     * Set from outside. Null turns highlighting off, and bindItem reads the field on every bind,
     * so a change shows at the next rebind.
     */
    public String keyword;

    public SearchComicAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = BannerIndexUtil.inflate(inflater, "inflater", parent, "parent", R.layout.item_search_comic, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        ItemSearchComicBinding bind = ItemSearchComicBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemSearchComicBinding.i…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemSearchComicBinding bind = ItemSearchComicBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemSearchComicBinding.bind(view)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object data, int position) {
        // Ends as the match index, or null when keyword or title is null.
        Integer num;
        ItemSearchComicBinding binding = (ItemSearchComicBinding) viewBinding;
        Comic comic = (Comic) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(comic, "comic");
        // The vThumb image loads with the placeholder cover shown until it arrives.
        GlideImageLoader.with(this.context).load(comic.getvThumb()).placeholder(R.mipmap.ic_placeholder_cover).into(binding.thumbnailImage);
        SpannableString text = new SpannableString(comic.getTitle());
        // Case-insensitive position of the keyword in the title
        String currentKeyword = this.keyword;
        if (currentKeyword != null) {
            String lowerKeyword = currentKeyword.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerKeyword, "(this as java.lang.String).toLowerCase()");
            String title = comic.getTitle();
            if (title != null) {
                String lowerTitle = title.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerTitle, "(this as java.lang.String).toLowerCase()");
                // Calling indexOf with ignoreCase false on two lowercased strings gives a
                // case-insensitive match; -1 means no match.
                num = StringsKt.indexOf(lowerTitle, lowerKeyword, 0, false);
            } else {
                num = null;
            }
        } else {
            num = null;
        }
        // When num is null the title view is not set in this call, so it keeps its previous text.
        if (num != null) {
            int start = num.intValue();
            if (start >= 0) {
                String title2 = comic.getTitle();
                Integer titleLength = title2 != null ? Integer.valueOf(title2.length()) : null;
                Intrinsics.checkNotNull(titleLength);
                String str = this.keyword;
                Intrinsics.checkNotNull(str);
                // Keeps the span end within the title. Example: keyword "man" and title
                // "Spider-Man" lowercase to "man" and "spider-man", the match is at 7, and
                // characters 7 to 10 are colored.
                if (titleLength.intValue() >= str.length()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.color_main));
                    String str2 = this.keyword;
                    Intrinsics.checkNotNull(str2);
                    text.setSpan(span, start, str2.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Set even with no match (start of -1), in which case the plain title is shown.
            TextView tvName = binding.descriptionText;
            Intrinsics.checkNotNullExpressionValue(tvName, "binding.tvName");
            tvName.setText(text);
        }
        TextView tvAuthor = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvAuthor, "binding.tvAuthor");
        tvAuthor.setText(comic.getAuthor());
        // Null categories leave the tag view unchanged; otherwise each category becomes a tag with
        // text_light in position and bg_tag_3 in count.
        List<String> categories = comic.getCategories();
        if (categories != null) {
            ArrayList arrayList = new ArrayList();
            int size = categories.size();
            for (int i = 0; i < size; i++) {
                TextItem textItem2 = new TextItem(categories.get(i));
                textItem2.position = ContextCompat.getColor(this.context, R.color.text_light);
                textItem2.count = R.drawable.bg_tag_3;
                arrayList.add(textItem2);
            }
            binding.tagView.setTags(arrayList);
        }
        TextView tvDesc = binding.authorText;
        Intrinsics.checkNotNullExpressionValue(tvDesc, "binding.tvDesc");
        tvDesc.setText(comic.getDescribe());
        // The listener captures this comic and position at bind time.
        binding.headerLayout.setOnClickListener(new ComicClickListener(this, binding, comic, position));
    }
}
