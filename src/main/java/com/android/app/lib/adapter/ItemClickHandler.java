/*
 * Click listener for one pager page that routes the click through ViewClickAspect's around advice
 * before it reaches the adapter's item click listener. onClick packs the handler, the view and a
 * join point into an OnItemClickClosure. When the advice proceeds, the closure calls handleClick,
 * which passes the view, the stored list index and the item on.
 */
package com.android.app.lib.adapter;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;
import com.android.app.lib.model.Option;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickHandler implements View.OnClickListener {
    /**
     * Static join point description, built once in the static initializer and shared by all
     * instances.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final int position;
    final Option item;
    final BaseViewPagerAdapter adapter;

    ItemClickHandler(BaseViewPagerAdapter adapter, int position, Option item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        ViewClickAspect.aspectOf().aroundOnClick(new OnItemClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(ItemClickHandler handler, View view, JoinPoint point) {
        // Reads the adapter's listener at click time. Instances are only created when a listener
        // was set during instantiateItem.
        handler.adapter.itemClickListener.onItemClick(view, handler.position, handler.item);
    }
    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // Describes the onClick execution to the aspect runtime.
        Factory factory = new Factory("BaseViewPagerAdapter.java", ItemClickHandler.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.app.lib.adapter.BaseViewPagerAdapter$1", "android.view.View", "v", "", "void"), 121);
    }
}
