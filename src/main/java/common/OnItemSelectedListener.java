package common;

/**
 * Told which row of a list became the selected (focused) one.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
