/*
 * Scans payment QR codes with the camera or from a gallery image, asks the server to resolve them,
 * and opens a payment screen with the result. initViews sets up the CodeScanner, wires the click
 * handlers and the decode callback, and then starts the camera or requests permission. The camera
 * path and the gallery path both end in parseQr, which rejects strings without the "WP_WLT" marker
 * before posting the rest to the API. The preview starts in onResume when the camera is allowed
 * and is released in onPause. Request codes 11, 753 and 6352 tie permission and picker results
 * back to their requests.
 */
package com.syderel.weelpay.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.QrRequest;
import com.syderel.weelpay.models.QrResponce;
import com.syderel.weelpay.models.Responce;
import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.ScanMode;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrScanFragment extends BaseFragment implements View.OnClickListener{
    private TextView header, txt1, myQrTxt, myQr, openGallery;
    private ImageView back;
    private Button deposit;
    private CodeScannerView codeScannerView;
    private CodeScanner mCodeScanner;
    private LottieAnimationView lottieAnimationView;
    private LinearLayout txtContent;
    private RelativeLayout doneContent, myQrContent, galleryContent;
    private ProgressBar progressBar;
    /**
     * Blocks repeated taps on the gallery row for one second after an accepted tap.
     */
    private boolean isImageSelected;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.qr_fragment, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        header = view.findViewById(R.id.header);
        txtContent = view.findViewById(R.id.txt_content);
        doneContent = view.findViewById(R.id.done_content);
        codeScannerView = view.findViewById(R.id.scanner_view);
        lottieAnimationView = view.findViewById(R.id.bg_img);

        mCodeScanner = new CodeScanner(requireActivity(), codeScannerView);
        mCodeScanner.setAutoFocusMode(AutoFocusMode.CONTINUOUS);
        // SINGLE mode stops decoding after one result, so the preview has to be restarted to scan
        // again.
        mCodeScanner.setScanMode(ScanMode.SINGLE);
        mCodeScanner.setFormats(CodeScanner.ALL_FORMATS);
        mCodeScanner.setAutoFocusEnabled(true);
        mCodeScanner.setAutoFocusMode(AutoFocusMode.CONTINUOUS);
        // Zoom 0 keeps the camera unzoomed; touch focus is off, which leaves focusing to
        // continuous autofocus.
        mCodeScanner.setZoom(0);
        mCodeScanner.setTouchFocusEnabled(false);
        txt1 = view.findViewById(R.id.txt1);
        myQrTxt = view.findViewById(R.id.qr_txt);
        myQrContent = view.findViewById(R.id.qr_content);
        myQrContent.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progress_circular);
        deposit = view.findViewById(R.id.btn_search);
        myQr = view.findViewById(R.id.txt_myqr);
        openGallery = view.findViewById(R.id.open_gallery);
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        myQr.setOnClickListener(this);
        galleryContent = view.findViewById(R.id.gallery_content);
        galleryContent.setOnClickListener(this);
        deposit.setOnClickListener(this);
        // UI changes from the decode result are posted with runOnUiThread so they run on the main
        // thread.
        mCodeScanner.setDecodeCallback(result -> getActivity().runOnUiThread(() -> {
            txtContent.setVisibility(View.GONE);
            // Text containing "WP_WLT" is sent on and the animation replays from progress 0; any
            // other code shows a toast and restarts the preview for another try.
            if (result.getText().contains("WP_WLT")) {
                parseQr(result.getText());
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.setProgress(0);
                lottieAnimationView.playAnimation();
            } else {
                Toast.makeText(getActivity(),LanguageCashe.getText("invalid_qr"),Toast.LENGTH_SHORT).show();
                mCodeScanner.startPreview();
            }
            // The device vibrates for 200 ms on every decode, valid or not.
            Vibrator v = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(200);
        }));

        // Tapping the preview resumes scanning after a single-mode stop and hides the animation.
        codeScannerView.setOnClickListener(view13 -> {
            mCodeScanner.startPreview();
            lottieAnimationView.setVisibility(View.GONE);
        });
        // Runs after the decode callback is set, so results from the first frames already reach
        // it.
        showCamera();

        setTexts();

    }

    private void setTexts()
    {

        // Labels change only when at least one of the language maps has entries.
        if (!LanguageCashe.getTextMapKo().isEmpty()
                || !LanguageCashe.getTextMapEng().isEmpty()
                || !LanguageCashe.getTextMapEs().isEmpty()) {
            header.setText(LanguageCashe.getText("scan_qr"));
            txt1.setText(LanguageCashe.getText("place_qr"));
            openGallery.setText(LanguageCashe.getText("open_gallery"));
        }
    }

    public void showCamera() {
        // Without camera permission a request goes out with code 11 and the preview starts in
        // onRequestPermissionsResult; with permission it starts at once.
        if (ActivityCompat.checkSelfPermission(getActivity().getBaseContext(), Manifest.permission.CAMERA)
              != PackageManager.PERMISSION_GRANTED) {
        requestCameraPermission();
        } else {
            mCodeScanner.startPreview();
        }
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.CAMERA},11);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 11 starts the preview only if the first result is a grant; code 753, sent from the
        // gallery row, opens the picker whatever the result.
        switch (requestCode) {
            case 11:
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    mCodeScanner.startPreview();
                }
                break;
                 case 753:
                 getImage();
        }
    }


    private void getImage()
    {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 6352);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == 6352 && resultCode == Activity.RESULT_OK) {
            try {
                final Uri imageUri = data.getData();
                // Opening the stream first makes an unreadable Uri fail here, where the exception
                // is only logged, before decoding starts.
                try (InputStream stream = getActivity().getContentResolver().openInputStream(imageUri)) {
                    decodeImage(imageUri);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void decodeImage(Uri uri)
    {
        // If reading the file throws, the exception is logged and image stays null.
        FirebaseVisionImage image = null;
        try {
             image = FirebaseVisionImage.fromFilePath(getContext(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        FirebaseVisionBarcodeDetector detector = FirebaseVision.getInstance()
                .getVisionBarcodeDetector();

        // Detection runs asynchronously; each barcode found goes to parseQr, so an image with
        // several codes starts one request per code, and detection failures are ignored.
        detector.detectInImage(image)
                        .addOnSuccessListener(barcodes -> {
                            for (FirebaseVisionBarcode barcode: barcodes) {
                                parseQr(barcode.getDisplayValue());
                            }
                        })
                        .addOnFailureListener(
                                e -> {
                                });
    }


    private void openMyQrFragment() {
        MyQrFragment fragment = new MyQrFragment();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content_frame, fragment).addToBackStack("qr");
        ft.commitAllowingStateLoss();
    }

    private void parseQr(String qrString)
    {
        // Strings without the marker are turned away before any network call, e.g. a code holding
        // a plain web link gets the invalid-QR toast.
        if (!qrString.contains("WP_WLT"))  {
            Toast.makeText(getActivity(), LanguageCashe.getText("invalid_qr"),Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner stays shown for the request and is hidden in both callbacks.
        progressBar.setVisibility(View.VISIBLE);
        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        QrRequest qrRequest = new QrRequest();
        qrRequest.setQrString(qrString);
        iApiService.perseQr(qrRequest).enqueue(new Callback<Responce<QrResponce>>() {
            @Override
            public void onResponse(Call<Responce<QrResponce>> call, Response<Responce<QrResponce>> response) {
                // A missing body or one whose isSuccess is false counts as an invalid code.
                if (response.body() != null && response.body().isSuccess()) {
                    openImmmidiateFragment(response.body().getData());
                }else {
                    Toast.makeText(getActivity(),LanguageCashe.getText("invalid_qr"),Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<QrResponce>> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getActivity(),LanguageCashe.getText("invalid_qr"),Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void openImmmidiateFragment(QrResponce obj) {
        // Scanning stops before the next screen is added, because add leaves this fragment in
        // place beneath it.
        mCodeScanner.stopPreview();
        mCodeScanner.setCamera(123);
        ImadeiateFragment fragment = new ImadeiateFragment();
        // The resolved QR data is handed to the new fragment before the transaction commits.
        fragment.setData(obj);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content_frame, fragment).addToBackStack("immi");
        ft.commitAllowingStateLoss();
        lottieAnimationView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back) {
            requireActivity().onBackPressed();
        } else if (v.getId() == R.id.qr_content) {
            // Scanning stops before the own-QR screen opens above this one.
            mCodeScanner.stopPreview();
            mCodeScanner.setCamera(123);
            openFragment(new MyQrFragment(),"myQr");
        } else if (v.getId()==R.id.txt_myqr || v.getId()==R.id.btn_search){
            // these views have no action
        } else if (v.getId()==R.id.gallery_content){
            // A tap is taken only while the flag is clear, and the flag is reset one second after
            // an accepted tap.
            if (!isImageSelected) {
                isImageSelected=true;
                // With storage permission granted the picker opens at once; otherwise it opens
                // from onRequestPermissionsResult under code 753.
                if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    getImage();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 753);
                }
                final Handler handler= new Handler();
                handler.postDelayed(() -> {
                    isImageSelected=false;
                },1000);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the preview when the screen returns, but only if the camera is already allowed;
        // asking for permission is left to showCamera.
        if (ActivityCompat.checkSelfPermission(requireActivity().getBaseContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            mCodeScanner.startPreview();
        }
    }

    @Override
    public void onPause() {
        // Camera resources are released before super.onPause, and onResume starts the preview
        // again.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    public void startPreview() {
        // Public entry that lets other code restart scanning; the camera is set before the preview
        // starts.
        mCodeScanner.setCamera(-1);
        mCodeScanner.startPreview();
    }
}
