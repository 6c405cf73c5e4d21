// Stand-in for Firebase ML Kit's FirebaseVisionImage: an image to look for barcodes in, read as a
// Bitmap through the ContentResolver.
package com.google.firebase.ml.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class FirebaseVisionImage {

    private final Bitmap bitmap;

    private FirebaseVisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Throws IOException when the Uri can't be opened; the bitmap is null if it isn't an image. */
    public static FirebaseVisionImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return new FirebaseVisionImage(BitmapFactory.decodeStream(in));
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
