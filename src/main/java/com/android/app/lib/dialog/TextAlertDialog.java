/*
 * Shows one text in a LoadingDialogView binder. Text set before onCreate is kept and applied in
 * onBindContent; text set later goes straight to the view.
 */
package com.android.app.lib.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.app.lib.binding.LoadingDialogView;

public
class TextAlertDialog extends BaseAlertDialog<LoadingDialogView> {

    private CharSequence text;

    public TextAlertDialog(Context context) {
        super(context);
    }

    public TextAlertDialog setText(CharSequence text) {
        // binding is null until onCreate, so early text is only stored.
        if(binding != null && binding.loadText != null){
            binding.loadText.setText(text);
        }else {
            this.text = text;
        }
        return this;
    }

    @Override
    protected void onBindContent(View content) {
        // When no text is pending, the layout's own text stays.
        if (TextUtils.isEmpty(text)) return;
        binding.loadText.setText(text);
    }
}
