/*
 * Keeps an ordered list of tab fragments and tracks the selected tab by storing its index in the
 * config's requestCode field. Lookups by that index catch every exception, so an out-of-range
 * index yields null or does nothing instead of throwing. onCreate must have run so the config
 * exists.
 */
package com.android.app.lib.presenter;

import androidx.fragment.app.Fragment;

import com.android.app.lib.fragment.BaseFragment;
import com.android.app.lib.view.TabPageListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPresenter<IModelImp extends TabPageListener> extends ListPresenter<IModelImp> {

    protected List<BaseFragment> items = new ArrayList<>();

    public void clearItems() {
        items.clear();
    }

    public void setCurrentIndex(int index) {
        // No range check is done here; a bad index only shows up as a swallowed failure in the
        // lookups below.
        state.requestCode = index;
    }

    public int getCurrentIndex() {
        return state.requestCode;
    }

    public void addItem(BaseFragment item) {
        items.add(item);
    }

    public List<BaseFragment> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    public int getSize() {
        return items.size();
    }

    public <T extends BaseFragment> T getCurrentItem() {
        try {
            // The cast to T is unchecked, so a wrong type surfaces as a ClassCastException at the
            // caller's assignment, not inside this catch.
            return (T) items.get(state.requestCode);
        } catch (Exception e) {

        }
        return null;
    }

    public void lazyLoadCurrentItem() {
        try {
            BaseFragment fragment = items.get(state.requestCode);
            fragment.lazyLoad();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void notifyHiddenChanged(boolean hidden) {
        try {
            Fragment fragment = items.get(state.requestCode);
            fragment.onHiddenChanged(hidden);
        } catch (Exception ex) {

        }
    }
}
