/*
 * A ColorDrawable that paints a rounded-rectangle path in its own colour, or draws a foreground
 * drawable in its place. Chained setters store the configuration, but the path is rebuilt only in
 * onBoundsChange. As a result, changes to radius, stroke, corner flags or pill shape show only
 * after the next bounds change, for example through setCustomBounds. setState keeps the state set,
 * and draw fades the colour when the pressed state is present. onDrawBefore and onDrawAfter are
 * empty hooks that subclasses can override, run before and after the shape.
 */
package com.android.app.lib.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.android.app.lib.graphics.RoundPathFactory;

import java.util.Arrays;

public class RoundRectDrawable extends ColorDrawable {
  
  protected boolean strokeEnabled;
  protected float strokeWidth;

  
  protected int color;
  protected float radius;
  protected float radiusY;
  protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected boolean pillShape;
  protected int intrinsicWidth;
  protected int intrinsicHeight;
  /**
   * Stays null until setState is called, and then holds the caller's array itself.
   */
  protected int[] states = null;
  protected Path path = new Path(); 
  protected Drawable foreground;
  /**
   * 15 has the four lowest bits set. The flags go unchanged to RoundPathFactory.createRoundPath.
   */
  protected int cornerFlags = 15;
  
  public RoundRectDrawable setStroke(boolean enable, float strokeWidth) {
    this.strokeEnabled = enable;
    this.strokeWidth = strokeWidth;
    return this;
  }
  
  public RoundRectDrawable setFillColor(int color) {
    this.color = color;
    return this;
  }

  public RoundRectDrawable setPillShape(boolean pillShape) {
    this.pillShape = pillShape;
    return this;
  }

  public RoundRectDrawable setIntrinsicWidth(int width) {
    this.intrinsicWidth = width;
    return this;
  }

  public RoundRectDrawable setIntrinsicHeight(int height) {
    this.intrinsicHeight = height;
    return this;
  }

  public RoundRectDrawable setRadius(float radius) {
    this.radius = radius;
    this.radiusY = radius;
    return this;
  }

  public RoundRectDrawable setRadiusX(float radiusX) {
    this.radius = radiusX;
    return this;
  }

  public RoundRectDrawable setRadiusY(float radiusY) {
    this.radiusY = radiusY;
    return this;
  }
  
  
  /**
   * Sets flags to specific corners.
   */
  public RoundRectDrawable setCornerFlags(int cornerFlag) {
    this.cornerFlags = cornerFlag;
    return this;
  }
  
  public RoundRectDrawable setCustomBounds(int left, int top, int right, int bottom) {
    setBounds(left, top, right, bottom);
    return this;
  }
  
  public RoundRectDrawable setForeground(Drawable foreground) {
    this.foreground = foreground;
    return this;
  }
  
  @Override
  public void draw(Canvas canvas) {
    onDrawBefore(canvas);
    canvas.save();
    
    if (foreground == null) {
      // Stroke style applies only when enabled. The paint is reset to FILL after drawing, so a
      // later call with stroke disabled fills.
      if (strokeEnabled) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
      }
      
      if ((states == null) || (states.length == 0)) {
        paint.setColor(color);
      } else if (Arrays.binarySearch(states, android.R.attr.state_pressed) >= 0) {
        // The RGB bits are kept and the alpha byte becomes (alpha & 0x10) | 0x10, which is always
        // 0x10. For example, 0xFF336699 becomes 0x10336699.
        paint.setColor(color & 0x10FFFFFF | 0x10000000);
      } else {
        paint.setColor(color);
      }
      // The path is built at the origin, so the canvas is moved to the bounds' top-left corner
      // before drawing it.
      canvas.translate(getBounds().left, getBounds().top);
      canvas.drawPath(path, paint);
      
      paint.setStyle(Paint.Style.FILL);
    } else {
      // The foreground uses the bounds copied to it in onBoundsChange, and the fill colour and
      // path are not drawn.
      foreground.draw(canvas);
    }
    canvas.restore();
    onDrawAfter(canvas);
  }
  
  @Override
  protected void onBoundsChange(Rect bounds) {
    if (pillShape) {
      // Pill shape uses half the height for both radii, with integer division: a height of 25
      // gives 12.
      this.radius = bounds.height() / 2;
      this.radiusY = bounds.height() / 2;
    }
    
    
    path.reset(); 
    // The path is inset by half the stroke width so the stroke stays inside the bounds. The cast
    // happens before the division: 3.8 becomes 3, then 3 / 2 = 1.
    int inset = strokeEnabled ? ((int)strokeWidth/2) : 0;
    path.addPath(RoundPathFactory.createRoundPath(inset, inset, bounds.width() - inset, bounds.height() - inset, radius, radiusY, cornerFlags)); 
  
    if (foreground != null) {
      foreground.setBounds(bounds);
    }
  }
  
  protected void onDrawBefore(Canvas canvas) {
    
  }
  
  
  protected void onDrawAfter(Canvas canvas) {
    
  }
  
  @Override
  public boolean setState(int[] stateSet) {
    // Returns true on every call, whatever the new states are.
    states = stateSet;
    return true;
  }
  
  @Override
  public int getIntrinsicWidth() {
    return intrinsicWidth;
  }
  
  @Override
  public int getIntrinsicHeight() {
    return intrinsicHeight;
  }
}
