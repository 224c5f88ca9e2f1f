// Stand-in for the LemonHello dialog library (net.lemonsoft.lemonhello): the shown dialog, handed
// to every action delegate so it can close it.
package net.lemonsoft.lemonhello;

import android.app.Dialog;

public class LemonHelloView {
    private final Dialog dialog;

    LemonHelloView(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Closes the dialog. */
    public void hide() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
