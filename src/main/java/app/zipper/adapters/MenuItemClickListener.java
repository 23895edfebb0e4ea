/*
 * Turns a menu row index into navigation. The index is first recorded as the adapter's
 * selectedPosition. A switch then maps 0 to MainActivity, 1 to MyCompressedFiles, 2 and 3 to
 * rar7z_Activity with ".7z" or ".rar" and a title, 4 to AlbumActivity and 5 to
 * DisplayAllFilesActivity. Any other index, for example 6, returns without starting anything.
 */
package app.zipper.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;
import com.melrora.files.zipper.compressor.activity.MainActivity;
import com.melrora.files.zipper.compressor.activity.MyCompressedFiles;
import com.melrora.files.zipper.compressor.albumDirectory.AlbumActivity;
import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

public class MenuItemClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int position;
    public MenuItemClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        Intent intent;
        adapter.selectedPosition = position;
        switch (position){
            case 0:
                intent= new Intent(adapter.context,MainActivity.class);
                break;

            // Only this case finishes the current screen after starting the next one. The cast
            // requires the adapter's context to be an Activity; otherwise it throws
            // ClassCastException.
            case 1:
                intent= new Intent(adapter.context, MyCompressedFiles.class);
                adapter.context.startActivity(intent);
                ((Activity) adapter.context).finish();
                return;

            case 2:
                intent= new Intent(adapter.context, rar7z_Activity.class);
                intent.putExtra("EXT",".7z");
                intent.putExtra("Title","7z Files");
                break;
            case 3:
                intent= new Intent(adapter.context, rar7z_Activity.class);
                intent.putExtra("EXT",".rar");
                intent.putExtra("Title","WinRar Files");
                break;
            case 4:
                intent= new Intent(adapter.context, AlbumActivity.class);
                break;
            case 5:
                intent= new Intent(adapter.context,DisplayAllFilesActivity.class);
                intent.putExtra("category","Internal Storage");
                intent.putExtra("loc","");
                break;
            default:
                return;
        }
        // Every case except 1 leaves the current activity on the back stack beneath the new one.
        adapter.context.startActivity(intent);
    }
}
