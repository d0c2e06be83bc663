/*
 * Adds no members to IFragment, so it behaves exactly like its superclass.
 */
package com.valrato.modules.tv.features.account_profile;

import com.valrato.modules.tv.handler.IFragment;

public class BaseAccountProfileFragment extends IFragment {
}
