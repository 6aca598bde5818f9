/*
 * Page fragment that ties InitPresenter to the InitView layout through TitleFragment and only
 * supplies the page name "InitFragment".
 */
package com.pellezo.melon.fragment;

import com.android.app.lib.fragment.TitleFragment;
import com.android.app.lib.binding.InitView;
import com.pellezo.melon.presenter.InitPresenter;
import com.pellezo.melon.view.IInitView;

public class InitFragment extends TitleFragment<InitPresenter, InitView> implements IInitView {

    public InitFragment() {
    }


    @Override
    public String getPageName() {
        return "InitFragment";
    }
}
