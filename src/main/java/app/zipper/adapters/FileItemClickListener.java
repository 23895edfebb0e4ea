/*
 * Toggles the selected flag of the FileItem at the captured position in the adapter's shared files
 * list and repaints that row: light gray when selected, white when not, with the row's hidden
 * checkbox kept checked in step with the flag. FileListAdapter creates one instance per bind, so
 * position and holder are fixed at bind time.
 */
package app.zipper.adapters;

import android.graphics.Color;
import android.view.View;

public class FileItemClickListener implements View.OnClickListener {
    final public FileListAdapter adapter;
    final public int position;
    final public FileListAdapter.FileViewHolder holder;
    public FileItemClickListener(FileListAdapter adapter, int position, FileListAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        int clr = Color.WHITE;
        // Unselected item: mark it selected, and because the flag is now true the background
        // becomes light gray.
        if (!adapter.files.get(position).selected) {
            this.adapter.files.get(this.position).selected = true;
            this.holder.checkBox.setVisibility(View.GONE);
            this.holder.checkBox.setChecked(this.adapter.files.get(this.position).selected);
            if (this.adapter.files.get(this.position).selected) {
                clr = Color.LTGRAY;
            }
            this.holder.itemView.setBackgroundColor(clr);
            return;
        }
        // Already selected: clear the flag, so clr keeps its white default.
        this.adapter.files.get(this.position).selected = false;
        FileListAdapter.FileViewHolder fileViewHolder = this.holder;
        if (this.adapter.files.get(this.position).selected) {
            clr = Color.LTGRAY;
        }
        fileViewHolder.itemView.setBackgroundColor(clr);
        this.holder.checkBox.setVisibility(View.GONE);
        this.holder.checkBox.setChecked(this.adapter.files.get(this.position).selected);
    }
}
