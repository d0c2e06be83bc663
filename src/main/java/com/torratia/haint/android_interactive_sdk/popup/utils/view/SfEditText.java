/*
 * Provides an EditText whose typeface comes from an integer "type" attribute of the SfView
 * styleable. Each constructor seeds defaults and then calls init, which reads the type (default 1,
 * LIGHT) and showSoftKeyboard (default true) attributes. init then applies the matching FontUtils
 * typeface from the app's assets. HEAVY and BOLD both map to the heavy face, and MEDIUM and
 * MEDIUM_TEXT both map to the medium face. A type value with no match keeps the widget's default
 * typeface.
 */
package com.torratia.haint.android_interactive_sdk.popup.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.utils.FontUtils;

public final class SfEditText extends AppCompatEditText {
    private int fontType;
    private boolean isShowSoftKeyboard;
    /**
     * Each constant's number is the integer that the XML type attribute must hold to select it,
     * from 1 to 8.
     */
    public  enum FontType {
        LIGHT(1),
        REGULAR(2),
        HEAVY(3),
        BOLD(4),
        MEDIUM(5),
        SEMI_BOLT(6),
        ITALIC(7),
        MEDIUM_TEXT(8);

        private final int type;

        private FontType(int type) {
            this.type = type;
        }

        public final int getType() {
            return this.type;
        }
    }
    /**
     * Compares the stored integer with each constant's code. For example, XML type 6 equals
     * SEMI_BOLT's 6 and loads getFontSFSemiBolt, while type 9 matches no branch and changes
     * nothing.
     */
    private final void setFontType() {
        if (this.fontType == FontType.LIGHT.getType()) {
            this.setTypeface(FontUtils.getFontSFLight(this.getContext().getAssets()));
        } else if (this.fontType == FontType.REGULAR.getType()) {
            this.setTypeface(FontUtils.getFontSFRegular(this.getContext().getAssets()));
        } else if (this.fontType == FontType.HEAVY.getType()) {
            this.setTypeface(FontUtils.getFontSFHeavy(this.getContext().getAssets()));
        } else if (this.fontType == FontType.BOLD.getType()) {
            this.setTypeface(FontUtils.getFontSFHeavy(this.getContext().getAssets()));
        }else if (this.fontType == FontType.MEDIUM.getType()) {
            this.setTypeface(FontUtils.getFontSFMedium(this.getContext().getAssets()));
        } else if (this.fontType == FontType.SEMI_BOLT.getType()) {
            this.setTypeface(FontUtils.getFontSFSemiBolt(this.getContext().getAssets()));
        }
        else if (this.fontType == FontType.ITALIC.getType()) {
            this.setTypeface(FontUtils.getFontSFItalic(this.getContext().getAssets()));
        }
        else if (this.fontType == FontType.MEDIUM_TEXT.getType()) {
            this.setTypeface(FontUtils.getFontSFMedium(this.getContext().getAssets()));
        }
    }

    /**
     * Same mapping as the integer version, keyed by an enum constant instead of the stored
     * attribute value.
     */
    private final void setFontType(@NonNull SfEditText.FontType type) {
        if (type.getType() == FontType.LIGHT.getType()) {
            this.setTypeface(FontUtils.getFontSFLight(this.getContext().getAssets()));
        } else if (type.getType() == FontType.REGULAR.getType()) {
            this.setTypeface(FontUtils.getFontSFRegular(this.getContext().getAssets()));
        } else if (type.getType() == FontType.HEAVY.getType()) {
            this.setTypeface(FontUtils.getFontSFHeavy(this.getContext().getAssets()));
        } else if (type.getType() == FontType.BOLD.getType()) {
            this.setTypeface(FontUtils.getFontSFHeavy(this.getContext().getAssets()));
        }else if (type.getType() == FontType.MEDIUM.getType()) {
            this.setTypeface(FontUtils.getFontSFMedium(this.getContext().getAssets()));
        } else if (type.getType() == FontType.SEMI_BOLT.getType()) {
            this.setTypeface(FontUtils.getFontSFSemiBolt(this.getContext().getAssets()));
        }
        else if (type.getType() == FontType.ITALIC.getType()) {
            this.setTypeface(FontUtils.getFontSFItalic(this.getContext().getAssets()));
        }
        else if (type.getType() == FontType.MEDIUM_TEXT.getType()) {
            this.setTypeface(FontUtils.getFontSFMedium(this.getContext().getAssets()));
        }
    }

    private final void init(AttributeSet attr, int defStyleAttr) {
        // With null attrs (the one-argument constructor) and defStyleRes 0, the getters below
        // return their given defaults.
        TypedArray a = this.getContext().obtainStyledAttributes(attr, R.styleable.SfView, defStyleAttr, 0);
        this.fontType = a.getInt(R.styleable.SfView_type, 1);
        // Stored only; nothing in this class reads it after init.
        this.isShowSoftKeyboard = a.getBoolean(R.styleable.SfView_showSoftKeyboard, true);
        // The TypedArray is released before setFontType runs, so the attribute values must already
        // be copied into fields.
        a.recycle();
        this.setFontType();
    }

    public SfEditText(@NonNull Context context) {
        super(context);
        // These assignments run before init, which overwrites them with the attribute values or
        // the same defaults.
        this.fontType = 1;
        this.isShowSoftKeyboard = true;
        this.init((AttributeSet)null, 0);
    }

    public SfEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.fontType = 1;
        this.isShowSoftKeyboard = true;
        this.init(attrs, 0);
    }

    public SfEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.fontType = 1;
        this.isShowSoftKeyboard = true;
        this.init(attrs, defStyleAttr);
    }
}
