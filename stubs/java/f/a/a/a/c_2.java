// Stand-in for zip4j's shrunk ZipFile: the real zip4j ZipFile, with c() telling whether the zip is encrypted.
package f.a.a.a;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class c_2 extends ZipFile {

    public c_2(String path) {
        super(path);
    }

    public boolean c() throws ZipException {
        return isEncrypted();
    }
}
