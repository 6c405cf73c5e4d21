/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.syderel.weelpay.models;

public class BankAddRespoce {
}
