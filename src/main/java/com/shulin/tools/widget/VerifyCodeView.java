/*
 * Four-digit code entry drawn as a row of boxes. Digits come from hardware keys through onKeyDown
 * or from the soft keyboard through commitText; both go through append, which accepts only '0'–'9'
 * while fewer than COUNT are stored, then updates lastInputTime and notifies the listener.
 * Soft-keyboard deletes are sent as DEL key events, so VerifyCodeKeyListener handles deletion for
 * both keyboards. onDraw fills the boxes from inputBuilder, outlines the next empty box when
 * focused, and re-invalidates every BLINK ms to make the cursor blink.
 */
package com.shulin.tools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import app.ui.dialog.VerifyCodeKeyListener;

/**
 * 验证码 / 密码输入框：一排 4 个方框，每框一位数字，当前框里闪光标；
 * 输入或删除后把已输入的内容报给 OnTextChangeListener（满 4 位即输入完成）。删除键由 {@link VerifyCodeKeyListener} 处理。
 */
public final class VerifyCodeView extends View {

  public interface OnTextChangeListener {
    void onTextChange(String text);
  }

  /**
   * Sets the number of boxes drawn, the cap in append, and the measured width.
   */
  private static final int COUNT = 4;
  /**
   * Half of the cursor's blink period: the cursor is on for 500 ms, then off for 500 ms.
   */
  private static final long BLINK = 500L;

  /**
   * 已输入的数字
   */
  public final StringBuilder inputBuilder = new StringBuilder();
  /**
   * 最近一次输入的时间，光标从这时起闪
   */
  public long lastInputTime;
  private OnTextChangeListener onTextChangeListener;

  private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF box = new RectF();
  /**
   * Gap, corner and default box size are fixed in pixels from dp when the view is built.
   */
  private final float gap;
  private final float corner;
  private final float defaultBoxSize;

  public VerifyCodeView(Context context) {
    this(context, null);
  }

  public VerifyCodeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    gap = 12 * density;
    corner = 6 * density;
    defaultBoxSize = 48 * density;
    boxPaint.setStyle(Paint.Style.STROKE);
    boxPaint.setStrokeWidth(density);
    textPaint.setColor(Color.BLACK);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(24 * context.getResources().getDisplayMetrics().scaledDensity);
    // Being focusable in touch mode lets requestFocus succeed from a touch, so the keyboard can
    // target this view.
    setFocusable(true);
    setFocusableInTouchMode(true);
    setOnKeyListener(new VerifyCodeKeyListener(this));
  }

  public OnTextChangeListener getOnTextChangeListener() {
    return onTextChangeListener;
  }

  public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
    this.onTextChangeListener = onTextChangeListener;
  }

  /**
   * 已输入的内容
   */
  public String getText() {
    // Returns a new string, so later input does not change a value already returned.
    return inputBuilder.toString();
  }

  /**
   * 已输入的内容
   */
  public String getInputText() {
    return inputBuilder.toString();
  }

  private void append(char c) {
    // A non-digit or a fifth digit is dropped silently, with no listener call.
    if (c < '0' || c > '9' || inputBuilder.length() >= COUNT) {
      return;
    }
    // Restarts the blink phase so the cursor shows right after each digit.
    lastInputTime = System.currentTimeMillis();
    inputBuilder.append(c);
    if (onTextChangeListener != null) {
      // The listener gets the whole text so far, such as "12" after the second digit; length 4
      // means the entry is complete.
      onTextChangeListener.onTextChange(inputBuilder.toString());
    }
    invalidate();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
      // KEYCODE_0 to KEYCODE_9 are consecutive, so KEYCODE_7 maps to '7'.
      append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * 点一下弹出数字键盘
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    // Acts only on the finger lifting. Returning true for every action makes this view consume the
    // whole gesture.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      requestFocus();
      InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.showSoftInput(this, 0);
      }
      // Lets click listeners and accessibility see the tap.
      performClick();
    }
    return true;
  }

  /**
   * Tells the input method that this view accepts text input.
   */
  @Override public boolean onCheckIsTextEditor() {
    return true;
  }

  @Override public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    // Requests a numeric keyboard with a Done action.
    outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
    outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
    return new BaseInputConnection(this, false) {
      @Override public boolean commitText(CharSequence text, int newCursorPosition) {
        // Feeds each committed character through append. Pasting "12a34" stores "1234" because 'a'
        // is rejected.
        for (int i = 0; i < text.length(); i++) {
          append(text.charAt(i));
        }
        return true;
      }

      @Override public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        //软键盘的删除也走删除键
        if (beforeLength > 0) {
          // Sends both down and up so the key listener sees a full press.
          dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
          dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        // Reports success even when nothing was deleted.
        return true;
      }
    };
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The default width is 4 boxes of 48dp plus 3 gaps of 12dp, which is 228dp plus padding (456
    // px at density 2).
    int width = resolveSize((int) (defaultBoxSize * COUNT + gap * (COUNT - 1)) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
    // Box size comes from the resolved width, and the height matches it, so the boxes stay square.
    // For example, width 600 with gap 24 and no padding gives (600 - 72) / 4 = 132.
    float boxSize = (width - getPaddingLeft() - getPaddingRight() - gap * (COUNT - 1)) / COUNT;
    int height = (int) boxSize + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
  }

  @Override protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    // Redraws so the highlight and cursor appear or disappear with focus.
    invalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float left = getPaddingLeft();
    float top = getPaddingTop();
    // The same formula as in measuring, but using the actual width.
    float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (COUNT - 1)) / COUNT;
    float boxHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    int length = inputBuilder.length();
    Paint.FontMetrics metrics = textPaint.getFontMetrics();
    for (int i = 0; i < COUNT; i++) {
      // Insets by half the stroke so the border stays inside the box.
      float inset = boxPaint.getStrokeWidth() / 2;
      box.set(left + inset, top + inset, left + boxWidth - inset, top + boxHeight - inset);
      // Only the next empty box is outlined in black; when all 4 are filled, no box matches.
      boxPaint.setColor(i == length && hasFocus() ? Color.BLACK : Color.LTGRAY);
      canvas.drawRoundRect(box, corner, corner, boxPaint);
      if (i < length) {
        // Puts the text's vertical centre on the box centre.
        float baseline = box.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(String.valueOf(inputBuilder.charAt(i)), box.centerX(), baseline, textPaint);
      } else if (i == length && hasFocus()) {
        //光标：从最近一次输入起每 500ms 亮灭一次
        if ((System.currentTimeMillis() - lastInputTime) / BLINK % 2 == 0) {
          float cursorHeight = boxHeight / 3;
          canvas.drawLine(box.centerX(), box.centerY() - cursorHeight / 2, box.centerX(), box.centerY() + cursorHeight / 2, boxPaint);
        }
      }
      // Advances to the next box's left edge.
      left += boxWidth + gap;
    }
    // Schedules the next blink frame only while the view is focused and not full, so the redraw
    // loop stops otherwise.
    if (hasFocus() && length < COUNT) {
      postInvalidateDelayed(BLINK);
    }
  }
}
