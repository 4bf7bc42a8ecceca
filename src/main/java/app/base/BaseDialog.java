/*
 * Lets a dialog subclass pick its layout, theme, width and height by overriding hooks that return
 * null when the framework's choice should stay. onCreate applies the theme, onCreateView inflates
 * the layout and binds its views, onViewCreated then calls initWidget, and onStart sizes the
 * window. The size is set in onStart because the dialog and its window are only ready by then.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs: a DialogFragment with its layout, theme, width and height (null keeps
 * the default), its views bound before initWidget().
 */
public abstract class BaseDialog extends DialogFragment {

    public Integer setDialogLayout() {
        return null;
    }

    public Integer setDialogThem() {
        return null;
    }

    public Integer setDialogWidth() {
        return null;
    }

    public Integer setDialogHeight() {
        return null;
    }

    public void initWidget() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer theme = setDialogThem();
        // A null theme becomes 0, which DialogFragment.setStyle takes as the default theme for
        // STYLE_NO_TITLE.
        setStyle(STYLE_NO_TITLE, theme == null ? 0 : theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Integer layout = setDialogLayout();
        if (layout == null) {
            // Without a layout the DialogFragment's own view is used and nothing is bound, so
            // bound view fields stay unset.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        Integer width = setDialogWidth();
        Integer height = setDialogHeight();
        // Each missing size keeps the window's current value, so overriding only the width leaves
        // the height as the theme set it.
        window.setLayout(width == null ? window.getAttributes().width : width,
                height == null ? window.getAttributes().height : height);
    }
}
