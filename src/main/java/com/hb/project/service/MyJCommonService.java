/*
 * Subclasses the JPush common service without adding or changing anything.
 */
package com.hb.project.service;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
