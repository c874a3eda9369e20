/*
 * Callback through which a host is told which WebFragment is selected.
 */
package com.hb.project.listener;

import com.hb.project.fragment.WebFragment;

public interface BackHandledInterface {

	public abstract void setSelectedFragment(WebFragment backHandledFragment);

}
