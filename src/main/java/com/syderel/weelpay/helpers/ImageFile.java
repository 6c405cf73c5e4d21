/*
 * Image upload file type; it adds nothing to UploadFile.
 */
package com.syderel.weelpay.helpers;

public class ImageFile extends UploadFile {
}
