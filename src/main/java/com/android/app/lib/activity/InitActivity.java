/*
 * Hosts the app's first fragment inside a single frame layout. On creation it requests portrait
 * orientation on releases before Android O and sets the frame layout. Unless shouldSkipInit
 * returns true, it takes either the launch fragment or the fallback fragment from
 * LibApplication.libInstance. It passes an ActivityConfig to that fragment through its arguments
 * bundle and adds it to the frame in one transaction.
 */
package com.android.app.lib.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.app.lib.AppResources;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.fragment.BaseFragment;
import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.model.ActivityConfig;

public class InitActivity extends BaseActivity {
    /**
     * Overrides the BaseActivity hook with false for this screen.
     */
    @Override
    protected boolean allowsBackNavigation() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested only below API level O; on O and later the orientation is left as
        // it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(AppResources.LayoutRes.layout_frame);

        // The check comes after setContentView, so the layout is set even when the activity
        // finishes at once and adds no fragment.
        if (shouldSkipInit()) {
            finish();
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ActivityConfig config = new ActivityConfig();
        // With the default page, the launch fragment is shown with showTitleBar off. Otherwise the
        // fallback fragment gets the privacy text as its tag, so getFallbackFragment must return a
        // fragment whenever useDefaultPage is false.
        if (LibApplication.libInstance.useDefaultPage()) {
            fragment = LibApplication.libInstance.getLaunchFragment();
            config.showTitleBar = false;
        } else {
            fragment = LibApplication.libInstance.getFallbackFragment();
            config.tag = getString(AppResources.StringRes.text_user_privacy);
        }
        Bundle bundle = new Bundle();
        // The config reaches the fragment only through this arguments bundle, which is set before
        // the fragment is added.
        IntentUtils.putParams(bundle, config);
        fragment.setArguments(bundle);
        fragment.lazyLoad();
        ft.add(AppResources.ResourceIds.layout_frame, fragment);
        BaseFragment.commitTransaction(ft);
    }

    /**
     * Launches InitActivity with a plain intent that carries no extras or flags.
     */
    public static void start(Context context) {
        Intent it = new Intent(context, InitActivity.class);
        context.startActivity(it);
    }

    /**
     * Subclasses return true to finish right after the layout is set, without adding any fragment.
     */
    protected boolean shouldSkipInit() {
        return false;
    }
}
