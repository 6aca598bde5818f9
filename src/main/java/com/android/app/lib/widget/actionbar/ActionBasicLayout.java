/*
 * A Toolbar base that paints the main colour background and can pad its top by the status-bar
 * height. It also changes several Toolbar behaviours. The content-inset getters report values held
 * in this class, touches are refused while the bar is not visible, a zero navigation-icon id
 * clears the icon, and menu action views get click listeners after inflation. The check-state and
 * colour-filter hooks do nothing here and are overridden by TitleBarLayout.
 */
package com.android.app.lib.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.android.app.lib.AppResources;
import com.app.android.util.SystemInsets;

public class ActionBasicLayout extends Toolbar {

   /**
    * Read from the has_padding styleable attribute and true when absent; onFinishInflate uses it
    * to decide whether the status-bar height is added.
    */
   protected boolean hasPadding;
   /**
    * These are the values reported by the content-inset getters below. Each stays 0 until its
    * setter is called and is independent of Toolbar's own inset settings.
    */
   private int insetStart;
   private int insetEnd;
   private int insetLeft;
   private int insetRight;

   public ActionBasicLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      setBackgroundResource(AppResources.ColorRes.color_main);
      TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.ActionBasicLayout);
      hasPadding = a.getBoolean(AppResources.Styleable.ActionBasicLayout_ActionBasicLayout_has_padding, true);
      a.recycle();
   }

   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
      // Runs only after XML inflation, so a bar built in code gets no status-bar padding; the
      // height is added on top of whatever top padding the XML set.
      int statusHeight = hasPadding ? SystemInsets.getInstance().getStatusBarHeight() : 0;
      setPadding(getPaddingStart(), getPaddingTop() + statusHeight, getPaddingEnd(), getPaddingBottom());
   }

   public void setCurrentContentInsetStart(int contentInsetStart) {
      insetStart = contentInsetStart;
   }

   @Override
   public int getCurrentContentInsetStart() {
      return insetStart;
   }

   public void setCurrentContentInsetEnd(int contentInsetEnd) {
      insetEnd = contentInsetEnd;
   }

   @Override
   public int getCurrentContentInsetEnd() {
      return insetEnd;
   }

   public void setCurrentContentInsetLeft(int contentInsetLeft) {
      insetLeft = contentInsetLeft;
   }

   @Override
   public int getCurrentContentInsetLeft() {
      return insetLeft;
   }

   public void setCurrentContentInsetRight(int contentInsetRight) {
      insetRight = contentInsetRight;
   }

   @Override
   public int getCurrentContentInsetRight() {
      return insetRight;
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      // While GONE or INVISIBLE the bar reports the touch as unhandled instead of consuming it,
      // even though an INVISIBLE bar still takes up space.
      if (getVisibility() != View.VISIBLE) {
         return false;
      }
      return super.dispatchTouchEvent(ev);
   }

   /**
    * Hiding uses INVISIBLE rather than GONE, so the layout keeps the bar's space and the touch
    * check above stops its input.
    */
   public void setShown(boolean isShown) {
      if (isShown) {
         setVisibility(View.VISIBLE);
      } else {
         setVisibility(View.INVISIBLE);
      }
   }

   @Override
   public void setNavigationIcon(int resId) {
      // Id 0 names no drawable, so it is mapped to a null icon, which removes the navigation
      // button.
      if (resId == 0) {
         setNavigationIcon(null);
      } else {
         super.setNavigationIcon(resId);
      }
   }

   @Override
   public void inflateMenu(int resId) {
      // super must inflate first so the menu exists. Each item with an action view then gets a new
      // click listener, replacing any listener that view already had.
      super.inflateMenu(resId);
      Menu menu = getMenu();
      for (int i = 0; i < menu.size(); i++) {
         MenuItem item = menu.getItem(i);
         if (item == null) {
            continue;
         }
         View v = item.getActionView();
         if (v != null) {
            // action views forward their clicks to the hosting activity as menu selections
            v.setOnClickListener(new ActionViewClickListener(this, item));
         }
      }
   }

   @Override
   public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
      super.setOnMenuItemClickListener(listener);
   }

   public void setSearchListener(SearchListener listener) {

   }

   /**
    * The base versions keep no check state: setting does nothing and the query below returns false
    * unless a subclass such as TitleBarLayout overrides them.
    */
   public void setMenuItemChecked(int menuItemId, boolean checked) {
   }

   public boolean isMenuItemChecked(int menuItemId) {
      return false;
   }

   public void setMenuColorFilter(int color) {
   }
}
