/*
 * Observable source that deletes the archive at an item's path through the activity. It emits one
 * status string: "Deleted: " plus the item name, or the exception's message if deletion throws.
 */
package app.rar.extract;

import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class DeleteFileOnSubscribe implements ObservableOnSubscribe<String> {

    public final RarFileItem item;
    public final rar7z_Activity activity;

    public DeleteFileOnSubscribe(rar7z_Activity activity, RarFileItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        String message;
        try {
            activity.deleteArchive(new File(item.path));
            message = "Deleted: " + item.name;
        } catch (Exception e) {
            message = e.getMessage();
        }
        // Both paths reach this single onNext. subscribe never calls onComplete, and a null
        // exception message would be emitted as null.
        emitter.onNext(message);
    }

}
