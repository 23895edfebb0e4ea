// Stand-in for AppCompat's PopupMenu, on the framework PopupMenu: b is its menu, c its popup
// helper (g() shows it, false without an anchor), d the item listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class PopupMenu {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public final android.widget.PopupMenu popup;
    public final View anchor;
    public final Menu b;
    public final Helper c = new Helper();
    public OnMenuItemClickListener d;

    public PopupMenu(Context context, View anchor) {
        this.anchor = anchor;
        this.popup = new android.widget.PopupMenu(context, anchor);
        this.b = popup.getMenu();
    }

    public class Helper {
        public boolean g() {
            if (anchor == null) {
                return false;
            }
            popup.setOnMenuItemClickListener(item -> d != null && d.onMenuItemClick(item));
            popup.show();
            return true;
        }
    }
}
