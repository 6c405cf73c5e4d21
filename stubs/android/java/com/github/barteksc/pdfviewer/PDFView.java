// Stand-in for the android-pdf-viewer library's PDFView: there is no PDF renderer, so after load()
// it shows the name of the file it was given.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PDFView extends RelativeLayout {

    private final TextView fileName;
    private Uri uri;
    private float maxZoom = 3f;
    private boolean swipeEnabled = true;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fileName = new TextView(context);
        fileName.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(fileName, params);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /** Shows the loaded document again (its name). */
    public void loadPages() {
        if (uri != null) {
            fileName.setText(uri.getLastPathSegment());
        }
    }

    public class Configurator {

        private final Uri uri;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public void load() {
            PDFView.this.uri = uri;
            loadPages();
        }
    }
}
