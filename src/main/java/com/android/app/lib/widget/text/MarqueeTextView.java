/*
 * A single-line text view that scrolls overflowing text as an endless marquee. setCheck switches
 * its text color between the common white color and the app's text color.
 */
package com.android.app.lib.widget.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.app.lib.AppResources;

public class MarqueeTextView extends AppCompatTextView {

	private boolean checked;

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Marquee scrolling only runs while the view is selected, so selection is switched on as
		// soon as the view is built.
		setSelected(true);
		setSingleLine();
		setLayoutDirection(LAYOUT_DIRECTION_LOCALE);
		setTextDirection(TEXT_DIRECTION_LOCALE);
		// Integer.MAX_VALUE as the repeat limit keeps the marquee cycling with no practical end.
		setMarqueeRepeatLimit(Integer.MAX_VALUE);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
	}

	public void setCheck(boolean check) {
		if (checked != check) {
			checked = check;
		}

		// The color is applied on every call, even when the checked state did not change.
		setTextColor(checked ? getResources().getColor(AppResources.ColorRes.color_common_white) : getResources().getColor(AppResources.ColorRes.color_text));
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
	}
}
