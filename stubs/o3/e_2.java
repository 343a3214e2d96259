package o3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

/** Stand-in for the image library's disk cache: files named by key hash, oldest removed first. */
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
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        f.setLastModified(System.currentTimeMillis());
        return f;
    }

    @Override
    public synchronized void put(String key, byte[] data) {
        File f = file(key);
        File tmp = new File(dir, f.getName() + ".tmp");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(data);
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        tmp.renameTo(f);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File x : files) {
            total += x.length();
        }
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private File file(String key) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
            return new File(dir, String.format("%064x", new BigInteger(1, h)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
