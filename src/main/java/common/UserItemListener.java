package common;

/**
 * Told which section of the account screen's list was chosen.
 */
public interface UserItemListener {
    void onItemClick(int position);
}
