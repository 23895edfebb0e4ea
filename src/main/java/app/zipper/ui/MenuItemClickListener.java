/*
 * Handles a click in an archive row's popup menu by opening a rename dialog, whichever menu item
 * was chosen. The fields keep the row's adapter and item so that RenameClickListener can later
 * reach the context and the archive's path.
 */
package app.zipper.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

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

	/**
	 * Rename, the menu's one item, asks the new name in a dialog filled with the current one.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		c.c.a.a.a_2 dialog = new c.c.a.a.a_2(adapter.context);
		dialog.b.setVisibility(View.VISIBLE);
		dialog.b.setText("Rename");
		dialog.input.setVisibility(View.VISIBLE);
		// The input starts as the shown name with every ".zip" removed, so "backup.zip" becomes
		// "backup", and RenameClickListener appends ".zip" again.
		dialog.input.setText(titleView.getText().toString().replace(".zip", ""));
		dialog.d.setVisibility(View.VISIBLE);
		dialog.d.setText("Rename");
		dialog.d.setOnClickListener(new RenameClickListener(this, dialog));
		dialog.f.setVisibility(View.VISIBLE);
		dialog.f.setText("Cancel");
		dialog.f.setOnClickListener(new DismissClickListener(this, dialog));
		dialog.show();
		// Returning true marks the click as handled.
		return true;
	}
}
