/*
 * Shows a folder's entries in a RecyclerView, each row with its name, a size for files, and a
 * thumbnail chosen by file name. Glide loads videos and images, archives and folders get fixed
 * icons, and other files use the item's own icon. Rows are bound from this adapter's list, but a
 * click reads the AllFiles listener's list, so the two lists must agree for a click to reach the
 * shown row.
 */
package app.zipper.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.extractedFilesModule.AllFiles;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {
	public ArrayList<FileItem> items;
	public Context context;
	public FileItemListener listener;

	public FileListAdapter(ArrayList<FileItem> items, Context context, FileItemListener listener) {
		this.items = items;
		this.context = context;
		this.listener = listener;
		// getItemId returns the position, so each stable id follows a row's index rather than its
		// file.
		setHasStableIds(true);
	}

	@Override
	public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The listener passed here is later cast to AllFiles when a row is clicked.
		View view = LayoutInflater.from(context).inflate(R.layout.rcv_list_item_layout, parent, false);
		FileViewHolder viewHolder = new FileViewHolder(view, listener);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(FileViewHolder holder, int position) {
		// A position past the list's end leaves the holder unbound.
		if (items.size() > position) {
			holder.folderName.setText(items.get(position).name);
			File file = new File(items.get(position).path);
			if (file.isDirectory()) {
				holder.pathView.setVisibility(View.GONE);
				holder.sizeView.setVisibility(View.GONE);
			} else {
				holder.pathView.setVisibility(View.GONE);
				holder.sizeView.setVisibility(View.VISIBLE);
				TextView textView = holder.sizeView;
				// File.length() gives 0 for a missing file, which renders as "0.00 Kb".
				long fileSize = file.length();
				String fileSizeText;
				DecimalFormat df = new DecimalFormat("0.00");
				float sizeKb = 1024.0f;
				float sizeMb = sizeKb * sizeKb;
				float sizeGb = sizeMb * sizeKb;
				float sizeTerra = sizeGb * sizeKb;
				// Units step by 1024: 1536 bytes gives "1.50 Kb", 3145728 bytes gives "3.00 Mb",
				// anything under 1 Mb stays in Kb (100 bytes gives "0.10 Kb"), and 1024 Gb or more
				// gets empty text.
				if (fileSize < sizeMb) {
					fileSizeText = df.format(fileSize / sizeKb) + " Kb";
				} else if (fileSize < sizeGb) {
					fileSizeText = df.format(fileSize / sizeMb) + " Mb";
				} else if (fileSize < sizeTerra) {
					fileSizeText = df.format(fileSize / sizeGb) + " Gb";
				} else {
					fileSizeText = "";
				}
				textView.setText(fileSizeText);
			}
			RequestBuilder requestBuilder;
			// Hidden first so a recycled row does not keep the play icon of an earlier video.
			holder.playIcon.setVisibility(View.GONE);
			// Tests are case-sensitive on the listed spellings and run in this order; archives,
			// folders and other files set a fixed drawable and return before the Glide call.
			if (file.getName().endsWith(".mp4") || file.getName().endsWith(".MP4") || file.getName().endsWith(".MKV") || file.getName().endsWith(".mkv")) {
				holder.playIcon.setVisibility(View.VISIBLE);
				requestBuilder = Glide.with(context).asDrawable();
				// The file becomes the request's model by writing the builder's fields directly;
				// the image then cross-fades in, after a thumbnail loaded at 0.1 of full size.
				requestBuilder.model = file;
				requestBuilder.isModelSet = true;
				requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
				requestBuilder.thumbnail(0.1f);
			} else if (file.getName().endsWith("rar") || file.getName().endsWith("7z")) {
				holder.thumbnail.setImageDrawable(context.getDrawable(R.drawable.rarimageicon));
				return;
			} else if (file.getName().endsWith("zip")) {
				holder.thumbnail.setImageDrawable(context.getDrawable(R.drawable.zipimageicon));
				return;
			} else {
				if (!file.isDirectory()) {
					if (file.getName().endsWith("jpg") || file.getName().endsWith("png") || file.getName().endsWith("jpeg") || file.getName().endsWith("JPG") || file.getName().endsWith("PNG") || file.getName().endsWith("JPEG")) {
						requestBuilder = Glide.with(context).load(Uri.fromFile(file)).centerCrop();
					} else {
						holder.thumbnail.setImageDrawable(items.get(position).icon);
						return;
					}
				} else {
					holder.thumbnail.setImageDrawable(context.getDrawable(R.drawable.foldericon));
					return;
				}
			}
			requestBuilder.into(holder.thumbnail);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The holder casts this to AllFiles, so whatever is passed must be an AllFiles or a click
	 * throws ClassCastException.
	 */
	public interface FileItemListener {
	}

	public static class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public ImageView thumbnail;
		public TextView folderName;
		public TextView pathView;
		public TextView sizeView;
		public LinearLayout detailsLayout;
		public CheckBox checkBox;
		public ImageView playIcon;
		public FileItemListener listener;

		public FileViewHolder(@NonNull View itemView, FileItemListener listener) {
			super(itemView);
			folderName = itemView.findViewById(R.id.internal_folder_name);
			folderName.setSelected(true);
			thumbnail = itemView.findViewById(R.id.img);
			detailsLayout = itemView.findViewById(R.id.itemsDetails);
			pathView = itemView.findViewById(R.id.internal_folder_path);
			sizeView = itemView.findViewById(R.id.fileSize);
			playIcon = itemView.findViewById(R.id.image_Play_Video_icon);
			this.listener = listener;
			checkBox = itemView.findViewById(R.id.rcv_check);
			checkBox.setVisibility(View.GONE);
			// Only the details area takes clicks, and the check box is hidden on every row.
			detailsLayout.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// getAdapterPosition returns NO_POSITION (-1) while an update is pending, which the
			// range check below skips.
			int position = getAdapterPosition();
			AllFiles files = (AllFiles) listener;
			if (position >= 0 && files.fileItems.size() > position) {
				FileItem item = files.fileItems.get(position);
				// Every accepted click, on a file or a folder, raises this static counter.
				AllFiles.fileCount++;
				File file = new File(item.path);
				if (files.fileItems.size() >= position) {
					// Set before branching, so it becomes the clicked entry's path even when that
					// entry is a file.
					files.currentPath = file.getAbsolutePath();
					if (file.isDirectory()) {
						// Open the folder and refresh the list
						files.loadFiles(file);
						files.fileAdapter.notifyDataSetChanged();
					} else {
						// An IOException from this call is logged and reported with a short toast.
						try {
							c.d.a.b.a_2.s(files, file);
						} catch (IOException ex) {
							ex.printStackTrace();
							Toast.makeText(files, "Cannot Open File", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		}
	}
}
