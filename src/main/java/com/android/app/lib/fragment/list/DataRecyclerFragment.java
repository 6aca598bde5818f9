package com.android.app.lib.fragment.list;

import com.android.app.lib.model.Option;
import com.android.app.lib.presenter.RecyclePagerPresenter;

/**
 * A RecyclerFragment over a list given with setData, with a plain RecyclePagerPresenter.
 */
public abstract class DataRecyclerFragment<T extends Option> extends RecyclerFragment<RecyclePagerPresenter, T> {
}
