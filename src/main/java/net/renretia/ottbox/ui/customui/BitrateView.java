package net.renretia.ottbox.ui.customui;

import android.content.Context;
import android.widget.RadioButton;

import net.renretia.ottbox.models.Item_Bitrate;

/**
 * One quality of the older live player's list: a radio button named after the bitrate, which it
 * holds as its tag.
 */
public class BitrateView extends RadioButton {
    public BitrateView(Context context) {
        super(context);
    }

    public void setBitrateData(Item_Bitrate bitrate) {
        setText(bitrate.getName());
        setTag(bitrate);
    }
}
