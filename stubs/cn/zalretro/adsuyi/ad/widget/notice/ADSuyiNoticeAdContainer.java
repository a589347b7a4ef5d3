// Stand-in for the ADSuyi ad SDK: the inner notice card (image, title, text, the source's mark) that follows a swipe (NoticeView).
package cn.zalretro.adsuyi.ad.widget.notice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.notice.gesture.NoticeView;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

public class ADSuyiNoticeAdContainer extends NoticeView {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView contentView;
    public final ImageView markView;

    public ADSuyiNoticeAdContainer(Context context) {
        super(context);
        int padding = ADSuyiDisplayUtil.dp2px(12);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int imageSize = ADSuyiDisplayUtil.dp2px(48);
        row.addView(imageView, new LinearLayout.LayoutParams(imageSize, imageSize));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(1);
        contentView = new TextView(context);
        contentView.setMaxLines(2);
        texts.addView(titleView);
        texts.addView(contentView);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        markView = new ImageView(context);
        addView(markView, new FrameLayout.LayoutParams(ADSuyiDisplayUtil.dp2px(28), ADSuyiDisplayUtil.dp2px(12),
                Gravity.BOTTOM | Gravity.END));
    }
}
