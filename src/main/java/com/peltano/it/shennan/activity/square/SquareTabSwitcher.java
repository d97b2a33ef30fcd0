/*
 * Lets square pages ask their host to show the round or the my tab.
 */
package com.peltano.it.shennan.activity.square;

public interface SquareTabSwitcher
{
	void showRound();
	void showMy();
}
