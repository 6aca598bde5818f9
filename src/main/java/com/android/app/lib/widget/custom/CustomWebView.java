/*
 * A WebView that reports its bounds to a RectChangeListener after each layout and scroll. It can
 * also paint one-pixel decoration lines over the page once setDrawLine(true) is called;
 * addDecoration queues each line and asks for a redraw.
 */
package com.android.app.lib.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.android.app.lib.lifecycle.RectChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CustomWebView extends WebView {

	private RectChangeListener layoutListener;
	private boolean drawLines;
	/**
	 * Lines are drawn in insertion order on each draw; this class only ever adds to the list.
	 */
	private List<Decoration> decorations=new ArrayList<>();

	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!drawLines) {
			return;
		}
		// Drawing failures, such as a null drawable, are swallowed, and any lines after the
		// failure are skipped for that frame.
		try {
			for(Decoration d:decorations){
				int x=getWidth();
				int y=getHeight();
				int startX=0;
				int startY=0;
				// A positive startX gives a one-pixel vertical line at that x across the full
				// height, ignoring startY; otherwise a horizontal line at startY spans the full
				// width. So (100, 50) covers x 100 to 101, and (0, 50) covers y 50 to 51.
				if(d.startX>0){
					startX=d.startX;
					x=startX+1;
					startY=0;
				}else{
					startY=d.startY;
					y=startY+1;
					startX=0;
				}
				d.drawable.setBounds(startX, startY, x, y);
				d.drawable.draw(canvas);
			}
		} catch (Exception e) {

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (layoutListener != null) {
			// Scroll reports pass zeros for the edges along with the current width and height.
			layoutListener.onRectChanged(0, 0, 0, 0, getWidth(), getHeight());
		}
	}

	public void setOnLayoutSizeChange(RectChangeListener listener) {
		layoutListener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (layoutListener != null) {
			layoutListener.onRectChanged(left, top, right, bottom, getWidth(), getHeight());
		}
	}

	public void setDrawLine(boolean isDraw) {
		drawLines = isDraw;
		setWillNotDraw(!drawLines);
	}

	public void addDecoration(int startX,int startY,Drawable drawable){
		Decoration decoration=new Decoration();
		decoration.startX=startX;
		decoration.startY=startY;
		decoration.drawable=drawable;
		decorations.add(decoration);
		invalidate();
	}


	private class Decoration{
		int startX;
		int startY;
		Drawable drawable;
	}
}
