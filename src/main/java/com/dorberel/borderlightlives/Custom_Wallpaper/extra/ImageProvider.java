/*
 * Stores one background picture, imported from a content URI, as the PNG file "bg" in the app's
 * files directory, and reads it back. importFile decodes the whole image, shrinks and center-crops
 * it to the real screen size when either side is larger, writes it and then sets a boolean
 * preference. getImage and hasImage look only at that one file.
 */
package com.dorberel.borderlightlives.Custom_Wallpaper.extra;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageProvider {
    /**
     * context must be an Activity, or the cast below throws ClassCastException.
     */
    public void importFile(Uri uri, Context context) throws IOException {

        // Every import overwrites the same file path.
        File outputFile = new File(context.getFilesDir() + File.separator + "bg" + ".png");
        Log.e("BL##", "Decode start: " + System.nanoTime());
        // decodeStream returns null for data it cannot decode, which is reported as an IOException.
        InputStream in = context.getContentResolver().openInputStream(uri);
        Bitmap image = BitmapFactory.decodeStream(in);
        in.close();
        Log.e("BL##", "Decode End: " + System.nanoTime());
        if (image == null) throw new IOException("Not a decodable image: " + uri);

        //check if resize is required
        //get the screen size
        Point size = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealSize(size);
        int sw = size.x;
        int sh = size.y;

        Log.e("BL##", String.format("DW: %d, OW: %d, DH: %d, OH: %d", sw, image.getWidth(), sh, image.getHeight()));

        // Example: a 4000×3000 image on a 1080×1920 screen has a width too large, so it becomes
        // exactly 1080×1920, scaled and cropped from the center. A 800×600 image is kept as is.
        if (sw < image.getWidth() || sh < image.getHeight()) {
            Log.e("BL##", "Image resized");
            image = ThumbnailUtils.extractThumbnail(image, sw, sh);
        } else {
            Log.e("BL##", "Image not resized");
        }

        // Write the bitmap to the target file as PNG. The stream is closed however the write ends.
        try (FileOutputStream fout = new FileOutputStream(outputFile)) {
            Log.e("BL##", "Compress start: " + System.nanoTime());

            // PNG is lossless, so the quality value of 100 does not change the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, fout);

            Log.e("BL##", "Compress end: " + System.nanoTime());

            // This preference is written only after compress returns inside the try.
            SharedPreferences mPrefs = context.getSharedPreferences("com.dorberel.borderlightlives", Context.MODE_PRIVATE);
            mPrefs.edit().putBoolean("com.borderlight.magicaledgelite.hasnewimage", true).apply();
        } catch (IOException e) {
            Log.e("ContentValues", "importFile: " + e.getMessage());
            e.printStackTrace();
            throw e;
        } catch (Throwable e) {
            Log.e("ContentValues", "importFile: " + e.getMessage());
        }
    }

    /**
     * Returns null when the file is absent or cannot be decoded.
     */
    public Bitmap getImage(Context context) {
        File inputFile = new File(context.getFilesDir() + File.separator + "bg" + ".png");
        if (!inputFile.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(context.getFilesDir() + File.separator + "bg" + ".png");
    }

    public boolean hasImage(Context context) {
        File inputFile = new File(context.getFilesDir() + File.separator + "bg" + ".png");
        if (!inputFile.exists()) {
            return false;
        }
        return true;
    }
}
