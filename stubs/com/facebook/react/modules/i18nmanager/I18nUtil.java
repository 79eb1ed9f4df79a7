// Stand-in for React Native's I18nUtil: keeps whether right-to-left layout is allowed in the
// app's shared preferences.
package com.facebook.react.modules.i18nmanager;

import android.content.Context;

public class I18nUtil {
  private static final String PREFS_NAME = "I18nUtil";
  private static final String KEY_ALLOW_RTL = "allowRTL";
  private static final I18nUtil INSTANCE = new I18nUtil();

  public static I18nUtil getInstance() {
    return INSTANCE;
  }

  public void allowRTL(Context context, boolean allowRTL) {
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_ALLOW_RTL, allowRTL).apply();
  }

  public boolean isRTLAllowed(Context context) {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ALLOW_RTL, false);
  }
}
