/*
 * Binds the number and title text views of the press-number layout after inflating that layout
 * into a caller's container. The layout is added straight into the given parent, and the parent
 * itself becomes the binding's root, so both lookups search that parent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class ViewPressNumberBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTitle;

    public ViewPressNumberBinding(@NonNull View rootView, @NonNull TextView tvNumber,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPressNumberBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check enforces the @NonNull contract at run time, because the layout's
        // views must be added to an existing container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent and returns parent, so its result is not
        // needed and bind works on parent.
        inflater.inflate(R.layout.view_press_number, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewPressNumberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Returns the first match in parent, which is the earlier copy if the layout has been
            // inflated into the same parent twice.
            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewPressNumberBinding(rootView, tvNumber, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
