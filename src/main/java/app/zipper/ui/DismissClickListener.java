/*
 * Calls dismiss() on the stored dialog when clicked; MenuItemClickListener attaches it to the
 * button it labels Cancel.
 */
package app.zipper.ui;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
	public final c.c.a.a.a_2 dialog;

	public DismissClickListener(MenuItemClickListener menuItemListener, c.c.a.a.a_2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
