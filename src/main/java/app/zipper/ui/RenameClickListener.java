package app.zipper.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public class RenameClickListener implements View.OnClickListener {
	public final c.c.a.a.a_2 dialog;
	public final MenuItemClickListener owner;

	public RenameClickListener(MenuItemClickListener menuItemListener, c.c.a.a.a_2 dialog) {
		owner = menuItemListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		String newName = dialog.b();
		// The archive moves into the app's FileCompressor external files folder, whatever folder
		// it was in, named as the trimmed input plus ".zip". A name already taken or a failed rename
		// keeps the dialog open.
		File target = new File(owner.adapter.context.getExternalFilesDir("FileCompressor"), newName.trim() + ".zip");
		if (target.exists() || !new File(owner.item.path).renameTo(target)) {
			Toast.makeText(owner.adapter.context, "Rename Failed", Toast.LENGTH_SHORT).show();
			return;
		}
		dialog.dismiss();
		((Activity) owner.adapter.context).recreate();
	}
}
