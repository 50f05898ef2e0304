/*
 * Bitmap and file helpers for pictures. They scale a bitmap to fit a box, save JPEGs under an
 * images folder in the app's private files directory, and turn a gallery Uri into a file path.
 * They also guess a MIME type from a file name and release an ImageView's bitmap.
 */
package biz.obroza.globalserver.library.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;

/**
 * 图片缩放、保存和路径工具
 */
public class ImageUtils {

    /**
     * 按比例缩放到给定宽高之内
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        // The smaller ratio wins so both sides fit. For example, 2000x1000 into 800x800 gives
        // min(0.4, 0.8) = 0.4, which yields 800x400. Ratios above 1 enlarge the bitmap.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The true flag turns on filtering while scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static String getImageDir(Context context) {
        File dir = new File(context.getFilesDir(), "images");
        // The result of mkdirs is ignored, so a directory that already exists causes no error.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 以 JPEG 保存到图片目录
     */
    public static void saveBitmap(Context context, String fileName, Bitmap bitmap, int quality) throws IOException {
        // Overwrites any file of the same name. The stream is closed even if compression throws.
        FileOutputStream out = new FileOutputStream(new File(getImageDir(context), fileName));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }

    public static String getMimeType(File file) {
        // Looks only at the file name's extension and returns null when that is not recognised.
        return URLConnection.guessContentTypeFromName(file.getName());
    }

    /**
     * 相册返回的 Uri 转为文件路径
     */
    public static String getPath(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            // Reads the media store DATA column. A null cursor or a query with no row gives null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        }
        // Other schemes, such as file, return the Uri's path part as it is.
        return uri.getPath();
    }

    /**
     * 释放 ImageView 显示的图片
     */
    public static void releaseImageView(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        // The view releases the drawable before its bitmap is recycled, so it never draws a
        // recycled bitmap. The bitmap must not be shown anywhere else afterwards.
        imageView.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
