/*
 * Plays a Movie by drawing its current frame onto a shared canvas and setting the frame bitmap as
 * a view's background. frameRunnable calls drawFrame and posts itself again every 16 ms while view
 * is set, so setting view to null stops the loop. canvas, frame and movie must be assigned before
 * the first post.
 */
package app.gifview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import app.util.Logger;

public class GifAnimator {
  public volatile static GifAnimator instance = null;
  public static final int BACKGROUND_COLOR = Color.parseColor("#FFFFFF");

  public Handler handler = new Handler();
  public Canvas canvas;
  public Paint paint;
  public Bitmap frame;
  public Movie movie;
  public View view;

  public Runnable frameRunnable = new Runnable() {
    @Override
    public void run() {
      try {
        drawFrame(GifAnimator.this);
        if (GifAnimator.this.view != null) {
          // A 16 ms delay gives about 60 redraws per second.
          GifAnimator.this.handler.postDelayed(GifAnimator.this.frameRunnable, 16L);
        }
      } catch (Exception e) {
        e.printStackTrace();
        e.toString();
        int i;
        i = Logger.level;
      }
    }
  };

  public static void drawFrame(GifAnimator animator) {
    // Fills the whole canvas with white before each frame so earlier frames don't show through
    // transparent pixels.
    animator.canvas.save();
    animator.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    animator.paint.setColor(BACKGROUND_COLOR);
    animator.paint.setStyle(Paint.Style.FILL);
    animator.paint.setAntiAlias(true);
    animator.paint.setDither(true);
    animator.canvas.drawPaint(animator.paint);
    // Chooses the frame by wall-clock time modulo the duration, so 2500 ms into a 1000 ms
    // animation shows the frame at 500 ms; a zero duration keeps time 0.
    animator.movie.setTime(animator.movie.duration() > 0 ? (int) (System.currentTimeMillis() % animator.movie.duration()) : 0);
    animator.movie.draw(animator.canvas, 0, 0);
    // A new drawable is made from frame on each call, so the view shows the drawing only if canvas
    // was built on frame.
    BitmapDrawable bitmapDrawable = new BitmapDrawable(animator.frame);
    if (animator.view != null) {
      animator.view.setBackground(bitmapDrawable);
    }
    animator.canvas.restore();
  }

  /**
   * Creates the instance lazily with double-checked locking on the class, and the volatile field
   * makes the finished object visible to other threads.
   */
  public static GifAnimator getInstance() {
        if (instance == null) {
        synchronized (GifAnimator.class) {
            if (instance == null) {
                instance = new GifAnimator();
            }
        }
    }
    return instance;
  }
}
