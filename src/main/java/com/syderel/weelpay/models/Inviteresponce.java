/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.syderel.weelpay.models;

public class Inviteresponce {
}
