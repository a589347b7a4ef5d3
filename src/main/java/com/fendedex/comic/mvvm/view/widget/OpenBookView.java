/*
 * Animates a cover view opening into a page that fills this view, and closing back. open measures
 * where the cover sits relative to this view, snapshots it into animationSource and starts a 0→1
 * animator with an OpenBookUpdateListener and an OpenBookEndListener. close runs 1→0 with a reset
 * listener and does nothing before a snapshot exists. onDraw reads only the public fields: it
 * draws a white page that grows from the cover's rectangle toward the top-left. While
 * coverRotation has not reached -90, it also draws the snapshot on top, turned by a Camera about
 * its left edge.
 */
package com.fendedex.comic.mvvm.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.view.helper.OpenBookEndListener;
import app.view.helper.OpenBookResetListener;

import unnamed.OpenBookUpdateListener;

/**
 * 打开书本的动画：封面从原位置绕左边翻开（coverRotation 0 → -135 度），
 * 同时书页从封面大小放大到铺满本 View（scale 1 → 1 + maxScaleDelta）；合上时反向播放。
 */
public final class OpenBookView extends View {
    /**
     * The same length is used for opening and closing.
     */
    private static final long DURATION = 800L;

    public interface OpenListener {
        /** 书本完全打开。 */
        void onOpenEnd();
    }

    /** 封面图。 */
    public Bitmap animationSource;
    /** 封面在本 View 中的位置：打开的起点、合上的终点。 */
    public RectF animationTarget;
    /** 是否已完全打开。 */
    public boolean isOpened;
    public OpenListener openListener;
    /** 封面绕左边的旋转角度。 */
    public float coverRotation;
    /** 书本相对封面原大小的缩放。 */
    public float scale = 1f;
    /** 铺满本 View 所需的最大缩放增量。 */
    public float maxScaleDelta;

    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF coverRect = new RectF();

    public OpenBookView(Context context) {
        this(context, null);
    }

    public OpenBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 从封面控件 cover 所在位置打开书本。 */
    public final void open(View cover) {
        int[] coverLocation = new int[2];
        int[] location = new int[2];
        // Subtracting the two window positions gives the cover's position in this view. For
        // example, a cover at (100, 400) and this view at (0, 80) give (100, 320).
        cover.getLocationInWindow(coverLocation);
        getLocationInWindow(location);
        float left = coverLocation[0] - location[0];
        float top = coverLocation[1] - location[1];
        this.animationTarget = new RectF(left, top, left + cover.getWidth(), top + cover.getHeight());
        // Each side is at least 1 px because Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(cover.getWidth(), 1), Math.max(cover.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // The snapshot is taken once, so later changes to the cover view do not show in the
        // animation.
        cover.draw(new Canvas(bitmap));
        this.animationSource = bitmap;
        // Uses the larger ratio so the page covers both dimensions. For example, a 1080×1920 view
        // and a 270×360 cover give max(4, 5.33) - 1 ≈ 4.33.
        this.maxScaleDelta = Math.max((float) getWidth() / this.animationTarget.width(),
                (float) getHeight() / this.animationTarget.height()) - 1f;
        // Stays false for the whole opening animation.
        this.isOpened = false;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new OpenBookUpdateListener(0, this));
        animator.addListener(new OpenBookEndListener(this));
        animator.start();
    }

    /** 把打开的书本合回封面原位置。 */
    public final void close() {
        // close before any open has nothing to animate back to.
        if (this.animationSource == null || this.animationTarget == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new OpenBookUpdateListener(1, this));
        animator.addListener(new OpenBookResetListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap cover = this.animationSource;
        RectF from = this.animationTarget;
        if (cover == null || from == null) {
            return;
        }
        // 进度 0..1：位置从封面原处移到左上角，大小按 scale 放大
        float progress = this.maxScaleDelta > 0f ? (this.scale - 1f) / this.maxScaleDelta : 1f;
        float width = from.width() * this.scale;
        float height = from.height() * this.scale;
        // The page's left edge moves linearly from the cover's left to 0. For example, from.left
        // 100 at progress 0.5 gives 50.
        float left = from.left * (1f - progress);
        float top = from.top * (1f - progress);

        // 书页
        this.paint.setColor(Color.WHITE);
        // The page is drawn first so that the cover, drawn next, lies on top of it.
        canvas.drawRect(left, top, left + width, top + height, this.paint);

        // 封面翻过 90 度后背面朝外，不再画
        if (this.coverRotation <= -90f) {
            return;
        }
        this.camera.save();
        // 镜头离得足够远，封面边缘翻向镜头时不至于过度变形
        this.camera.setLocation(0f, 0f, -Math.max(8f, width / 36f));
        this.camera.rotateY(this.coverRotation);
        this.camera.getMatrix(this.matrix);
        this.camera.restore();
        // 绕封面左边（竖直中线处）旋转
        this.matrix.preTranslate(0f, -height / 2f);
        // After rotation, puts that pivot at (left, top + height / 2), which lines the cover up
        // with the page below.
        this.matrix.postTranslate(left, top + height / 2f);
        canvas.save();
        canvas.concat(this.matrix);
        // Starts at the origin because the matrix already carries the position.
        this.coverRect.set(0f, 0f, width, height);
        canvas.drawBitmap(cover, null, this.coverRect, this.paint);
        canvas.restore();
    }
}
