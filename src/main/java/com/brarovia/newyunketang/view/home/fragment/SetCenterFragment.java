/*
 * An empty, deprecated fragment that adds nothing to BaseFragment.
 */
package com.brarovia.newyunketang.view.home.fragment;

import app.base.BaseFragment;

@Deprecated
public class SetCenterFragment extends BaseFragment {
}
