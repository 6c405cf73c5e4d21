/*
 * Static helpers: the live API base URL from resources, soft keyboard hiding, a partner-id check
 * and digit grouping for amounts.
 */
package com.syderel.weelpay.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.syderel.weelpay.R;

import java.util.Objects;

public class AppSettings {


  /**
   * Resolved once when the class is first loaded, so the application context must exist before
   * anything touches AppSettings.
   */
  public static final String SERVICE_API_URL= WeelpayApplication.getAppContext().getString(R.string.api_url_live);

  public static void hideSoftKeyboard(Activity activity) {
    if(activity == null){
      return;
    }
    try {
      InputMethodManager inputMethodManager =
              (InputMethodManager) activity.getSystemService(
                      Activity.INPUT_METHOD_SERVICE);
      View currentFocus = activity.getCurrentFocus();
      // With no focused view, requireNonNull throws, the catch logs it and the keyboard stays up.
      inputMethodManager.hideSoftInputFromWindow(
              Objects.requireNonNull(currentFocus).getWindowToken(), 0);
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  public static boolean isWeelPay(Context context){
    try {
      return context.getResources().getString(R.string.partner_id).equals("1");
    }catch (Exception e){
      e.printStackTrace();
      return false;
    }
  }

  public static String setAmount(long amount){
    // In an English locale 1234567 becomes "1,234,567".
    return String.format("%,d", Long.parseLong(String.valueOf(amount)));
  }
}
