/*
 * Observable source that passes a stored command string to P7ZipApi.executeCommand and emits the
 * returned integer result code once. The call blocks, so the work runs on whatever thread the
 * subscription is set up on.
 */
package app.rar.extract;

import com.hzy.libp7zip.P7ZipApi;
import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ExtractCommandOnSubscribe implements ObservableOnSubscribe<Integer> {
    public final String command;


    public ExtractCommandOnSubscribe(rar7z_Activity activity, String command) {
        this.command = command;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        Integer resultCode = P7ZipApi.executeCommand(command);
        emitter.onNext(resultCode);
    }


}
