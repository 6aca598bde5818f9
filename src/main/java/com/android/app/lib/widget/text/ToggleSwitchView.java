/*
 * A toggle switch drawn as a rounded track with a round thumb that slides between the left (off)
 * and right (on) ends. onLayout fixes the geometry and sets the flag that allows animation. Touch
 * events drag the thumb; on release the new state comes from fling speed, a tap or the thumb's
 * position, and setCheck stores it, notifies the listener and animates the thumb. onDraw derives
 * the track color from the thumb's offset, so the track shades as the thumb moves.
 */
package com.android.app.lib.widget.text;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.android.app.lib.AppResources;
import com.android.app.lib.callback.ViewStateListener;
import com.android.app.lib.util.StateSets;
import com.app.android.util.DensityUtil;

public class ToggleSwitchView extends View implements ViewStateListener {

	/**
	 * Until the first layout, animateThumb returns at once. setCheck then only stores the state
	 * and notifies, and onLayout places the thumb from checked.
	 */
	protected boolean laidOut;
	protected boolean checked;
	protected ViewStateListener checkListener;
	protected ValueAnimator slideAnimator;

	Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	RectF trackRect = new RectF();
	RectF thumbRect = new RectF();

	int trackColor;
	int onColor, offColor;
	int thumbColor;
	float thumbWidth;

	/**
	 * These are the thumb's travel limits, PADDING pixels in from each edge. travelRange is how
	 * far the thumb's left edge can move.
	 */
	float minX, maxX;
	float travelRange;
	/**
	 * The extra width the thumb stretches by while pressed.
	 */
	float thumbPadding;

	public ToggleSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		trackColor = context.getResources().getColor(AppResources.ColorRes.color_blue);
		offColor = context.getResources().getColor(AppResources.ColorRes.color_line);
		onColor = trackColor;
		thumbColor = context.getResources().getColor(AppResources.ColorRes.color_common_white);
		thumbPadding = DensityUtil.dpToPx(7.5f);

		ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

