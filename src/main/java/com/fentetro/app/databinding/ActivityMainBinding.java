/*
 * Wraps the activity_main layout so callers get typed references to its download overlay, progress
 * indicator, subtitle, queue list and web view without repeated lookups. The inflate methods build
 * the view tree from the layout resource and pass it to bind. bind resolves each child by id and
 * fails on the first one that is absent. The resulting object holds the root and every child in
 * final fields set once at construction.
 */
package com.fentetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fentetro.app.R;

public final class ActivityMainBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final LinearLayout downloadOverlay;
    public final LinearProgressIndicator linearProgress;
    public final TextView progressSubtitle;
    public final CoordinatorLayout root;
    public final RecyclerView rvQueue;
    public final WebView webView;

    private ActivityMainBinding(
            CoordinatorLayout rootView,
            LinearLayout downloadOverlay,
            LinearProgressIndicator linearProgress,
            TextView progressSubtitle,
            CoordinatorLayout root,
            RecyclerView rvQueue,
            WebView webView) {
        this.rootView = rootView;
        this.downloadOverlay = downloadOverlay;
        this.linearProgress = linearProgress;
        this.progressSubtitle = progressSubtitle;
        this.root = root;
        this.rvQueue = rvQueue;
        this.webView = webView;
    }

    @Override
    public @NonNull CoordinatorLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attaching, and the view is added by hand below; when
        // attachToParent is true the parent must be non-null, otherwise the addView call throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the throw at the end. id is
        // reassigned before each lookup, so the message names the first missing view. For example,
        // a layout without rvQueue reports rvQueue, and webView is never looked up.
        missingId: {
            id = R.id.downloadOverlay;
            LinearLayout downloadOverlay = ViewBindings.findChildViewById(rootView, id);
            if (downloadOverlay == null) {
                break missingId;
            }

            id = R.id.linearProgress;
            LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
            if (linearProgress == null) {
                break missingId;
            }

            id = R.id.progressSubtitle;
            TextView progressSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (progressSubtitle == null) {
                break missingId;
            }

            // The bound view itself becomes the root field. The cast throws ClassCastException if
            // that view is not a CoordinatorLayout, and it only runs after the three lookups above
            // have succeeded.
            CoordinatorLayout root = (CoordinatorLayout) rootView;

            id = R.id.rvQueue;
            RecyclerView rvQueue = ViewBindings.findChildViewById(rootView, id);
            if (rvQueue == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // root is passed for both rootView and the public root field, so getRoot() and root
            // return the same object.
            return new ActivityMainBinding(
                    root,
                    downloadOverlay,
                    linearProgress,
                    progressSubtitle,
                    root,
                    rvQueue,
                    webView);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
