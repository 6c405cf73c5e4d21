/*
 * Declares an empty class with no fields or methods, extending nothing but Object.
 */
package com.syderel.weelpay.fragments;

public class NeedPinVerifyFragment {
}
