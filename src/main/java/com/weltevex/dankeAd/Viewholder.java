/*
 * Callback through which the floating view asks its owner to change layout.
 */
package com.weltevex.dankeAd;

public interface Viewholder {
	void changeView(final byte action);
}
