/*
 * Named presenter for a PageView that adds nothing beyond its base class.
 */
package com.android.app.lib.presenter2;

import com.android.app.lib.presenter.NamedPresenter;
import com.android.app.lib.view.item.PageView;

public class CustomWebViewPresenter extends NamedPresenter<PageView>
{
}