		setClickable(true);
	}

	/**
	 * When checking, the thumb's left edge animates to maxX - thumbWidth. When unchecking, its
	 * right edge animates to minX + thumbWidth. The listener is notified before the animation
	 * starts, even if the state did not change.
	 */
	public void setCheck(boolean check) {
		float start = check ? thumbRect.left : thumbRect.right;
		float end = check ? maxX - thumbWidth : minX + thumbWidth;
		onVisibilityChanged(this, check);
		animateThumb(start, end, check);
	}

	private void animateThumb(float start, float end, final boolean toChecked) {
		if (!laidOut) {
			return;
		}

		cancelAnimation();

		slideAnimator = new ValueAnimator();
		slideAnimator.setFloatValues(start, end);
		slideAnimator.setCurrentPlayTime(100);
		slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = Float.parseFloat(animation.getAnimatedValue().toString());

				if (toChecked) {
					thumbRect.offsetTo(value, thumbRect.top);
					// A thumb stretched by a press keeps its width while sliding. Once it is
					// within thumbWidth + thumbPadding of maxX, its right edge is pinned, so it
					// shrinks back to normal width at the end.
					if (thumbRect.left >= maxX - thumbWidth - thumbPadding) {
						thumbRect.right = maxX;
					}
				} else {
					float width = thumbRect.width();
					thumbRect.offsetTo(value - width, thumbRect.top);
					// The mirror image of the checked case: the left edge is pinned at minX as the
					// stretched thumb arrives at the left.
					if (thumbRect.right <= minX + thumbWidth + thumbPadding) {
						thumbRect.left = minX;
					}
				}

				invalidate();
			}
		});
		slideAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (toChecked) {
					trackColor = onColor;
				} else {
					trackColor = offColor;
				}

				invalidate();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		slideAnimator.start();
	}

	protected void cancelAnimation() {
		StateSets.cancelAnimator(slideAnimator);
		// Clearing the reference means each animateThumb call builds a new animator.
		slideAnimator = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			float offset = thumbRect.left - minX;
			// The color blends from gray to blue over the travel. An offset of 0 gives (230, 230,
			// 230), the full travel gives (90, 173, 248), and halfway gives (160, 201, 239).
			trackColor = Color.argb(255, (int) (230 - offset * 140 / travelRange), (int) (230 - offset * 57 / travelRange), (int) (230 + offset * 18 / travelRange));
			trackPaint.setColor(trackColor);
			// A corner radius of half the height makes both ends of the track and thumb
			// semicircles.
			canvas.drawRoundRect(trackRect, trackRect.height() / 2, trackRect.height() / 2, trackPaint);
			trackPaint.setColor(thumbColor);
			canvas.drawRoundRect(thumbRect, thumbRect.height() / 2, thumbRect.height() / 2, trackPaint);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		reset();
		// Dropping the listener after reset stops state callbacks reaching a detached view's
		// owner.
		checkListener = null;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		laidOut = true;

		trackRect.left = 0;
		trackRect.top = 0;
		trackRect.right = getWidth();
		trackRect.bottom = getHeight();

		// PADDING is in raw pixels. For a 100 by 40 view, the thumb is 32 by 32, minX is 4, maxX
		// is 96 and travelRange is 60.
		int padding = PADDING;
		thumbRect.top = padding;
		thumbRect.bottom = getHeight() - padding;
		minX = padding;
		maxX = getWidth() - padding;

		thumbWidth = thumbRect.height();
		thumbRect.left = minX;
		thumbRect.right = thumbRect.left + thumbRect.height();

		trackColor = offColor;

		if (checked) {
			trackColor = onColor;
			// When checked, the thumb moves by maxX - right, which is 96 - 36 = 60 in the example,
			// so it rests against the right end.
			thumbRect.offset(maxX - thumbRect.right, 0);
		}

		travelRange = maxX - thumbWidth - minX;
	}

	private int lastX;
	private int minFlingVelocity;
	private int maxFlingVelocity;
	private VelocityTracker velocityTracker;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = super.onTouchEvent(event);
		int action = event.getAction();
		final int x = (int) event.getX();

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// On press, the thumb widens toward the center by thumbPadding: on its left edge
				// when it sits at the right, on its right edge when it sits at the left.
				if (checked) {
					thumbRect.left = thumbRect.left - thumbPadding;
				} else {
					thumbRect.right = thumbRect.right + thumbPadding;
				}
				// The tracker is created on the first down event. Later addMovement and velocity
				// calls rely on it existing.
				resetVelocityTracker();
				break;
			case MotionEvent.ACTION_MOVE:
				thumbRect.offset(x - lastX, 0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				final VelocityTracker velocityTracker = this.velocityTracker;
				// Units of 1000 give pixels per second, capped at maxFlingVelocity.
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				int xVelocity = (int) velocityTracker.getXVelocity();
				boolean newCheck = checked;
				// A fling faster than the minimum decides by direction. Otherwise, if the view
				// still reports pressed, the state toggles. Otherwise the thumb's center compared
				// with the track's midpoint decides.
				if (Math.abs(xVelocity) > minFlingVelocity) {
					newCheck = xVelocity > 0;
				} else if (isPressed()) {
					newCheck = !checked;
				} else if (checked && thumbRect.centerX() < trackRect.width() / 2) {
					newCheck = false;
				} else if (!checked && thumbRect.centerX() > trackRect.width() / 2) {
					newCheck = true;
				}
				setCheck(newCheck);
				break;
		}
		velocityTracker.addMovement(event);

		// The thumb is clamped into the travel range after each event. For example, a left edge at
		// -5 is moved by 9 back to minX 4.
		if (thumbRect.left < minX) {
			thumbRect.offset(minX - thumbRect.left, 0);
		} else if (thumbRect.right > maxX) {
			thumbRect.offset(maxX - thumbRect.right, 0);
		}

		// This stores the position from which the next move event measures its drag distance.
		lastX = x;
		invalidate();
		return result;
	}

	private void resetVelocityTracker() {
		final VelocityTracker velocityTracker = this.velocityTracker;
		if (velocityTracker == null) {
			this.velocityTracker = VelocityTracker.obtain();
		} else {
			velocityTracker.clear();
		}
	}

	private void recycleVelocityTracker() {
		final VelocityTracker velocityTracker = this.velocityTracker;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			this.velocityTracker = null;
		}
	}

	public void reset() {
		cancelAnimation();
		recycleVelocityTracker();
	}

	public void setOnCheckListener(ViewStateListener listener) {
		checkListener = listener;
	}

	private static final int PADDING = 4;

	@Override
	public void onVisibilityChanged(View view, boolean data) {
		// This is the one place checked changes, so every state change passes through the listener
		// forward.
		checked = data;
		if (checkListener != null) {
			checkListener.onVisibilityChanged(view, data);
		}
	}

	public boolean isChecked() {
		return checked;
	}
}
