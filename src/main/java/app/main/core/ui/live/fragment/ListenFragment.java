package app.main.core.ui.live.fragment;

import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragment;

/**
 * First tab of the live list: the live lessons, as the other tabs show them.
 */
public class ListenFragment extends LivesFragment {
}
