/*
 * Alert dialog that lists AppEntry items, one row each with icon, label and package name.
 * setPackages must be called before the content is bound, because onBindContent walks that list.
 * Each row's click goes to a PackageSelectListener that holds this dialog and the row's entry.
 */
package com.pellezo.melon.packageselect;

import android.content.Context;
import android.view.View;

import com.android.app.lib.lifecycle.ItemClickListener;
import com.android.app.lib.dialog.BaseAlertDialog;
import com.android.app.lib.binding.PackageSelectItemView;
import com.android.app.lib.binding.PackageSelectView;
import com.pellezo.melon.model.AppEntry;

import java.util.List;

public class PackageSelectDialog extends BaseAlertDialog<PackageSelectView>{

    private List<AppEntry> packages;
    /**
     * Package-private, so other classes in this package can reach it.
     */
    ItemClickListener<AppEntry> selectListener;

    public PackageSelectDialog(Context context) {
        super(context);
    }

    public void setPackages(List<AppEntry> packages) {
        this.packages = packages;
    }

    public void setSelectListener(ItemClickListener<AppEntry> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void onBindContent(View contentView) {
        for(final AppEntry entry : packages) {
            PackageSelectItemView itemView = new PackageSelectItemView();
            itemView.inflate(inflater);
            itemView.iconView.setImageDrawable(entry.icon);
            itemView.nameView.setText(entry.label);
            // The version field shows the package name.
            itemView.versionView.setText(entry.packageName);
            itemView.root.setOnClickListener(new PackageSelectListener(this, entry));
            // Rows are appended in list order.
            binding.contentLayout.addView(itemView.root);
        }
    }
}
