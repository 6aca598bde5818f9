/*
 * Hosts the main screen: an embedded content fragment without title bar or back button, a loading
 * layout shown until categories arrive, and a settings image. initData registers this fragment
 * with the wallpaper and app-config managers, and onDestroy unregisters it. Their callbacks,
 * setCategories and onConfigChanged, do their view work through runOnMainThreadOrPost. A config
 * change may show a notice dialog and an update dialog, whose buttons open a link or the store
 * page.
 */
package com.pellezo.melon.fragment;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.android.app.lib.dialog.MessageDialog;
import com.android.app.lib.fragment.TitleFragment;
import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.model.ActivityConfig;
import com.android.app.lib.model2.TabItem;
import com.android.binding.FragmentMainBinding;
import com.pellezo.melon.BuildConfig;
import com.pellezo.melon.R;
import com.pellezo.melon.config.app.AppConfig;
import com.pellezo.melon.config.app.AppConfigManager;
import com.pellezo.melon.config.wallpaper.WallpaperManager;
import com.pellezo.melon.model.WallpaperCategory;
import com.pellezo.melon.presenter.MainPresenter;
import com.pellezo.melon.view.IMainView;

import java.util.List;

public class MainFragment extends TitleFragment<MainPresenter, FragmentMainBinding> implements IMainView {

    /**
     * Created together with this fragment; initViews gives it arguments and places it, and
     * setCategories feeds this same instance.
     */
    MainContentFragment contentFragment = new MainContentFragment();

    @Override
    protected boolean hasLoadingLayout() {
        return true;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View contentView) {
        super.initViews(inflater, contentView);

        // The embedded fragment gets its own config, passed as its arguments bundle before it is
        // shown.
        ActivityConfig config = new ActivityConfig();
        config.showBackButton = false;
        config.showTitleBar = false;

        contentFragment.setArguments(IntentUtils.toBundle(config));
        showFragments(new TabItem[]{new TabItem(R.id.layout_frame, contentFragment)});

        loadingLayout.setLoadNoticeTextColor(activity.getResources().getColor(R.color.color_common_white));
        loadingLayout.setLoadNoticeBackground(activity.getResources().getColor(R.color.color_transparent));

        viewBinding.settingsImage.setOnClickListener(new MainSettingsClickListener(this));
    }

    @Override
    protected void initData() {
        super.initData();

        WallpaperManager.getInstance().register(this);
        AppConfigManager.getInstance().register(this);
    }

    @Override
    public void setCategories(final List<WallpaperCategory> categories) {
        runOnMainThreadOrPost(new Runnable() {
            @Override
            public void run() {
                // Any exception while handing over the list puts the loading layout into its error
                // state instead of showing content.
                try {
                    contentFragment.setCategories(categories);
                    showContent();
                } catch (Exception ex) {
                    showError();
                }
            }
        });
    }


    @Override
    public void onConfigChanged(final AppConfig config) {
        // called on the download thread: the dialogs are built on the main thread
        runOnMainThreadOrPost(new Runnable() {
            @Override
            public void run() {
                showConfigDialogs(config);
            }
        });
    }

    /**
     * The two dialogs are independent and may both appear. The update check reads the manager's
     * current config rather than the argument: versionCode 12 against a build of 10 shows the
     * prompt, while 10 against 10 does not.
     */
    private void showConfigDialogs(AppConfig config) {
        if (!TextUtils.isEmpty(config.notice)) {
            MessageDialog messageDialog = new MessageDialog(activity);
            // Back and outside touches cannot dismiss the notice. Its button opens gotoUrl, or the
            // store page for packageName when gotoUrl is empty.
            messageDialog.setCancelable(false);
            messageDialog.setMessage(Html.fromHtml(config.notice));
            messageDialog.setButtonListener(new MainNoticeLinkListener(this, config));
            messageDialog.show();
        }

        // the configured latest version is newer than this build
        if (AppConfigManager.getInstance().getConfig().versionCode > BuildConfig.VERSION_CODE) {
            MessageDialog messageDialog = new MessageDialog(activity);
            messageDialog.setMessage(AppConfigManager.getInstance().getConfig().getUpdateLog());
            messageDialog.setButtonListener(new MainRateAppListener(this));
            messageDialog.show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the registrations made in initData.
        WallpaperManager.getInstance().unregister(this);
        AppConfigManager.getInstance().unregister(this);

    }

    @Override
    public String getPageName() {
        return "MainFragment";
    }


    public static void start(Context context) {
        ActivityConfig config = new ActivityConfig();
        config.action = MainFragment.class.getName();
        config.showTitleBar = false;

        IntentUtils.startWithRequest(context, config);
    }
}
