/*
 * Click handler that starts using the mod shown on the category pager. onClick builds a join point
 * and passes a CategoryUseModClosure to ViewClickAspect.aroundOnClick. The closure's run calls
 * handleClick, which reads the pager's current index, picks that item from the fragment's category
 * and starts ModUseHelper with a new CategoryUseModCallback bound to this listener.
 */
package com.pellezo.melon.fragment;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;
import com.pellezo.melon.model.WallpaperItem;
import com.pellezo.melon.helper.ModUseHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CategoryUseModListener implements View.OnClickListener {

    static {
        Factory factory = new Factory("CategoryDetailFragment.java", CategoryUseModListener.class);
        onClickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.pellezo.melon.fragment.CategoryDetailFragment$1", "android.view.View", "v", "", "void"), 47);
    }

    CategoryUseModListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The pager index is used directly as an index into category.items, so pages must line up one
     * to one with items; an index outside the list throws.
     */
    static final void handleClick(CategoryUseModListener clickListener, View view, JoinPoint point) {
        int pos = clickListener.fragment.viewBinding.viewPagerBinder.viewPager.getCurrentItem();
        WallpaperItem wallpaperItem = clickListener.fragment.category.items.get(pos);
        ModUseHelper.startUseModAndroidNor(clickListener.fragment.activity, clickListener.fragment.category, wallpaperItem,
                new CategoryUseModCallback(clickListener));
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, view);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = view;
        args[2] = joinPoint;
        aspect.aroundOnClick(new CategoryUseModClosure(args).linkClosureAndJoinPoint(69648));
    }

    final CategoryFragment fragment;
    private static JoinPoint.StaticPart onClickPoint;
}
