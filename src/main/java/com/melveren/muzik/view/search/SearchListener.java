/*
 * Callback through which a search view passes typed and submitted text.
 */
package com.melveren.muzik.view.search;

/**
 * Main handler to communicate searchview with its container
 */

public interface SearchListener
{
	void search(String text);

	void searchActionResult(String text);
}
