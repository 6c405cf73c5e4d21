/*
 * Holds the string event names that the analytics manager sends when it tracks events.
 */
package com.syderel.weelpay.integrationsManagers;

public final class EventNamesConst {

  public static final String APP_OPEN = "app_open";
  public static final String EVENT_LOGIN = "login_done";
  public static final String EVENT_REGISTRATION = "reg_done";
}
