// Stand-in for the ADSuyi ad SDK: view helpers (adding/removing ad views, default close button and source mark).
package cn.zalretro.adsuyi.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ADSuyiViewUtil {

    private ADSuyiViewUtil() {
    }

    /** 把广告视图放进容器(先从原父容器中移出) */
    public static void addAdViewToAdContainer(ViewGroup container, View adView) {
        if (container == null || adView == null || adView.getParent() == container) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    /** 按给定布局参数把广告视图放进容器(先从原父容器中移出) */
    public static void addAdViewToAdContainer(ViewGroup container, View adView, ViewGroup.LayoutParams params) {
        if (container == null || adView == null || adView.getParent() == container) {
            return;
        }
        removeSelfFromParent(adView);
        container.addView(adView, params);
    }

    /** 把视图从它的父容器中移出 */
    public static void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** 清掉容器及交互视图上先前设置的点击与触摸监听(容器可能被复用给另一条广告) */
    public static void releaseClickTouchListener(ViewGroup container, View... views) {
        if (container != null) {
            container.setOnClickListener(null);
            container.setOnTouchListener(null);
            container.setClickable(false);
        }
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(null);
                    view.setOnTouchListener(null);
                }
            }
        }
    }

    /** 在容器左下角加上广告源角标 */
    public static void addDefaultAdTargetView(int iconRes, RelativeLayout container) {
        if (container == null || iconRes == 0) {
            return;
        }
        ImageView target = new ImageView(container.getContext());
        target.setScaleType(ImageView.ScaleType.FIT_XY);
        target.setImageResource(iconRes);
        int height = ADSuyiDisplayUtil.dp2px(12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(height * 46 / 18, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(target, params);
    }

    /** 默认的关闭按钮:一个 ✕ 字样的圆形灰底按钮 */
    public static ImageView getDefaultCloseView(Context context) {
        ImageView close = new ImageView(context);
        close.setScaleType(ImageView.ScaleType.CENTER);
        close.setImageDrawable(new CloseDrawable());
        return close;
    }

    /** 把关闭按钮放到容器右上角 */
    public static void addDefaultCloseIcon(ImageView closeView, RelativeLayout container) {
        if (closeView == null || container == null) {
            return;
        }
        removeSelfFromParent(closeView);
        int size = ADSuyiDisplayUtil.dp2px(24);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int margin = ADSuyiDisplayUtil.dp2px(8);
        params.setMargins(margin, margin, margin, margin);
        container.addView(closeView, params);
    }

    /** 关闭按钮图形:半透明黑色圆底上的白色 ✕ */
    private static final class CloseDrawable extends android.graphics.drawable.Drawable {
        private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(android.graphics.Canvas canvas) {
            android.graphics.Rect bounds = getBounds();
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            paint.setStyle(android.graphics.Paint.Style.FILL);
            paint.setColor(0x66000000);
            canvas.drawCircle(cx, cy, radius, paint);
            float arm = radius * 0.4f;
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(radius * 0.15f);
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, paint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
