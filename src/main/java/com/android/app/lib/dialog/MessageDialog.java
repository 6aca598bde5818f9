/*
 * Stores a title, message, two button labels and an optional click listener, then fills a
 * two-button notice layout in onBindContent. The setters only keep values, so they take effect
 * only if called before onBindContent runs. Each text is applied only when non-empty, so the
 * layout's own text stays otherwise. The labels are set after bindPositiveButton and
 * bindNegativeButton run, so a given label is the last text this method writes to that button.
 */
package com.android.app.lib.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.android.app.lib.AppResources;
import com.android.app.lib.binding.NoticeDialogView;

public class MessageDialog extends BaseAlertDialog<NoticeDialogView> {

    private CharSequence title, message;

    private CharSequence leftButtonText, rightButtonText;

    private View.OnClickListener buttonListener;

    public MessageDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
    }

    public void setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
    }

    public void setButtonListener(View.OnClickListener listener) {
        this.buttonListener = listener;
    }

    @Override
    protected void onBindContent(View contentView) {
        if (!TextUtils.isEmpty(title)) {
            binding.titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            binding.contentView.setText(message);
            // LinkMovementMethod lets clickable spans inside the message react to taps.
            binding.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The no-again box appears and receives clicks only when a listener was set; otherwise
        // GONE removes it from the layout.
        if (buttonListener != null) {
            binding.noAgainBox.setVisibility(View.VISIBLE);
            binding.noAgainBox.setOnClickListener(buttonListener);
        } else {
            binding.noAgainBox.setVisibility(View.GONE);
        }
        // The left button is bound as positive and the right one as negative.
        bindPositiveButton(AppResources.ResourceIds.dlg_two_btn_left);
        bindNegativeButton(AppResources.ResourceIds.dlg_two_btn_right);

        if(!TextUtils.isEmpty(leftButtonText)) {
            binding.buttonLayout.leftButton.setText(leftButtonText);
        }
        if(!TextUtils.isEmpty(rightButtonText)) {
            binding.buttonLayout.rightButton.setText(rightButtonText);
        }
    }
}
