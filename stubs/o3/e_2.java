package o3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/** Image library stand-in: disk cache: a file per key, the oldest removed past the size. */
public final class e_2 implements a_2 {
    private final File dir;
    private final long maxSize;

    private e_2(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    public static a_2 d(File dir, int maxSize) {
        dir.mkdirs();
        return new e_2(dir, maxSize);
    }

    @Override
    public synchronized File get(String key) {
        File file = new File(dir, Integer.toHexString(key.hashCode()));
        return file.isFile() ? file : null;
    }

    @Override
    public synchronized void put(String key, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(new File(dir, Integer.toHexString(key.hashCode())))) {
            out.write(data);
        } catch (IOException e) {
            return;
        }
        File[] files = dir.listFiles();
        // Eviction follows write order, since get never touches a file; the library's disk cache
        // evicts the least recently used entry instead.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = Arrays.stream(files).mapToLong(File::length).sum();
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
