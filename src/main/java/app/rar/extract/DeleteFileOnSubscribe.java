package app.rar.extract;

import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import java.io.File;

public class DeleteFileOnSubscribe implements d.a.d_2<String> {

    public final RarFileItem item;
    public final rar7z_Activity activity;

    public DeleteFileOnSubscribe(rar7z_Activity activity, RarFileItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void a(d.a.c_2<String> emitter) {
        String str;
        try {
            activity.deleteArchive(new File(item.path));
            str = "Deleted: " + item.name;
        } catch (Exception e) {
            str = e.getMessage();
        }
        ((d.a.k.e.a.b_2.a_2) emitter).b(str);
    }

}
