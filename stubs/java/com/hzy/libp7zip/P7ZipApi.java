// Stand-in for p7zip's JNI API: runs the "7z x" command itself, extracting .rar through junrar and .7z through commons-compress.
package com.hzy.libp7zip;

import com.github.junrar.Junrar;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class P7ZipApi {

    private static final Pattern QUOTED = Pattern.compile("'([^']*)'");

    /**
     * Reads only the first two single-quoted parts, so the x verb and -aoa are ignored. It handles
     * only .rar and .7z, and any failure gives 2, unlike the native 7z.
     */
    public static int executeCommand(String command) {
        List<String> parts = new ArrayList<>();
        Matcher matcher = QUOTED.matcher(command);
        while (matcher.find()) {
            parts.add(matcher.group(1));
        }
        if (parts.size() < 2 || !parts.get(1).startsWith("-o")) {
            return 2;
        }
        File archive = new File(parts.get(0));
        File outDir = new File(parts.get(1).substring(2));
        String name = archive.getName().toLowerCase(Locale.ROOT);
        try {
            outDir.mkdirs();
            if (name.endsWith(".rar")) {
                Junrar.extract(archive, outDir);
            } else if (name.endsWith(".7z")) {
                extract7z(archive, outDir);
            } else {
                return 2;
            }
            return 0;
        } catch (Exception e) {
            return 2;
        }
    }

    private static void extract7z(File archive, File outDir) throws IOException {
        try (SevenZFile sevenZ = SevenZFile.builder().setFile(archive).get()) {
            byte[] buffer = new byte[8192];
            SevenZArchiveEntry entry;
            while ((entry = sevenZ.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = sevenZ.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
