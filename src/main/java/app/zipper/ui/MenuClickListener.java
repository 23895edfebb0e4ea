/*
 * On a row's options click, builds a PopupMenu anchored on that row's options view and fills it
 * from compressed_options_menu. It then installs a MenuItemClickListener carrying the adapter,
 * item, title view, clicked view and bound position, and shows the popup.
 */
package app.zipper.ui;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;

import com.melrora.files.zipper.compressor.R;

public final class MenuClickListener implements View.OnClickListener {
	public final CompressedListAdapter adapter;
	public final CompressedListAdapter.CompressedViewHolder holder;
	public final ArchiveItem item;
	public final int position;

	public MenuClickListener(CompressedListAdapter adapter, CompressedListAdapter.CompressedViewHolder holder, ArchiveItem item, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		TextView optionsView = holder.optionsView;
		TextView titleView = holder.nameView;
		PopupMenu popup = new PopupMenu(adapter.context, optionsView);
		SupportMenuInflater menuInflater = new SupportMenuInflater(adapter.context);
		// The inflater fills the popup's own menu object, and the item listener is set by writing
		// the popup's field directly, so both act on the menu that the popup shows.
		Menu menu = popup.mMenu;
		menuInflater.inflate(R.menu.compressed_options_menu, menu);
		// The clicked view is passed along as the listener's anchor view.
		MenuItemClickListener listener = new MenuItemClickListener(adapter, item, popup, titleView, view, position);
		popup.mMenuItemClickListener = listener;
		// Throws IllegalStateException when popup.mPopup.tryShow() returns false; nothing more happens here
		// otherwise.
		if (!popup.mPopup.tryShow()) {
			throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
		}
	}
}
