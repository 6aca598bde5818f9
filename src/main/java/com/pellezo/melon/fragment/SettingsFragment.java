/*
 * Builds the settings page. initViews wires the rate, recommend, privacy, share and version
 * buttons to their own click listeners, each of which takes this fragment so it can reach the
 * activity. The version button's text is a localized label followed by this build's version name.
 * The recommend button is hidden when the app config has no recommendation URL. start opens the
 * page with the settings string as its tag.
 */
package com.pellezo.melon.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.android.app.lib.fragment.TitleFragment;
import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.model.ActivityConfig;
import com.android.binding.FragmentSettingsBinding;
import com.pellezo.melon.BuildConfig;
import com.pellezo.melon.R;
import com.pellezo.melon.config.app.AppConfigManager;
import com.pellezo.melon.presenter.SettingsPresenter;
import com.pellezo.melon.view.ISettingsView;

/**
 * 类描述：设置页面
 */

public class SettingsFragment extends TitleFragment<SettingsPresenter, FragmentSettingsBinding> implements ISettingsView {

    @Override
    protected void initViews(LayoutInflater inflater, View contentView) {
        super.initViews(inflater, contentView);

        viewBinding.rateAppButton.setOnClickListener(new SettingsRateListener(this));
        viewBinding.recommendButton.setOnClickListener(new SettingsRecommendListener(this));
        viewBinding.privacyPolicyButton.setOnClickListener(new SettingsPrivacyListener(this));
        viewBinding.shareButton.setOnClickListener(new SettingsShareListener(this));

        // The label is joined to the version name with no separator, so any space has to come from
        // the string resource.
        String version = activity.getString(R.string.text_version);
        viewBinding.versionButton.setText(version + BuildConfig.VERSION_NAME);
        viewBinding.versionButton.setOnClickListener(new SettingsCheckUpdateListener(this));

        // Checked only here, when the views are built.
        if (TextUtils.isEmpty(AppConfigManager.getInstance().getConfig().recommendUrl)) {
            viewBinding.recommendButton.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageName() {
        return "SettingsFragment";
    }

    public static void start(Context context) {
        ActivityConfig config = new ActivityConfig();
        config.action = SettingsFragment.class.getName();
        config.tag = context.getString(R.string.text_settings);

        IntentUtils.startWithRequest(context, config);
    }
}
