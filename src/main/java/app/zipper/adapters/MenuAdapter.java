/*
 * Binds a side menu from two parallel lists: titles and drawable resource IDs. The row count comes
 * from titles, so icons must hold at least as many entries or binding throws
 * IndexOutOfBoundsException. Each bind attaches a MenuItemClickListener carrying the row index,
 * which picks the destination screen and writes selectedPosition back onto this adapter.
 */
package app.zipper.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrora.files.zipper.compressor.R;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    /**
     * Index of the last clicked row, written by MenuItemClickListener before it navigates; it
     * starts at 0.
     */
    public int selectedPosition = 0;

    public Context context;
    public ArrayList<String> titles;
    public ArrayList<Integer> icons;

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public MenuViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.heading_title);
            icon =  view.findViewById(R.id.heading_thumb);
        }
    }
    public MenuAdapter(Context context, ArrayList<String> titles, ArrayList<Integer>icons, Activity activity) {
        this.context = context;
        this.titles = titles;
        this.icons=icons;
    }
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MenuViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowlayout, viewGroup, false));
    }

    /**
     * Lint warns about using the bind-time position in a listener; here the index is copied into a
     * new MenuItemClickListener on each bind.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder menuViewHolder, int i) {

        menuViewHolder.title.setText(titles.get(i));
        menuViewHolder.icon.setImageResource(icons.get(i));
        menuViewHolder.itemView.setOnClickListener(new MenuItemClickListener(this,i));
    }
    @Override
    public int getItemCount() {
        return titles.size();
    }
}
