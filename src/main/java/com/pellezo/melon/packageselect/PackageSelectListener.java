/*
 * Click handler for one app entry in the package selection dialog. onClick wraps itself, the view
 * and a join point in a PackageSelectClosure for ViewClickAspect.aroundOnClick. handleClick
 * reports the entry to the dialog's selectListener and then dismisses the dialog.
 */
package com.pellezo.melon.packageselect;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;
import com.pellezo.melon.model.AppEntry;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PackageSelectListener implements View.OnClickListener {

    static {
        Factory factory = new Factory("DlgPackageSelect.java", PackageSelectListener.class);
        onClickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.pellezo.melon.dlg.DlgPackageSelect$1", "android.view.View", "v", "", "void"), 42);
    }


    PackageSelectListener(PackageSelectDialog dialog, AppEntry entry) {
        this.dialog = dialog;
        this.entry = entry;
    }

    static final void handleClick(PackageSelectListener clickListener, View view, JoinPoint point) {
        // The position argument is always -1, so receivers must identify the choice by the entry.
        // The listener is notified before the dialog is dismissed.
        clickListener.dialog.selectListener.onItemClick(view, -1, clickListener.entry);
        clickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, view);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = view;
        args[2] = joinPoint;
        aspect.aroundOnClick(new PackageSelectClosure(args).linkClosureAndJoinPoint(69648));
    }

    final PackageSelectDialog dialog;
    final AppEntry entry;
    private static JoinPoint.StaticPart onClickPoint;
}
