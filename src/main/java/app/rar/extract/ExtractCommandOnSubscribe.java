package app.rar.extract;

import com.hzy.libp7zip.P7ZipApi;
import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

public class ExtractCommandOnSubscribe implements d.a.d_2<Integer> {
    public final String command;


    public ExtractCommandOnSubscribe(rar7z_Activity activity, String command) {
        this.command = command;
    }

    @Override
    public void a(d.a.c_2<Integer> emitter) {
        Integer resultCode = P7ZipApi.executeCommand(command);
        ((d.a.k.e.a.b_2.a_2) emitter).b(resultCode);
    }


}
