/*
 * Subclass of UploadFile that declares nothing of its own.
 */
package com.syderel.weelpay.helpers;

public class DocFile extends UploadFile{
}
