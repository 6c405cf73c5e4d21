/*
 * Subclass of UploadFile that adds nothing, so it differs only by type.
 */
package com.syderel.weelpay.helpers;

public class PdfFile extends UploadFile {
}
