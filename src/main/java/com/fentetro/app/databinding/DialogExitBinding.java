/*
 * Wraps the dialog_exit layout and exposes its title, message, back and exit text views as typed
 * fields. inflate creates the tree from the layout resource and delegates to bind. bind looks up
 * the four children in a fixed order and throws naming the first absent id. The fields are final
 * and set once through the private constructor.
 */
package com.fentetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetro.app.R;

public final class DialogExitBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView btnBack;
    public final TextView btnExit;
    public final TextView tvMessage;
    public final TextView tvTitle;

    private DialogExitBinding(
            LinearLayout rootView,
            TextView btnBack,
            TextView btnExit,
            TextView tvMessage,
            TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnExit = btnExit;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogExitBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added manually, so a true attachToParent with a
        // null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogExitBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is btnBack, btnExit, tvMessage, then tvTitle. Breaking out of the label
        // on any null leaves id at the failing lookup, so a layout missing both buttons reports
        // only btnBack.
        missingId: {
            id = R.id.btnBack;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnExit;
            TextView btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so binding a view that is not a LinearLayout
            // throws ClassCastException, but only after all four children were found.
            return new DialogExitBinding(
                    (LinearLayout) rootView,
                    btnBack,
                    btnExit,
                    tvMessage,
                    tvTitle);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
