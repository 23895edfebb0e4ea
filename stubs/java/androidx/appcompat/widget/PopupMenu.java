// Stand-in for AppCompat's PopupMenu, on the framework PopupMenu: mMenu is its menu, mPopup its
// popup helper (tryShow() shows it, false without an anchor), mMenuItemClickListener the item listener.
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
    public final Menu mMenu;
    public final MenuPopupHelper mPopup = new MenuPopupHelper();
    public OnMenuItemClickListener mMenuItemClickListener;

    public PopupMenu(Context context, View anchor) {
        this.anchor = anchor;
        this.popup = new android.widget.PopupMenu(context, anchor);
        this.mMenu = popup.getMenu();
    }

    public class MenuPopupHelper {
        public boolean tryShow() {
            if (anchor == null) {
                return false;
            }
            popup.setOnMenuItemClickListener(item -> mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item));
            popup.show();
            return true;
        }
    }
}
