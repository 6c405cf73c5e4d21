package com.syderel.weelpay.models;

/**
 * Has no fields: callers read only the envelope of these replies.
 */
public class BuyTransferRespoce {
}
