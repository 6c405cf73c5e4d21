// Stand-in for Firebase ML Kit's FirebaseVisionBarcode: one barcode found in an image.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {

    private final String displayValue;

    FirebaseVisionBarcode(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
