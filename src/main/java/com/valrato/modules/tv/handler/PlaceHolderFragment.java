/*
 * An empty Fragment that adds no members or behaviour of its own.
 */
package com.valrato.modules.tv.handler;

import androidx.fragment.app.Fragment;

public final class PlaceHolderFragment extends Fragment {
}
