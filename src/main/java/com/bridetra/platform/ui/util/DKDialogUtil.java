/*
 * Every dialog is built through show, which displays it and adds it to one shared list so that
 * dismissDialogs can close them all. Only dismissDialogs empties that list; it is not emptied when
 * the user closes a dialog. The exit dialogs are not cancelable, so the back key and outside
 * touches cannot close them, and the user leaves through the two buttons, which call the
 * listener's onExit or onContinue.
 */
package com.bridetra.platform.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bridetra.platform.DkExitListener;
import com.bridetra.platform.bean.AnnouncementItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's announcement and exit dialogs; dismissDialogs closes every one still open.
 */
public class DKDialogUtil {
    private static final DKDialogUtil instance = new DKDialogUtil();
    private final List<AlertDialog> dialogs = new ArrayList<AlertDialog>();

    public static DKDialogUtil getInstance() {
        return instance;
    }

    public void dismissDialogs() {
        for (AlertDialog dialog : dialogs) {
            dialog.dismiss();
        }
        // The list is cleared after the loop so that dismissed dialogs are not kept or dismissed a
        // second time.
        dialogs.clear();
    }

    /** Lists the announcements in a dialog as wide as the given share of the screen. */
    public void showAnnouncementDialog(Activity activity, List<AnnouncementItem> items, double widthRatio) {
        StringBuilder text = new StringBuilder();
        for (AnnouncementItem item : items) {
            // A blank line separates items and a newline splits the title from the content, so two
            // items give "T1\nC1\n\nT2\nC2".
            text.append(text.length() == 0 ? "" : "\n\n").append(item.getTitle()).append('\n').append(item.getContent());
        }
        AlertDialog dialog = show(new AlertDialog.Builder(activity).setTitle("公告").setMessage(text)
                .setPositiveButton(android.R.string.ok, null));
        // A ratio of 0.8 on a 1080-pixel-wide screen gives 864 pixels, and the cast drops any
        // fraction. The width is set on the window of the dialog that is already shown.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * widthRatio);
        dialog.getWindow().setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showExitDialog(Context context, DkExitListener listener, boolean isLogin) {
        show(exitButtons(new AlertDialog.Builder(context).setTitle("退出游戏")
                .setMessage(isLogin ? "确定要退出游戏吗？" : "还没有登录，确定要退出游戏吗？"), listener));
    }

    /** The exit dialog that lists the ads; type 2 lists the first three. */
    public void showExitAdDialog(Context context, List<String> ads, int exitAdType, DkExitListener listener) {
        // Type 2 shows ads 0 to 2 and needs at least three entries, since subList throws
        // otherwise; any other type shows the whole list.
        List<String> shown = exitAdType == 2 ? ads.subList(0, 3) : ads;
        show(exitButtons(new AlertDialog.Builder(context).setTitle("退出游戏")
                .setItems(shown.toArray(new String[0]), null), listener));
    }

    private static AlertDialog.Builder exitButtons(AlertDialog.Builder builder, final DkExitListener listener) {
        return builder.setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit();
                    }
                })
                .setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onContinue();
                    }
                });
    }

    private AlertDialog show(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.show();
        dialogs.add(dialog);
        return dialog;
    }
}
