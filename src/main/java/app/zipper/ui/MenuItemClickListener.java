package app.zipper.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

/**
 * Receives picks from a compressed row's options menu and holds that row's item, popup, title
 * view, anchor and position.
 */
public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
	public final CompressedListAdapter adapter;
	public final ArchiveItem item;
	public final PopupMenu popup;
	public final TextView titleView;
	public final View anchorView;
	public final int position;

	public MenuItemClickListener(CompressedListAdapter adapter, ArchiveItem item, PopupMenu popup, TextView titleView, View view, int position) {
		this.adapter = adapter;
		this.item = item;
		this.popup = popup;
		this.titleView = titleView;
		this.anchorView = view;
		this.position = position;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		return false;
	}
}
