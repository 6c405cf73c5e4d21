/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.syderel.weelpay.models;

public class RegisterResponce {
}
