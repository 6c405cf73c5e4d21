// Stand-in for the TedBottomPicker library's TedBottomPicker: an image picker. It opens the
// system's image picker (ACTION_GET_CONTENT, image/*) from a headless fragment, copies each
// picked image into the app's cache and hands the copies' file:// Uris to the listener, as its
// callers read them as files; a cancelled pick calls nothing.
package gun0912.tedbottompicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TedBottomPicker {

    public interface OnImageSelectedListener {
        void onImageSelected(Uri uri);
    }

    public interface OnMultiImageSelectedListener {
        void onImagesSelected(List<Uri> uriList);
    }

    public static Builder with(FragmentActivity activity) {
        return new Builder(activity);
    }

    public static class Builder {

        private final FragmentActivity activity;
        /**
         * Never read in this stub; in the library it sets how far its bottom sheet opens.
         */
        private int peekHeight;
        /**
         * showTitle, completeButtonText and selectedUriList are likewise kept but unused here,
         * while the library shows its title bar, labels the done button and preselects the given
         * images.
         */
        private boolean showTitle = true;
        private int selectMaxCount = Integer.MAX_VALUE;
        private String completeButtonText;
        private List<Uri> selectedUriList = new ArrayList<>();

        private Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setPeekHeight(int peekHeight) {
            this.peekHeight = peekHeight;
            return this;
        }

        public Builder showTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setSelectMaxCount(int selectMaxCount) {
            this.selectMaxCount = selectMaxCount;
            return this;
        }

        public Builder setCompleteButtonText(String completeButtonText) {
            this.completeButtonText = completeButtonText;
            return this;
        }

        public Builder setSelectedUriList(List<Uri> selectedUriList) {
            this.selectedUriList = selectedUriList;
            return this;
        }

        public void show(OnImageSelectedListener listener) {
            pick(false, uris -> listener.onImageSelected(uris.get(0)));
        }

        /** Hands over at most selectMaxCount of the picked images. */
        public void showMultiImage(OnMultiImageSelectedListener listener) {
            // The library stops the user at selectMaxCount while picking; the system picker here
            // has no such limit, so any extra images are still copied and then dropped.
            pick(true, uris -> listener.onImagesSelected(
                    new ArrayList<>(uris.subList(0, Math.min(selectMaxCount, uris.size())))));
        }

        private void pick(boolean multiple, OnMultiImageSelectedListener listener) {
            PickerFragment fragment = new PickerFragment();
            fragment.multiple = multiple;
            fragment.listener = listener;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, PickerFragment.TAG).commitNow();
        }
    }

    /** Starts the system picker, gets its answer, hands the copies on and removes itself. */
    public static class PickerFragment extends Fragment {

        static final String TAG = "ted_bottom_picker";
        private static final int REQUEST_PICK = 5301;

        private boolean multiple;
        private OnMultiImageSelectedListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                // The library shows its own bottom-sheet gallery; this stub opens the system
                // picker instead.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
                startActivityForResult(intent, REQUEST_PICK);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        copy(clipData.getItemAt(i).getUri(), uris);
                    }
                } else if (data.getData() != null) {
                    copy(data.getData(), uris);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!uris.isEmpty() && listener != null) {
                listener.onImagesSelected(uris);
            }
        }

        /** Copies the picked item, under its display name, into a new folder of the cache. */
        private void copy(Uri uri, List<Uri> uris) {
            String name = uri.getLastPathSegment();
            try (Cursor cursor = requireContext().getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    name = cursor.getString(0);
                }
            }
            File file = new File(new File(requireContext().getCacheDir(), TAG + "/" + System.nanoTime()), name);
            file.getParentFile().mkdirs();
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                uris.add(Uri.fromFile(file));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
