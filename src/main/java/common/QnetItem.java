package common;

/**
 * A choice of the Qnet register list: its title and whether the user ticked it.
 */
public class QnetItem {
    private String title;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
