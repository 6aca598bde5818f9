/*
 * Paged view of local photo beans that can also add or remove a photo and return an index for a
 * given string.
 */
package com.android.app.lib.view.item;

import com.android.app.lib.model2.LocalPhotoBean;
import com.android.app.lib.view.PagedView;

public interface ItemListView extends PagedView<LocalPhotoBean> {

    void addItem(LocalPhotoBean photo);

    void removeItem(LocalPhotoBean photo);

    int indexOf(String tips);
}
