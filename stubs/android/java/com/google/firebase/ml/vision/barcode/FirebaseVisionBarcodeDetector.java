// Stand-in for Firebase ML Kit's FirebaseVisionBarcodeDetector: finds a barcode in an image by
// handing its pixels to zxing. zxing misses some flawless codes (a saved or screenshot QR), so
// those are read again as a pure barcode. The task's list is empty when no barcode decodes or
// there is no image.
package com.google.firebase.ml.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseVisionBarcodeDetector {

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
        Bitmap bitmap = image == null ? null : image.getBitmap();
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            for (DecodeHintType hint : new DecodeHintType[]{DecodeHintType.TRY_HARDER, DecodeHintType.PURE_BARCODE}) {
                try {
                    String text = new MultiFormatReader()
                            .decode(binaryBitmap, Collections.singletonMap(hint, Boolean.TRUE))
                            .getText();
                    barcodes.add(new FirebaseVisionBarcode(text));
                    break;
                } catch (NotFoundException e) {
                    // no barcode found this way
                }
            }
        }
        return Tasks.forResult(barcodes);
    }
}
