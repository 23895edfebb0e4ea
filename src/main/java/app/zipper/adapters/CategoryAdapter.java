/*
 * Lists category tiles, each an icon and a title taken from an IconLabel. Holders get the listener
 * when they are created and handle taps on their own row. A tap records the position on the
 * hosting HomeFragment, then either shows a loaded interstitial ad or, when no ad is loaded, opens
 * the file list for that category.
 */
package app.zipper.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.filedata.IconLabel;

import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.melrora.files.zipper.compressor.fragments.home.HomeFragment;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public Context context;
    public ArrayList<IconLabel> items;
    public CategoryAdapter.CategoryClickListener listener;



    public CategoryAdapter(Context context, ArrayList<IconLabel> items, CategoryAdapter.CategoryClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recyclerview_item, parent, false);
        return new CategoryViewHolder(v, listener);
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int pos) {
        // Binding sets only the text and the drawable; click handling is wired once in the holder,
        // not on every bind.
        holder.title.setText(items.get(pos).title);
        holder.icon.setImageDrawable(items.get(pos).icon);
    }


    public static class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView icon;
        public TextView title;
        public CategoryAdapter.CategoryClickListener listener;


        public CategoryViewHolder(View itemView, CategoryAdapter.CategoryClickListener listener) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            title = itemView.findViewById(R.id.tvTitle);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            CategoryAdapter.CategoryClickListener clickListener = this.listener;
            // getAdapterPosition gives the row's current place in the adapter at tap time, which
            // may differ from the position it was bound at.
            int position = getAdapterPosition();
            // the listener is the hosting fragment
            HomeFragment fragment = (HomeFragment) clickListener;
            // The position is stored on the fragment before the branch, and the title lookup below
            // reads it back from there.
            fragment.selectedPosition = position;
            if (fragment.interstitialAd.isAdLoaded()) {
                // When the ad is shown, no activity is started here.
                fragment.interstitialAd.show();
            } else {
                // The title comes from the fragment's categories list at the stored index, not
                // from this adapter's items.
                String category = fragment.categories.get(fragment.selectedPosition).title;
                Intent intent = new Intent(fragment.getActivity(), DisplayAllFilesActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("loc", "");
                fragment.startActivity(intent);
            }
        }
    }


    /**
     * Empty marker; taps cast it to HomeFragment.
     */
    public interface CategoryClickListener {
    }

}
