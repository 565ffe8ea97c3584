/*
 * Reuses Pass's self-closing screen; the constructor swaps in the PRAVILNO layout before onCreate
 * reads it.
 */
package com.normetor.ugani;

/**
 * Shows PRAVILNO full screen and closes itself like Pass.
 */
public class Correct extends Pass {
	public Correct() {
		postavitev = R.layout.activity_correct;
	}
}
