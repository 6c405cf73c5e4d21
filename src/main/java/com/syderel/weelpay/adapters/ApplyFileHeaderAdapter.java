/*
 * Backs a RecyclerView that lists the chosen upload files and then one trailing row of picker
 * tiles, so the adapter has one more row than the list. File rows show either an image preview or
 * a name-and-size card for PDF and Word files. Removing a file updates the list, clears the
 * matching SelectFileManager flags and reports the new list through OnFileChoosen. The trailing
 * row opens a camera or gallery picker, whose results reach the list through setList and addItems,
 * or a document chooser for the application or agreement form. Static SelectFileManager flags are
 * read again on each bind of that row and decide which form tiles stay visible.
 */
package com.syderel.weelpay.adapters;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.SelectFileManager;
import com.syderel.weelpay.helpers.UploadFile;

import gun0912.tedbottompicker.TedBottomPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyFileHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final int TYPE_HEADER = 0;

    private static final int TYPE_ITEM = 1;

    /**
     * Sent with the permission request; the grant result goes to the Activity's permission
     * callback, not to this adapter.
     */
    private static final int REQUEST_CODE = 12345;

    private Activity context;

    private List<UploadFile> items;

    /**
     * Debounce flag for the camera tile: a tap sets it and a delayed task clears it one second
     * later, so further taps within that second do nothing.
     */
    private boolean isImageSelected;

    private List<Uri> selectedUriList;

    /**
     * Must be set before any add or removal, because those paths call it without a null check.
     */
    private OnFileChoosen onFileChoosen;

    /**
     * Kept so openDialog can tell whether a dialog is already on screen.
     */
    AlertDialog alertDialog;

    public ApplyFileHeaderAdapter(List<UploadFile> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Swaps the list reference and redraws every row, including the trailing one; unlike the add
     * methods, it does not notify the listener.
     */
    public void setItems(List<UploadFile> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnFileChoosen(OnFileChoosen onFileChoosen) {
        this.onFileChoosen = onFileChoosen;
    }

    /**
     * Appends the batch, then passes the listener the whole list, not just the new entries.
     */
    public void addItems(List<UploadFile> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
        onFileChoosen.onFileChoosen(this.items);
    }

    public void addItem(UploadFile item) {
        this.items.add(item);
        this.notifyDataSetChanged();
        onFileChoosen.onFileChoosen(this.items);
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    // The header is shown after the last file.
    private boolean isPositionHeader(int position) {
        return position == items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_item, parent, false);
            return new WalletHolder(view);
        } else if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apply_header, parent, false);
            return new VHHeader(view);
        }
        // getItemViewType only produces the two types handled above, so this is reached only if
        // some other type is passed in.
        throw new RuntimeException("there is no type that matches the type " + parent + " + make sure your using types correctly");
    }

    public List<UploadFile> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WalletHolder) {
            // The type string picks the layout; any other value leaves the recycled row showing
            // whatever it was last bound to.
            switch (items.get(position).getType()) {
                case "image":
                    ((WalletHolder) holder).imageView.setImageURI(items.get(position).getUri());
                    ((WalletHolder) holder).imageContent.setVisibility(View.VISIBLE);
                    ((WalletHolder) holder).pdfContent.setVisibility(View.GONE);
                    break;
                case "pdf":
                    ((WalletHolder) holder).imageContent.setVisibility(View.GONE);
                    ((WalletHolder) holder).pdfContent.setVisibility(View.VISIBLE);
                    ((WalletHolder) holder).name.setText(items.get(position).getName());
                    ((WalletHolder) holder).size.setText(items.get(position).getSize());
                    ((WalletHolder) holder).type.setImageResource(R.drawable.ic_pdfviewpager);
                    ((WalletHolder) holder).pdfContent.setOnClickListener(v -> ((MainActivity) context).openPdfViewer(items.get(position)));
                    break;
                case "doc":
                    ((WalletHolder) holder).imageContent.setVisibility(View.GONE);
                    ((WalletHolder) holder).pdfContent.setVisibility(View.VISIBLE);
                    ((WalletHolder) holder).name.setText(items.get(position).getName());
                    ((WalletHolder) holder).size.setText(items.get(position).getSize());
                    ((WalletHolder) holder).type.setImageResource(R.drawable.ic_doc);
                    ((WalletHolder) holder).pdfContent.setOnClickListener(null);
                    break;
                default:
                    break;
            }
            ((WalletHolder) holder).remove1.setOnClickListener(v -> {
                if(items.get(position).isAppFile()){
                    SelectFileManager.setIsAppChoosen(false);
                }
                if(items.get(position).isAgreeFile()){
                    SelectFileManager.setIsIsagreeChoosen(false);
                }
                items.remove(position);
                notifyDataSetChanged();
                onFileChoosen.onFileChoosen(items);
            });

            ((WalletHolder) holder).remove2.setOnClickListener(v -> {
                if(items.get(position).isAppFile()){
                    SelectFileManager.setIsAppChoosen(false);
                }
                if(items.get(position).isAgreeFile()){
                    SelectFileManager.setIsIsagreeChoosen(false);
                }
                items.remove(position);
                notifyDataSetChanged();
                onFileChoosen.onFileChoosen(items);
            });

        } else if (holder instanceof VHHeader) {
            ((VHHeader) holder).choose.setText(LanguageCashe.getText("take_pic"));
            ((VHHeader) holder).apply.setText(LanguageCashe.getText("application_form"));
            ((VHHeader) holder).agree.setText(LanguageCashe.getText("agreement_form"));
            ((VHHeader) holder).camera.setOnClickListener(v -> {
                if (!isImageSelected) {
                    isImageSelected = true;
                    // The picker opens only if both storage and camera are already granted.
                    // Otherwise both are requested under REQUEST_CODE. From Android 13 the legacy
                    // storage permission is never granted, so only the camera counts there.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        getImage();
                    } else {
                        // Both permissions are requested even if one is already granted.
                        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_CODE);
                    }
                    // Handler() binds to the looper of the calling thread, which is the main
                    // thread for a click.
                    new Handler().postDelayed(() -> isImageSelected = false, 1000);
                }
            });
            ((VHHeader) holder).appForm.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                String[] mimeTypes = {"image/*", "application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                // Both form tiles launch with request code 1997; the two launches differ only in
                // which SelectFileManager clicked flag is set afterwards.
                context.startActivityForResult(intent, 1997);
                SelectFileManager.setIsIsAppClicked(true);

            });

            ((VHHeader) holder).agreeForm.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                String[] mimeTypes = {"image/*", "application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                context.startActivityForResult(intent, 1997);
                SelectFileManager.setIsIsAgreeClicked(true);
            });

            // Checked on every bind: a chosen application form hides its tile, otherwise the tile
            // is shown and any stale clicked flag is reset.
            if(SelectFileManager.isIsAppChoosen()){
                ((VHHeader) holder).appForm.setVisibility(View.GONE);
            }else{
                ((VHHeader) holder).appForm.setVisibility(View.VISIBLE);
                SelectFileManager.setIsIsAppClicked(false);
            }

            if(SelectFileManager.isIsIsagreeChoosen()){
                ((VHHeader) holder).agreeForm.setVisibility(View.GONE);
            }else{
                ((VHHeader) holder).agreeForm.setVisibility(View.VISIBLE);
                SelectFileManager.setIsIsAgreeClicked(false);
            }

        }
    }

    /**
     * Holds the views for both file layouts; binding toggles imageContent and pdfContent so that
     * only one of them is visible.
     */
    class WalletHolder extends RecyclerView.ViewHolder {
        ImageView type;
        ImageView remove1, remove2;
        ImageView imageView;
        TextView name;
        TextView size;
        RelativeLayout pdfContent;
        RelativeLayout imageContent;

        public WalletHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.pdf_image);
            remove1 = itemView.findViewById(R.id.ic_remove);
            imageView = itemView.findViewById(R.id.image);
            remove2 = itemView.findViewById(R.id.ic_remove_2);
            name = itemView.findViewById(R.id.file_name);
            size = itemView.findViewById(R.id.size);
            imageContent = itemView.findViewById(R.id.image_content);
            pdfContent = itemView.findViewById(R.id.pdf_content);
        }

    }


    class VHHeader extends RecyclerView.ViewHolder {
        RelativeLayout camera;
        RelativeLayout appForm;
        RelativeLayout agreeForm;

        TextView apply;
        TextView agree;

        TextView formats1;
        TextView formats2;

        TextView choose;

        VHHeader(View itemView) {
            super(itemView);
            appForm = itemView.findViewById(R.id.content_1);
            agreeForm = itemView.findViewById(R.id.content_2);
            camera = itemView.findViewById(R.id.camera_content);
            apply = itemView.findViewById(R.id.add_txt);
            agree = itemView.findViewById(R.id.add_txt_2);
            formats1 = itemView.findViewById(R.id.txt_1);
            formats2 = itemView.findViewById(R.id.txt_2);
            choose = itemView.findViewById(R.id.choose_txt);
        }
    }


    private void getImage() {
        // Does nothing when seven or more entries of any kind are listed, or when
        // getImagePickCount leaves no image slots.
        if (items.size() >= 7 || getImagePickCount() == 0) {
            return;
        }

        // The max select count caps this batch so the total number of images stays within five;
        // the chosen URIs are passed to setList.
        TedBottomPicker.with((FragmentActivity) context)
                .setPeekHeight(1200)
                .showTitle(false)
                .setSelectMaxCount(getImagePickCount())
                .setCompleteButtonText(LanguageCashe.getText("done"))
                .setSelectedUriList(selectedUriList)
                .showMultiImage(this::setList);

    }


    // Up to five images; application and agreement files don't count toward the limit.
    private int getImagePickCount() {
        if (items.isEmpty()) return 5;
        int count = 0;
        for (UploadFile item : items) {
            if (item.isAgreeFile() || item.isAppFile()) count++;
        }

        // Example: three images plus one application file gives count 1 and remain 3, so two more
        // images may be picked.
        int remain = items.size() - count;
        return 5 - remain;
    }


    private void setList(List<Uri> list) {

        List<UploadFile> uploadFiles = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (Uri uri : list) {
                try {
                    // Integer division truncates to whole megabytes: a 10.9 MB file (11,430,000
                    // bytes) becomes 10 and passes, while anything of 11 MB or more fails the
                    // check.
                    long fileSizeInMB = (new File(uri.getPath()).length() / 1024L) / 1024L;
                    float fileSizeInMBF = (float) fileSizeInMB;
                    if (fileSizeInMBF > 10) {
                        // One oversized file rejects the whole batch, including any images already
                        // collected in uploadFiles.
                        openDialog("", LanguageCashe.getText("apply_maximum_size"));
                        return;
                    }
                } catch (Exception e) {
                    // If the size cannot be read, for example when the URI has no path, the image
                    // is still added.
                    e.printStackTrace();
                }
                UploadFile item = new UploadFile();
                item.setType("image");
                item.setUri(uri);
                uploadFiles.add(item);
            }
            addItems(uploadFiles);
        }

    }

    public void openDialog(String title, String text) {
        // Only one dialog is shown at a time; a message that arrives while one is open is dropped.
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(title);
            alertDialog.setMessage(text);
            alertDialog.setButton(Dialog.BUTTON_POSITIVE, LanguageCashe.getText("ok"), (dialogInterface, i) -> dialogInterface.dismiss());
            alertDialog.show();
            // The button exists only after show(), so its color is set last.
            alertDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.teal_700));
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the trailing one; otherwise one extra row
        // follows the files.
        return items != null ? items.size() + 1 : 0;
    }
}
