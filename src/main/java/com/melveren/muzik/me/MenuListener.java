/*
 * Lets child fragments ask their host to open a numbered screen.
 */
package com.melveren.muzik.me;

public interface MenuListener {
	void setMenu(int i);
}
