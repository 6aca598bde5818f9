/*
 * Keeps a process-wide registry of alert dialogs, grouped by the Context that shows them, so
 * dialogs can be found, re-shown or dismissed per screen. showDialog registers a dialog under its
 * context and displays it. findDialog and dismissByClass match dialogs by exact runtime class.
 * dismissAll tears down a context's whole group and drops its entry, and removeDialog takes one
 * dialog out of every group. All of these share the one map held by the lazily created singleton.
 */
package com.android.app.lib.helper;

import android.app.Dialog;
import android.content.Context;

import com.android.app.lib.dialog.BaseAlertDialog;
import com.app.android.util.ClickTimestamps;
import com.app.android.util.ContextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DialogManager {
    private static final String TAG = DialogManager.class.getSimpleName();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile DialogManager instance;

    private DialogManager() {}

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keyed by the Context passed in; each value lists that context's dialogs in the order they
     * were first added.
     */
    private Map<Object, List<BaseAlertDialog>> dialogs = ClickTimestamps.newMap();

    /**
     * Creates and stores an empty list on first access, so even a lookup leaves an entry for the
     * context until dismissAll removes it.
     */
    private List<BaseAlertDialog> getDialogList(Context context) {
        List<BaseAlertDialog> dialogList = dialogs.get(context);
        if (null == dialogList) {
            dialogList = new ArrayList<BaseAlertDialog>();
            dialogs.put(context, dialogList);
        }
        return dialogList;
    }

    public void showDialog(Context context, BaseAlertDialog dialog) {

        // A destroyed context gets nothing: the dialog is neither shown nor tracked.
        if(ContextUtils.isDestroyed(context)){
            return;
        }

        List<BaseAlertDialog> dialogList = getDialogList(context);
        // contains() uses equals, so showing a tracked dialog again adds no duplicate; it is only
        // displayed again when it is no longer showing.
        if(!dialogList.contains(dialog)) {
            dialogList.add(dialog.display());
        } else if (!dialog.isShowing()) {
            dialog.display();
        }
    }

    public <Dlg extends BaseAlertDialog> Dlg findDialog(Context context, Class dialogClass) {

        List<BaseAlertDialog> dialogList = getDialogList(context);

        Iterator<BaseAlertDialog> dialogIterator = dialogList.iterator();

        Dialog dialog = null;

        while (dialogIterator.hasNext()) {
            dialog = dialogIterator.next();
            // Exact class comparison, so a subclass of dialogClass does not match; the first match
            // in list order is returned, and null when none matches.
            if(dialog.getClass().equals(dialogClass)) {
                return (Dlg) dialog;
            }
        }

        return null;
    }

    public void dismissAll(Context context) {

        // This local name shadows the field, which is why the map is reached through this.dialogs
        // below.
        List<BaseAlertDialog> dialogs = this.dialogs.get(context);

        if(null != dialogs) {
            // Iterates a copy so the loop stays valid if dismiss() leads to removeDialog changing
            // this list; a dialog whose dismiss throws is skipped and the rest are still
            // dismissed.
            for (BaseAlertDialog dialog : new ArrayList<>(dialogs)) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }

            dialogs.clear();
        }

        // Runs even when no list existed, so afterwards the map never holds an entry for this
        // context.
        this.dialogs.remove(context);
    }

    public void removeDialog(BaseAlertDialog dialog) {
        // Removes the dialog from every context's list; lists left empty stay in the map.
        for (List<BaseAlertDialog> dialogList : dialogs.values()) {
            dialogList.remove(dialog);
        }
    }

    public void dismissByClass(Context context, Class dialogClass) {

        List<BaseAlertDialog> dialogList = dialogs.get(context);

        if(null != dialogList) {
            Iterator<BaseAlertDialog> dialogs = new ArrayList<>(dialogList).iterator();
            Dialog dialog = null;

            while (dialogs.hasNext()) {
                dialog = dialogs.next();

                try {
                    if(dialog.getClass().equals(dialogClass)) {
                        dialog.dismiss();
                        dialogs.remove();
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    public void refreshDialog(BaseAlertDialog dialog) {
        // Goes through showDialog with the dialog's own context: a tracked dialog is only
        // displayed again if it is hidden, and nothing happens once that context is destroyed.
        showDialog(dialog.getDialogContext(), dialog);
    }

}
