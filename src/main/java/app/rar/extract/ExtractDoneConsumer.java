package app.rar.extract;

import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

public class ExtractDoneConsumer implements d.a.j.b_2 {
    public final rar7z_Activity activity;


    public ExtractDoneConsumer(rar7z_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        Integer extractResult = (Integer) obj;
        activity.hideProgress();
        activity.onExtractResult(extractResult);
    }
}
