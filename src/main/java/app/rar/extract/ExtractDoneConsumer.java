/*
 * Consumer for an extraction result. It hides the activity's progress indicator, then hands the
 * result code to onExtractResult.
 */
package app.rar.extract;

import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import io.reactivex.functions.Consumer;

public class ExtractDoneConsumer implements Consumer {
    public final rar7z_Activity activity;


    public ExtractDoneConsumer(rar7z_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        // The Consumer is raw, so a value that is not an Integer throws ClassCastException here.
        Integer extractResult = (Integer) obj;
        activity.hideProgress();
        activity.onExtractResult(extractResult);
    }
}
