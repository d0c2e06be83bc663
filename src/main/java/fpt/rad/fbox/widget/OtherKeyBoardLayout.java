package fpt.rad.fbox.widget;

/**
 * Told when the device code the user entered elsewhere has been exchanged for a token.
 */
public interface OtherKeyBoardLayout {
	void onTokenReceived();
}
