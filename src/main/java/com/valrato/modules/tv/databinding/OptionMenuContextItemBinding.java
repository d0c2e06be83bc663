/*
 * Binds option_menu_context_item, a layout whose root is itself a single Button. Both inflate
 * overloads inflate it and pass the root to bind. bind does no id lookup and uses the root as the
 * button field.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class OptionMenuContextItemBinding implements ViewBinding {

    @NonNull
    public final Button rootView;

    @NonNull
    public final Button btnChooseToDelete;

    /**
     * bind passes the same object for both arguments, so rootView and btnChooseToDelete name one
     * Button.
     */
    public OptionMenuContextItemBinding(@NonNull Button rootView, @NonNull Button btnChooseToDelete) {
        this.rootView = rootView;
        this.btnChooseToDelete = btnChooseToDelete;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionMenuContextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionMenuContextItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on so the Button root is returned; a true flag requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.option_menu_context_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionMenuContextItemBinding bind(@NonNull View rootView) {
        // No child lookup exists to fail, so a null root is rejected here with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a Button; any other view type throws ClassCastException.
        Button btnChooseToDelete = (Button) rootView;

        return new OptionMenuContextItemBinding((Button) rootView, btnChooseToDelete);
    }
}
