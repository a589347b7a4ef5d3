/*
 * Pre-draw listener that, while the StretchTextView is collapsed and its layout has more lines
 * than maxLineCount, rebuilds the text from fullText. The new text keeps every line before the
 * last allowed one and shortens that line with trimToWidth. It then ends with "..." and either the
 * colored expandText or an icon. It stores the result in ellipsizedText, shows it and sets
 * isEllipsized. It reads the view's layout, width, padding, textPaint and ellipsis settings, so
 * these must be ready before the first draw.
 */
package app.view.helper;

import kotlin.text.StringsKt;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import app.util.BannerIndexUtil;

import com.fendedex.comic.mvvm.view.widget.StretchTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Before drawing, cuts a StretchTextView's text down to its line limit and appends
 * an ellipsis followed by either a colored suffix text or an icon.
 *
 * */
public final class EllipsizeOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final StretchTextView textView;

    public EllipsizeOnPreDrawListener(StretchTextView textView) {
        this.textView = textView;
    }

    @Override
    public final boolean onPreDraw() {
        // 判断该 TextView 是否已经是展开
        StretchTextView textView = this.textView;
        // Expanded text is left alone. Once the shortened text fits within maxLineCount lines,
        // later passes skip the rebuild.
        if (!textView.isExpanded) {
            int lineCount = textView.getLineCount();
            StretchTextView textView2 = this.textView;
            // 判断行数是否大于规定行数
            if (lineCount > textView2.maxLineCount) {
                // 行数超过指定行数，已换行
                int lineStart = textView2.getLayout().getLineStart(this.textView.maxLineCount - 1);
                int lineEnd = this.textView.getLayout().getLineEnd(this.textView.maxLineCount - 1);
                // 重新计算宽度范围内可以显示的字数
                int width = this.textView.getWidth();
                int availableWidth = width - this.textView.getPaddingStart() - this.textView.getPaddingEnd();
                String str = this.textView.fullText;
                Intrinsics.checkNotNull(str);
                String str2 = this.textView.fullText;
                Intrinsics.checkNotNull(str2);
                // lineEnd comes from the displayed layout, so it is capped at fullText's length to
                // keep substring within bounds.
                if (lineEnd > str2.length()) {
                    String str3 = this.textView.fullText;
                    Intrinsics.checkNotNull(str3);
                    lineEnd = str3.length();
                }
                String substring = str.substring(lineStart, lineEnd);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                // Newlines are removed so the trimmed piece cannot itself break onto a new line
                // before the suffix.
                String lineText = StringsKt.replace(substring, "\n", "", false);
                StretchTextView textView3 = this.textView;
                int iconRes = textView3.ellipsisIconRes;
                // An icon resource of 0 means no icon, so the text suffix is used.
                if (iconRes == 0) {
                    // 使用文本的 ...
                    StringBuilder builder = BannerIndexUtil.buildText("...");
                    builder.append(this.textView.expandText);
                    String suffix = builder.toString();

                    Paint textPaint = this.textView.textPaint;
                    Intrinsics.checkNotNull(textPaint);
                    // The width of the suffix plus one space is reserved, and the line text is
                    // trimmed to whatever width remains.
                    float measureText = textPaint.measureText(suffix + " ");
                    float maxWidth = (float) availableWidth;
                    String fitted = this.textView.trimToWidth(lineText, maxWidth - measureText);
                    // 文字截取加 ... 与后缀文本
                    String str4 = this.textView.fullText;
                    Intrinsics.checkNotNull(str4);
                    String substring2 = str4.substring(0, lineStart);
                    Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    String ellipsized = substring2 + fitted + suffix;
                    // 使用 SpannableString 修改样式
                    this.textView.ellipsizedText = new SpannableString(ellipsized);
                    StretchTextView textView5 = this.textView;
                    String str5 = textView5.expandText;
                    Intrinsics.checkNotNull(str5);
                    // 获取后缀文本在文本中的位置索引
                    int suffixIndex = StringsKt.lastIndexOf(ellipsized, str5, StringsKt.getLastIndex(ellipsized), false);

                    SpannableString spannableString = this.textView.ellipsizedText;
                    Intrinsics.checkNotNull(spannableString);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                            ContextCompat.getColor(this.textView.getContext(), this.textView.expandTextColor));

                    String str6 = this.textView.expandText;
                    Intrinsics.checkNotNull(str6);
                    // The color covers exactly expandText's characters, so the "..." before it
                    // keeps the normal text color.
                    spannableString.setSpan(foregroundColorSpan, suffixIndex, str6.length() + suffixIndex,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // 使用表情的 ...
                    Paint textPaint = this.textView.textPaint;
                    Intrinsics.checkNotNull(textPaint);
                    // The reserved width covers "...", one full-width space that the icon will
                    // replace, and a trailing space.
                    float measureText = textPaint.measureText("...\u3000 ");
                    float maxWidth = (float) availableWidth;
                    String fitted = this.textView.trimToWidth(lineText, maxWidth - measureText);
                    // 截取加 ...
                    String str7 = this.textView.fullText;
                    Intrinsics.checkNotNull(str7);
                    String substring3 = str7.substring(0, lineStart);
                    Intrinsics.checkNotNullExpressionValue(substring3, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    String ellipsized = substring3 + fitted + "...\u3000";
                    StretchTextView textView6 = this.textView;
                    // 根据文字替换为表情
                    textView6.ellipsizedText = new SpannableString(ellipsized);
                    Resources resources = this.textView.getResources();
                    StretchTextView textView7 = this.textView;
                    // 设置表情图片
                    Drawable drawable = resources.getDrawable(textView7.ellipsisIconRes);
                    Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
                    // The drawable is scaled so its longer side equals the text size and the
                    // aspect ratio is kept. A 60x30 drawable at text size 30 gives ratio 2 and
                    // bounds 30x15. A 20x40 drawable at size 20 gives 10x20.
                    if (drawable.getMinimumWidth() > drawable.getMinimumHeight()) {
                        float minimumWidth =
                                ((float) drawable.getMinimumWidth()) / this.textView.getTextSize();
                        drawable.setBounds(0, 0, (int) this.textView.getTextSize(),
                                (int) (((float) drawable.getMinimumHeight()) / minimumWidth));
                    } else {
                        float minimumHeight =
                                ((float) drawable.getMinimumHeight()) / this.textView.getTextSize();
                        drawable.setBounds(0, 0,
                                (int) (((float) drawable.getMinimumWidth()) / minimumHeight),
                                (int) this.textView.getTextSize());
                    }
                    ImageSpan imageSpan = new ImageSpan(drawable);
                    SpannableString spannableString2 =
                            this.textView.ellipsizedText;
                    Intrinsics.checkNotNull(spannableString2);
                    // The span covers only the last character, the full-width space, so the icon
                    // appears right after "...".
                    spannableString2.setSpan(imageSpan, ellipsized.length() - 1, ellipsized.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                StretchTextView textView8 = this.textView;
                textView8.setText(textView8.ellipsizedText);
                this.textView.isEllipsized = true;
            }
        }
        return true;
    }

}
