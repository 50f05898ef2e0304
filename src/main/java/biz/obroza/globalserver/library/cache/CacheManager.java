/*
 * Persists Serializable objects with Java serialization in the app's private files directory,
 * keyed by file name. save overwrites the file and reports success as a boolean. load returns null
 * instead of throwing when the file is absent or unreadable, and it calls exists first, which
 * guards against a null context.
 */
package biz.obroza.globalserver.library.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheManager {

    private static long shortExpiry = 300000; // 5 * 1000 * 60
    private static long longExpiry = 3600000; // 60L * 1000 * 60

    /**
     * Returns true only when writeObject and flush both finish; any failure is printed and yields
     * false.
     */
    public static boolean save(Context context, Serializable ser, String file) {
        boolean succ = false;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE replaces any earlier content of the file rather than appending to it.
            fos = context.openFileOutput(file, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.flush();
            succ = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // oos or fos is null if opening failed. The empty catches absorb that along with any
            // close errors, so the result stays as set above.
            try {
                oos.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
        return succ;
    }

    public static boolean exists(Context context, String file) {
        boolean exists = false;
        // A null context reports false, which makes load return null instead of failing.
        if (context != null) {
            exists = context.getFileStreamPath(file).exists();
        }
        return exists;
    }

    public static Serializable load(Context context, String file) {
        Serializable data = null;
        if (exists(context, file)) {
            FileInputStream fis = null;
            ObjectInputStream ois = null;
            try {
                fis = context.openFileInput(file);
                ois = new ObjectInputStream(fis);
                data = (Serializable) ois.readObject();
            } catch (FileNotFoundException e) {
            } catch (Exception e) {
                e.printStackTrace();
                // 缓存类版本不兼容时删除缓存文件
                if (e instanceof InvalidClassException) {
                    // A file whose serialized class is incompatible is deleted, so later loads
                    // find no file and return null rather than failing again.
                    File cacheFile = context.getFileStreamPath(file);
                    cacheFile.delete();
                }
            } finally {
                try {
                    ois.close();
                } catch (Exception e) {
                }
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }
        return data;
    }

    public static boolean isExpired(Context context, String file) {
        File data = context.getFileStreamPath(file);
        if (data.exists()) {
            long expiry = System.currentTimeMillis() - data.lastModified();
        }
        return false;
    }
}
