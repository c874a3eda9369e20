/*
 * Turns strings into numbers leniently. Each method returns the parsed value, or zero when the
 * input is null, empty or not a valid number, so callers never handle a parse exception. For
 * example, "abc" and "" both give 0.
 */
package com.hb.project.utils;

import android.text.TextUtils;

public class DoubleAgent {
  public static double parseDouble(String valStr) {
    double ret = 0;

    if (!TextUtils.isEmpty(valStr)) {
      try {
        ret = Double.parseDouble(valStr);
      } catch (Exception e) {
        ret = 0;
      }
    }
    return ret;
  }

  public static float parseFloat(String valStr) {
    float ret = 0;

    if (!TextUtils.isEmpty(valStr)) {
      try {
        ret = Float.parseFloat(valStr);
      } catch (Exception e) {
        ret = 0;
      }
    }
    return ret;
  }

  public static int parseInt(String valStr) {
    int ret = 0;

    if (!TextUtils.isEmpty(valStr)) {
      try {
        ret = Integer.parseInt(valStr);
      } catch (Exception e) {
        ret = 0;
      }
    }
    return ret;
  }
}
