/*
 * Shows the current user's QR code as a bitmap sized to three quarters of the screen's shorter
 * side, and lets the user share it as a PNG through an app chooser. During onCreateView, initViews
 * wires the clicks, sets the localized texts and encodes the user's QR string into bmp. saveImage
 * writes bmp into the cache directory and turns that file into a content Uri, which shareImageUri
 * sends. Leaving by the close icon or the back key first calls startPreview on any QrScanFragment
 * held by the activity's fragment manager.
 */
package com.syderel.weelpay.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.MyQREncoder;
import com.syderel.weelpay.helpers.UserCashe;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class MyQrFragment extends Fragment implements View.OnClickListener {


    private ImageView back;
    private TextView share;
    private TextView header;
    private RelativeLayout shareContent;

    private ImageView mainQr;
    private ProgressBar progressBar;
    /**
     * Holds the last encoded QR bitmap, which saveImage compresses; it stays null if encoding
     * fails on the first try.
     */
    private Bitmap bmp;
    /**
     * Set once a save succeeds, after which every later share reuses it without writing the file
     * again.
     */
    private Uri contentUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.myqr_fragment, container, false);


        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and focused to receive key events, or the back key
        // listener below is never called.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                startPreview();

            }
            // Returning false leaves the key event unconsumed, so normal back navigation still
            // runs after the scanner preview is restarted.
            return false;
        });

    }

    private int[] getScreenDimensions() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int width, height;
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        return new int[]{width, height};

    }


    private void generateBitmap(String text) {
        // initializing a variable for default display.
        Display display = ((WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // creating a variable for point which
        // is to be displayed in QR Code.
        Point point = new Point();
        display.getSize(point);

        // getting width and
        // height of a point
        int width = point.x;
        int height = point.y;

        // generating dimension from width and height.
        int dimen = width < height ? width : height;
        // Multiplying before dividing keeps the integer math exact enough: a 1080 x 2340 display
        // gives min 1080, then 1080 * 3 / 4 = 810 pixels.
        dimen = dimen * 3 / 4;

        // setting this dimensions inside our qr code
        // encoder to generate our qr code.
        MyQREncoder qrgEncoder = new MyQREncoder(text, null, "TEXT_TYPE", dimen);
        try {
            // getting our qrcode in the form of bitmap.
            bmp = qrgEncoder.encodeAsBitmap(getActivity());
            mainQr.setImageBitmap(bmp);
            // the bitmap is set inside our image
            // view using .setimagebitmap method.
        } catch (WriterException e) {
            // this method is called for
            // exception handling.
            Log.e("Tag", e.toString());
        }
    }

    private void initViews(View view) {
        back = view.findViewById(R.id.ic_close);
        back.setOnClickListener(this);

        share = view.findViewById(R.id.txt_share);
        shareContent = view.findViewById(R.id.share_content);
        shareContent.setOnClickListener(this);
        mainQr = view.findViewById(R.id.qr_image);
        header = view.findViewById(R.id.header);
        setTexts();
        // Encoding happens while the view is being created, so the QR is ready when the screen
        // first shows; it needs UserCashe to already hold user data.
        generateBitmap(UserCashe.getUserdata().getQrCode());
    }

    private void setTexts() {
        // The layout's own texts are replaced only when at least one of the three language maps
        // has been loaded.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            header.setText(LanguageCashe.getText("my_qr"));
            share.setText(LanguageCashe.getText("share"));
        }
    }


    private void saveImage() {

        try {
            File cachePath = new File(getActivity().getCacheDir(), "images");
            cachePath.mkdirs(); // don't forget to make the directory
            try (FileOutputStream stream = new FileOutputStream(cachePath + "/image.png")) { // overwrites this image every time
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }

            // FileProvider needs the File inside a configured path and an authority matching a
            // declared provider, here the app_id string plus ".provider"; otherwise getUriForFile
            // throws.
            File imagePath = new File(getActivity().getCacheDir(), "images");
            File newFile = new File(imagePath, "image.png");
            contentUri = FileProvider.getUriForFile(requireActivity().getApplicationContext(), getString(R.string.app_id) + ".provider", newFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void shareImageUri() {
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // The MIME type is asked from the content resolver for the provider Uri, which
            // resolves it from the file's extension.
            shareIntent.setDataAndType(contentUri, getActivity().getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        } else {
            // First share: contentUri is null, the image is saved, and the single recursive call
            // now finds a Uri and sends it, so recursion goes at most one level deep.
            saveImage();
            // only retry when the image could be saved
            if (contentUri != null) {
                shareImageUri();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_close) {
            startPreview();
            requireActivity().onBackPressed();

        } else if (id == R.id.share_content) {
            shareImageUri();
        }
    }

    /**
     * Walks every fragment in the activity's support fragment manager and restarts the camera
     * preview of each QrScanFragment; if there is none, nothing happens.
     */
    private void startPreview() {
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof QrScanFragment) {
                ((QrScanFragment) fragment).startPreview();

            }
        }
    }
}
