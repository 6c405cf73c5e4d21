package com.syderel.weelpay.models;

/**
 * Same body as SendOTPRequest: only phoneNumber.
 */
public class CheckUserRequest extends SendOTPRequest {
}
