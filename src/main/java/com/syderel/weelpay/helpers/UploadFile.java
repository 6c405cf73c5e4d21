package com.syderel.weelpay.helpers;

import android.net.Uri;

/**
 * A file the user picked for an application: its type ("image", "pdf" or "doc"), display name,
 * human-readable size, Uri and path, and which form slot it fills.
 */
public class UploadFile {
    private String type;
    private String name;
    private String size;
    private Uri uri;
    private String path;
    private boolean appFile;
    private boolean agreeFile;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isAppFile() {
        return appFile;
    }

    public void setAppFile(boolean appFile) {
        this.appFile = appFile;
    }

    public boolean isAgreeFile() {
        return agreeFile;
    }

    public void setAgreeFile(boolean agreeFile) {
        this.agreeFile = agreeFile;
    }
}
