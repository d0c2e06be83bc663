package net.renretia.ottbox.ui.customui;

/**
 * Told each key that LayoutNumberKeyBoard's user presses: the digit, 100 for clear all, 101 for delete.
 */
public interface ContentType {
    void onKeyPressed(int key);
}
