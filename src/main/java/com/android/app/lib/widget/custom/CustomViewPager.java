/*
 * A ViewPager with optional aspect-ratio sizing, a switch that turns swiping off, and carousel
 * auto-scroll. attach posts autoScrollTask on the handler given to setHandler, and the task moves
 * one page ahead and reposts itself every autoScrollDelay ms; detach removes it. In carousel mode
 * a press calls detach and a release or cancel calls attach again. Exceptions from touch handling
 * and setCurrentItem are swallowed.
 */
package com.android.app.lib.widget.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.android.app.lib.AppResources;
import com.android.app.lib.lifecycle.ContextLifecycle;
import com.app.android.util.ContextUtils;
import com.app.android.util.ThreadUtils;

public class CustomViewPager extends ViewPager implements ContextLifecycle{

	/**
	 * Sizing ratio, -1 by default; onMeasure applies it only when both values are positive.
	 */
	protected int ratioWidth=-1;
	protected int ratioHeight=-1;
	protected boolean carousel=false;
	protected boolean scrollEnabled=true;
	private boolean autoScrolling=false;
	/**
	 * Static, so a single delay in milliseconds is shared by every pager.
	 */
	public static long autoScrollDelay=3000l;
	private Handler handler;
	// 自动轮播定时
	private Runnable autoScrollTask= new Runnable() {

		@Override
		public void run() {
			// The task advances only while the flag is set and more than one child page view
			// exists.
			if (autoScrolling && getChildCount() > 1) {
				setCurrentItem(getCurrentItem() + 1);
			} else {
				autoScrolling = false;
			}
			// The repost happens in both branches, so clearing the flag alone does not end the
			// cycle.
			ThreadUtils.postDelayed(handler, this, autoScrollDelay);
		}
	};

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The fixed id is set only by the attribute constructor.
		setId(AppResources.ResourceIds.layout_viewpager);
	}

	public void setCarousel(boolean isCarousel) {
		carousel = isCarousel;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setScroll(boolean isEnabled) {
		scrollEnabled = isEnabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			// With scrolling off, neither method intercepts or consumes the gesture, so swipes
			// reach other views.
			if (!scrollEnabled) {
				return false;
			} else if (carousel) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// A press pauses auto-scroll, and a release or cancel restarts it after a
						// full delay, even if it was not running before the touch.
						detach(ContextUtils.unwrap(getContext()));
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						attach(ContextUtils.unwrap(getContext()));
						break;
				}
			}
			return super.onInterceptTouchEvent(event);
		} catch (Exception ex) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			if (!scrollEnabled) {
				return false;
			} else if (carousel) {
				// 解决滑动冲突
				getParent().requestDisallowInterceptTouchEvent(true);
				// 停止自动滑动
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						detach(ContextUtils.unwrap(getContext()));
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						// 恢复自动滑动
						attach(ContextUtils.unwrap(getContext()));
						break;
				}
			}
			return super.onTouchEvent(event);
		} catch (Exception ex) {
			return false;
		}
	}

	@Override
	public void attach(Context context) {
		// Detaching first drops any queued task, so repeated attach calls do not stack posts. The
		// context argument is unused by both methods, and setHandler must be called first because
		// both use the handler field.
		detach(context);
		// 开启轮播
		autoScrolling = true;
		ThreadUtils.postDelayed(handler,autoScrollTask, autoScrollDelay);
	}

	@Override
	public void detach(Context context) {
		// 停止轮播
		ThreadUtils.removeCallbacks(handler);
		// Clearing the flag also makes a task that still runs stop advancing pages.
		autoScrolling = false;
	}

	@Override
	protected void onDetachedFromWindow() {
		// 清理资源
		super.onDetachedFromWindow();
		// Callbacks are removed here only when ContextUtils reports the context destroyed;
		// otherwise a running task is left in place.
		if (ContextUtils.isDestroyed(getContext())) {
			ThreadUtils.removeCallbacks(handler);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (ratioWidth > 0 && ratioHeight > 0) {
			if (widthMode == MeasureSpec.EXACTLY) {//宽度固定时，高度按照比例计算
				// The height is width * ratioWidth / ratioHeight: ratioWidth 2, ratioHeight 1 and
				// an exact width of 300 give an exact height of 600. If neither side is exact,
				// both specs pass through unchanged.
				heightSpec = widthSize * ratioWidth / ratioHeight;
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY);
			}else if(heightMode==MeasureSpec.EXACTLY){ //高度固定时，宽度按照比例计算
				// The width is height * ratioHeight / ratioWidth, so the same ratio and a height
				// of 600 give 300.
				widthSize = heightSpec * ratioHeight / ratioWidth;
				widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setCurrentItem(int item) {
		try {
			super.setCurrentItem(item);
		} catch (Exception ex) {
		}
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		try {
			super.setCurrentItem(item, smoothScroll);
		} catch (Exception ex) {
		}
	}
}
