/*
 * Holds shared view-state helpers: drawable state-set constants, touch-slop movement detection,
 * pressed-state tinting and reflection access to TextView fields. Touch tracking uses the single
 * instance from getInstance. setDownPosition stores the down point, and isMoved later compares a
 * move or up point against it using the scaled touch slop. setTextAndColor tags a view with
 * TAG_COLOR_UPDATE, and the watcher added by addColorResetWatcher clears that tag and resets the
 * color on the next text change.
 */
package com.android.app.lib.util;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.lib.app.LibApplication;
import com.app.android.util.ToastHelper;

import app.reflect.widget.TextViewRefs;

import java.lang.reflect.Method;

/**
 * 存放常用的 state sets 定义
 * 
 *
 */
public class StateSets {
  public final static int[] STATE_SELECTED = new int[] {
    android.R.attr.state_selected
  };
  
  public final static int[] STATE_ENABLED_PRESSED = new int[] {
    android.R.attr.state_enabled, android.R.attr.state_pressed
  };
  
  public final static int[] STATE_CHECKED_PRESSED = new int[] {
    android.R.attr.state_checked, android.R.attr.state_pressed
  };

  public final static int[] STATE_CHECKED = new int[] {
    android.R.attr.state_checked
  };
  
  public final static int[] STATE_PRESSED = new int[] {
    android.R.attr.state_pressed
  };
  
  /**
   * An empty state set matches any drawable state, so it serves as the default entry when listed
   * last.
   */
  public final static int[] EMPTY_STATE = new int[] {
  };

  public final static int[] EMPTY_STATE_ALT = new int[] {
  };

  public final static int[] SELECTED = STATE_SELECTED;

  public final static int[] UNSELECTED = new int[] {
    -android.R.attr.state_selected
  };

  public final static int[] DEFAULT = EMPTY_STATE;

	/**
	 * This tag marks a view whose color was changed by setTextAndColor and is waiting for the next
	 * text change to reset it.
	 */
	public final static String TAG_COLOR_UPDATE = "color_update";

	private int touchSlop = 0;

	private static volatile StateSets instance = null;
	public static  StateSets getInstance(){
		if (instance == null) {
			synchronized (StateSets.class) {
				if (instance == null) {
					instance = new StateSets();
				}
			}
		}
		return instance;
	}

	protected StateSets(){
		// The slop is read once from LibApplication.instance, which must already be set when
		// getInstance is first called.
		touchSlop = ViewConfiguration.get(LibApplication.instance).getScaledTouchSlop();
	}

	/**
	 * These fields are shared by every caller of the single instance, so only one gesture can be
	 * tracked at a time.
	 */
	private float downX = 0f, downY = 0f;

	public void setDownPosition(float x, float y){
		downX = x;
		downY = y;
	}

	/**
	 * whether the up or move position lies beyond the touch slop from the down position
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean isMoved(float x, float y){
		// Either axis beyond the slop counts as a move. For example, with a slop of 8 and a down
		// point at (100,100), an up at (105,110) moves 10 on y, so the result is true.
		return Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop;
	}
	
	public void requestFocusCompat(View view){
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	public static int getSuggestedMinHeightCompat(View view) {
		try {
			// getSuggestedMinimumHeight is protected on View, so it is called through reflection.
			// Any failure returns 0.
			Method method = View.class.getDeclaredMethod("getSuggestedMinimumHeight");
			method.setAccessible(true);
			int value = (Integer) method.invoke(view);
			return value;
		} catch (Exception e) {
			return 0;
		}
	}

  /**
   * Writes the given value into the text view's current text color field through reflection.
   */
  public void setTextColorRes(TextView textView, int colorRes) {
    try {
      // The given int is written into the field as it is, through the field held by TextViewRefs.
      TextViewRefs.curTextColorField.set(textView, colorRes);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Tints the compound drawable at the given index with the given color while the view is pressed.
   *
   * @param index    0-3 Value 0:Left,Value 1:Top,Value 2:Right,Value 3:Bottom
   * @param colorRes The color to use for the tint.
   */
  public static void setCompoundDrawableTint(TextView textView, int index, int colorRes) {
    Drawable[] compoundDrawables = textView.getCompoundDrawables();
    // Out-of-range indexes are ignored. Positions that have no drawable reach setDrawableTintMode
    // as null and return there.
    if (compoundDrawables != null && index >= 0 && index < compoundDrawables.length) {
      // The tint follows the pressed state at the time of this call, so it has to be called again
      // when the state changes.
      setDrawableTint(compoundDrawables[index], colorRes, textView.isPressed());
    }
  }
  
  public static void setImageTint(ImageView view, int colorRes) {
    setDrawableTint(view.getDrawable(), colorRes, view.isPressed());
  }

  public static void setDrawableTint(Drawable drawable, int colorRes, boolean isPressed) {
    setDrawableTintMode(drawable, colorRes, PorterDuff.Mode.SRC_ATOP, isPressed);
  }

  public static void setDrawableTintMode(Drawable drawable, int colorRes, PorterDuff.Mode mode, boolean isPressed) {
    if (drawable == null) {
      return;
    }
        
    if (isPressed) {
      // colorRes is passed straight to setColorFilter as a color value. Outside the pressed state,
      // any filter is removed.
      drawable.setColorFilter(colorRes, mode);
    } else {
      drawable.clearColorFilter();
    }
  }
  
  public static void cancelAnimator(ValueAnimator animator) {
    if (animator != null) {
      animator.cancel();
    }
  }

  public static void setTintResource(TextView textView, int colorRes) {
    // The int is written as it is through TextViewRefs.cursorDrawableResField. There is no try
    // block, so failures reach the caller.
    TextViewRefs.cursorDrawableResField.set(textView, colorRes);
  }

  public void setTextWithColor(TextView textView, int textRes, int colorRes){
    setTextAndColor(textView, LibApplication.instance.getResources().getString(textRes), colorRes);
  }


  public void setTextAndColor(TextView textView, String text, int colorRes){
    // The tag is set before the text is shown so the watcher from addColorResetWatcher can tell
    // this change apart from others.
    textView.setTag(TAG_COLOR_UPDATE);
    textView.setTextColor(LibApplication.instance.getResources().getColor(colorRes));
    // The text is shown through ToastHelper, not set on the view, and the view then gets focus.
    ToastHelper.getInstance().show(text);
    StateSets.getInstance().requestFocusCompat(textView);
  }

  public void addColorResetWatcher(final EditText editText, final int colorRes){
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The reset fires once after a setTextAndColor call, because the tag is cleared right
        // after the color is restored.
        if (editText.getTag() != null && editText.getTag().equals(TAG_COLOR_UPDATE)) {
          editText.setTextColor(LibApplication.instance.getResources().getColor(colorRes));
          editText.setTag(null);
        }
      }
    });
  }

}
