package com.pellezo.melon.packageselect;

import android.view.View;

import com.android.app.aspect.ViewClickAspect;
import com.pellezo.melon.model.AppEntry;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PackageSelectListener implements android.view.View.OnClickListener {

    static {
        Factory factory = new Factory("DlgPackageSelect.java", PackageSelectListener.class);
        onClickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.pellezo.melon.dlg.DlgPackageSelect$1", "android.view.View", "v", "", "void"), 42);
    }


    PackageSelectListener(PackageSelectDialog dialogPackageSelect, AppEntry appEntry) {
        this.dialog = dialogPackageSelect;
        this.entry = appEntry;
    }

    static final void handleClick(PackageSelectListener clickListener, View view, JoinPoint point) {
        clickListener.dialog.selectListener.onItemClick(view, -1, clickListener.entry);
        clickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(onClickPoint, this, this, view);
        ViewClickAspect aspectOf = ViewClickAspect.getInstance();
        Object[] objArr = new Object[3];
        objArr[0] = this;
        objArr[1] = view;
        objArr[2] = makeJP;
        aspectOf.aroundOnClick(new PackageSelectClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    final PackageSelectDialog dialog;
    final AppEntry entry;
    private static JoinPoint.StaticPart onClickPoint;
}
