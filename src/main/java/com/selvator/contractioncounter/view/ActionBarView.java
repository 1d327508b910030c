/*
 * Displays a header line and a back button whose visibility and click action follow a callback set
 * by the caller. The constructor inflates the layout into this view, and both setters then find
 * child views through the shared id cache. setHeader stores and shows the text.
 * setOnBackButtonPressed stores the callback, shows or hides the button and binds a
 * BackClickListener to it.
 */
package com.selvator.contractioncounter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvator.contractioncounter.R;
import com.selvator.contractioncounter.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Action bar with a header text and an optional back button.
 */
public final class ActionBarView extends FrameLayout {

    /**
     * Starts empty and is written only by setHeader, so until then it does not reflect any text
     * the layout itself shows.
     */
    private String header = "";

    private Function0<Unit> onBackButtonPressed = NoOpAction.INSTANCE;

    private HashMap _$_findViewCache;

    public final String getHeader() {
        return this.header;
    }

    public final void setHeader(String value) {
        Intrinsics.checkParameterIsNotNull(value, "header");
        header = value;
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.headerTextView);
        Intrinsics.checkExpressionValueIsNotNull(textView,"headerTextView");
        textView.setText(value);
    }

    public final Function0<Unit> getOnBackButtonPressed() {
        return onBackButtonPressed;
    }

    public final void setOnBackButtonPressed(Function0<Unit> value) {
        Intrinsics.checkParameterIsNotNull(value, "listener");
        onBackButtonPressed = value;
        ImageView imageView = (ImageView) _$_findCachedViewById(ResourceIds.backButton);
        Intrinsics.checkExpressionValueIsNotNull(imageView,"backButton");
        // The button is hidden with GONE only when the value equals NoBackAction.INSTANCE; any
        // other action, including the NoOpAction default, shows it.
        imageView.setVisibility(!Intrinsics.areEqual(value, NoBackAction.INSTANCE) ? View.VISIBLE : View.GONE);
        ((ImageView) _$_findCachedViewById(ResourceIds.backButton)).setOnClickListener(new BackClickListener(value));
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Attaching to this view lets the later lookups find the header and back button among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.action_bar_view, this, true);
    }

    // Caches view lookups by id
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View)this._$_findViewCache.get(Integer.valueOf(i));
        // A null lookup result is stored but reads back as absent, so a missing id is searched
        // again on each call.
        if (view == null) {
            view = this.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
