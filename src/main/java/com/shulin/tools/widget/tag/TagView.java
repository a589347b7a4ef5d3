/*
 * Shows a list of TextItem as wrapped rows of clickable, single-line TextViews. The tags list is
 * the model: setTags and addTag change it, and then rebuild drops and recreates every child, so
 * the views follow the list order. onMeasure and onLayout apply the same wrap rule, one to size
 * the view and one to place the children.
 */
package com.shulin.tools.widget.tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model.TextItem;

/**
 * 标签流式布局：每个 {@link TextItem} 一个标签（文字颜色取 position，背景 drawable 取 count），
 * 一行放不下就换行；点击标签回调 OnItemClickListener。
 */
public final class TagView extends ViewGroup {

  public interface OnItemClickListener {
    void onItemClick(View view, TextItem data);
  }

  /**
   * getTags returns this list as it is; changing that list directly does not rebuild the children.
   */
  private final List<TextItem> tags = new ArrayList<>();
  private OnItemClickListener onItemClickListener;
  private final int spacing;
  private final int paddingH;
  private final int paddingV;

  public TagView(Context context) {
    this(context, null);
  }

  public TagView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    spacing = (int) (6 * density);
    paddingH = (int) (6 * density);
    paddingV = (int) (2 * density);
  }

  public List<TextItem> getTags() {
    return tags;
  }

  public void setTags(List<TextItem> tags) {
    this.tags.clear();
    this.tags.addAll(tags);
    rebuild();
  }

  /**
   * 在 index 处加一个标签；已有同样文字的标签时先去掉旧的（如搜索历史，最近的排最前）
   */
  public void addTag(int index, TextItem tag) {
    // Walking backwards keeps the remaining indices valid while every tag with equal text is
    // removed. For example, [a, b, c] with addTag(0, c) becomes [a, b] and then [c, a, b]. An
    // index past the end, such as 5 on two tags, appends.
    for (int i = tags.size() - 1; i >= 0; i--) {
      if (tags.get(i).getText().equals(tag.getText())) {
        tags.remove(i);
      }
    }
    tags.add(Math.min(index, tags.size()), tag);
    rebuild();
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  private void rebuild() {
    removeAllViews();
    for (final TextItem tag : tags) {
      TextView textView = new TextView(getContext());
      textView.setText(tag.getText());
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
      textView.setSingleLine();
      textView.setEllipsize(TextUtils.TruncateAt.END);
      textView.setGravity(Gravity.CENTER);
      // Zero in position or count keeps the TextView's default text color or background.
      if (tag.position != 0) {
        textView.setTextColor(tag.position);
      }
      if (tag.count != 0) {
        textView.setBackgroundResource(tag.count);
      }
      textView.setPadding(paddingH, paddingV, paddingH, paddingV);
      textView.setOnClickListener(v -> {
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(v, tag);
        }
      });
      addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    // An unspecified width means no wrapping limit, so all tags go on one line. Otherwise children
    // get at most the content width, and long text ellipsizes.
    int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
        : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth),
        widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
    int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    int lineWidth = 0;
    int lineHeight = 0;
    int usedWidth = 0;
    int usedHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.measure(childWidthSpec, childHeightSpec);
      int w = child.getMeasuredWidth();
      int h = child.getMeasuredHeight();
      // A tag starts a new line only when the line already holds one and the tag would overflow,
      // so a tag wider than the line sits alone. With width 100, spacing 12 and tags of 40, 40 and
      // 30: 40 + 12 + 40 = 92 fits, but 92 + 12 + 30 = 134 does not, which gives two lines.
      if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
        usedHeight += lineHeight + spacing;
        lineWidth = 0;
        lineHeight = 0;
      }
      lineWidth += (lineWidth > 0 ? spacing : 0) + w;
      lineHeight = Math.max(lineHeight, h);
      usedWidth = Math.max(usedWidth, lineWidth);
    }
    usedHeight += lineHeight;
    setMeasuredDimension(
        resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int maxRight = r - l - getPaddingRight();
    int x = getPaddingLeft();
    int y = getPaddingTop();
    int lineHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int w = child.getMeasuredWidth();
      int h = child.getMeasuredHeight();
      // x already includes the spacing after the previous tag, so this test equals the one in
      // onMeasure. The two must change together, or tags will be placed on different lines than
      // were measured.
      if (x > getPaddingLeft() && x + w > maxRight) {
        x = getPaddingLeft();
        y += lineHeight + spacing;
        lineHeight = 0;
      }
      child.layout(x, y, x + w, y + h);
      x += w + spacing;
      lineHeight = Math.max(lineHeight, h);
    }
  }
}
