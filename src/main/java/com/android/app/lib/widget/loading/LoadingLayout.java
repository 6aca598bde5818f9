/*
 * A FrameLayout that switches between a loading image and a notice text, covering a loading state,
 * a failed state, a no-data state and an all-hidden state. The child views are looked up by id in
 * onFinishInflate, so the layout must be inflated from XML that contains them before any show
 * method runs. Only the failed state leaves the notice clickable, and a click then calls the
 * FinishListener.
 */
package com.android.app.lib.widget.loading;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.lib.AppResources;
import com.android.app.lib.drawable.SpanTouchHandler;
import com.android.app.lib.lifecycle.FinishListener;

public class LoadingLayout extends FrameLayout {

    protected TextView noticeText = null;
    protected ImageView loadingImage = null;

    private FinishListener listener;
    /**
     * Default texts are resolved from resources when the view is constructed. They are used when a
     * caller passes null or an empty text.
     */
    private CharSequence failText = getResources().getString(AppResources.string.data_fail);
    private CharSequence noDataText = getResources().getString(AppResources.string.data_none);

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadingLayoutListener(FinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        loadingImage = (ImageView) findViewById(AppResources.id.layout_loading_gif);

        noticeText = (TextView) findViewById(AppResources.id.layout_loading_notice);
        // Setting a click listener makes the TextView clickable, so the show methods below set
        // clickable explicitly for each state.
        noticeText.setOnClickListener(this::onNoticeClicked);
    }

    private void onNoticeClicked(View v) {
        // The clickable flag acts as the state gate: taps during the loading, no-data and hidden
        // states never reach the listener.
        if (!v.isClickable()) {
            return;
        }

        if (listener != null) {
            listener.onFinish();
        }
    }

    public void showLoadFail(CharSequence failText) {
        // A null or empty argument falls back to the default failure text.
        CharSequence txt = TextUtils.isEmpty(failText) ? this.failText : failText;
        loadingImage.setVisibility(View.INVISIBLE);
        noticeText.setVisibility(View.VISIBLE);

        noticeText.setCompoundDrawablesWithIntrinsicBounds(0, AppResources.drawable.icon_loading_fail, 0, 0);
        noticeText.setText(txt);

        noticeText.setClickable(true);
    }

    public void showLoading() {
        loadingImage.setVisibility(View.VISIBLE);
        noticeText.setVisibility(View.INVISIBLE);

        noticeText.setClickable(false);
    }

    public void showNoData(CharSequence noDataText) {
        // A null or empty argument falls back to the default no-data text.
        CharSequence txt = TextUtils.isEmpty(noDataText) ? this.noDataText : noDataText;
        loadingImage.setVisibility(View.INVISIBLE);
        noticeText.setVisibility(View.VISIBLE);

        noticeText.setCompoundDrawablesWithIntrinsicBounds(0, AppResources.drawable.icon_loading_no_data, 0, 0);
        noticeText.setText(txt);
        noticeText.setMovementMethod(SpanTouchHandler.getInstance());
        // Installing a movement method can make a TextView clickable, so clickable is turned off
        // afterwards. This keeps taps in this state away from the listener.
        noticeText.setClickable(false);
    }

    public void hideAll() {
        loadingImage.setVisibility(View.INVISIBLE);
        noticeText.setVisibility(View.INVISIBLE);

        noticeText.setClickable(false);
    }

    public void setLoadNoticeTextColor(int textColor) {
        noticeText.setTextColor(textColor);
    }

    public void setLoadNoticeBackground(int bg) {
        noticeText.setBackgroundColor(bg);
    }

}
