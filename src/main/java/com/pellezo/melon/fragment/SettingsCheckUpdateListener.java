/*
 * Handles taps on the settings page's version button. onClick routes the click through a
 * SettingsCheckUpdateClosure and ViewClickAspect.aroundOnClick. handleClick then compares the
 * configured latest version with this build. A newer version shows the update log in a dialog
 * whose SettingsUpdateConfirmListener button opens the store; otherwise a toast reports that the
 * app is current.
 */
package com.pellezo.melon.fragment;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;
import com.android.app.lib.dialog.MessageDialog;
import com.app.android.util.ToastHelper;
import com.pellezo.melon.BuildConfig;
import com.pellezo.melon.R;
import com.pellezo.melon.config.app.AppConfigManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingsCheckUpdateListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    /**
     * SettingsUpdateConfirmListener also reads this field, reaching the activity through this
     * listener.
     */
    final SettingsFragment fragment;

    SettingsCheckUpdateListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SettingsFragment.java", SettingsCheckUpdateListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pellezo.melon.fragment.SettingsFragment$5", "android.view.View", "v", "", "void"), 87);
    }

    /**
     * With a configured versionCode of 15 and a build of 14, the dialog is shown; codes of 14 or
     * 13 give the toast. The config is read from the manager again on each click.
     */
    static final void handleClick(SettingsCheckUpdateListener listener, View v, JoinPoint joinPoint) {
        // the configured latest version is newer than this build
        if (AppConfigManager.getInstance().getConfig().versionCode > BuildConfig.VERSION_CODE) {
            MessageDialog messageDialog = new MessageDialog(listener.fragment.activity);
            messageDialog.setMessage(AppConfigManager.getInstance().getConfig().getUpdateLog());
            messageDialog.setButtonListener(new SettingsUpdateConfirmListener(listener));
            messageDialog.show();
        } else {
            ToastHelper.getInstance().show(R.string.text_is_last_version);
        }

    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        Object[] args = new Object[]{this, v, joinPoint};
        aspect.aroundOnClick(new SettingsCheckUpdateClosure(args).linkClosureAndJoinPoint(69648));
    }
}
