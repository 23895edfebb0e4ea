/*
 * Lists archive paths in a RecyclerView, showing each path's file name and an options view whose
 * click opens the row's popup menu through MenuClickListener. The adapter keeps the caller's list
 * itself rather than a copy, so later changes to that list show only after a notify call.
 */
package app.zipper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrora.files.zipper.compressor.R;

import java.io.File;
import java.util.ArrayList;

public class CompressedListAdapter extends RecyclerView.Adapter<CompressedListAdapter.CompressedViewHolder> {
	public ArrayList<ArchiveItem> items;
	public Context context;
	public String type;

	@NonNull
	@Override
	public CompressedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Inflated with the parent's context; attachToRoot is false because RecyclerView adds the
		// row view itself.
		View view = inflater.inflate(R.layout.compressed_item_list, parent, false);
		return new CompressedViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull CompressedViewHolder holder, final int position) {
		final ArchiveItem item = items.get(position);
		final File file = new File(item.path);
		// Only the last path segment is shown, so "/x/backup.zip" shows "backup.zip".
		holder.nameView.setText(file.getName());
		// A new listener is made on each bind and captures the position at bind time, which the
		// rename flow carries along.
		holder.optionsView.setOnClickListener(new MenuClickListener(this, holder, item, position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public CompressedListAdapter(ArrayList<ArchiveItem> items, Context context) {
		this.items = items;
		this.context = context;
	}

	public class CompressedViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView, optionsView;

		public CompressedViewHolder(@NonNull View itemView) {
			super(itemView);
			RelativeLayout relativeLayout = itemView.findViewById(R.id.rlCompressed);
			nameView = itemView.findViewById(R.id.tvFileName);
			optionsView = itemView.findViewById(R.id.tvOptions);
		}


	}
}
