package com.syderel.weelpay.models;

/**
 * Sends the same fields as a login: phoneNumber, otp, pin and deviceCode.
 */
public class RegisterRequest extends LoginRequest {
}
