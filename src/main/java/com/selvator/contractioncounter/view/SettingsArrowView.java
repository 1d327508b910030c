/*
 * Shows a settings row with a title, an optional description and a click action that runs a
 * replaceable callback. The constructor inflates the layout into this view and binds one click
 * listener to the whole row. That listener reads the current callback on every click, so
 * setOnArrowClick can swap it at any time. Text updates go through setTitleAndDescription, which
 * finds child views through the id cache.
 */
package com.selvator.contractioncounter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvator.contractioncounter.R;
import com.selvator.contractioncounter.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SettingsArrowView extends RelativeLayout {

    /**
     * Defaults to a no-op so clicks before a callback is set do nothing.
     */
    private Function0<Unit> onArrowClick = NoArrowClickAction.INSTANCE;

    private HashMap _$_findViewCache;

    /**
     * Sets title and description, using an empty description when bit 2 of the mask is set
     */
    public static void setTitleAndDescriptionDefault(SettingsArrowView view, String label, String descriptionLabel, int mask, Object marker) {
        // Example: with mask 2 or 3 the description becomes an empty string, which
        // setTitleAndDescription then hides; with mask 0 or 1 the given description is kept.
        if((mask & 2) != 0) {
            descriptionLabel = "";
        }

        view.setTitleAndDescription(label, descriptionLabel);
    }



    public final void setTitleAndDescription(String title, String descriptionLabel) {

        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(descriptionLabel, "description");
        TextView textView = (TextView)this._$_findCachedViewById(ResourceIds.label);
        Intrinsics.checkExpressionValueIsNotNull(textView, "label");
        textView.setText(title);
        // An empty description collapses its view with GONE so the title stands alone. A non-empty
        // one is made visible again before its text is set, which undoes any earlier hiding.
        if(descriptionLabel.length() == 0) {

            TextView textView1 = (TextView)this._$_findCachedViewById(ResourceIds.descriptionView);
            Intrinsics.checkExpressionValueIsNotNull(textView1, "descriptionView");
            textView1.setVisibility(GONE);
        } else {

            TextView textView2 = (TextView)this._$_findCachedViewById(ResourceIds.descriptionView);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "descriptionView");
            textView2.setVisibility(VISIBLE);
            TextView textView3 = (TextView)this._$_findCachedViewById(ResourceIds.descriptionView);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "descriptionView");
            textView3.setText(descriptionLabel);
        }
    }

    public final Function0<Unit> getOnArrowClick() {

        return this.onArrowClick;
    }

    public final void setOnArrowClick(Function0<Unit> value) {

        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.onArrowClick = value;
    }

    public SettingsArrowView(Context context, AttributeSet attrs) {

        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // With attachToRoot true, inflate returns this view itself, so the listener below covers
        // the whole row rather than one child.
        View view = LayoutInflater.from(context).inflate(R.layout.settings_arrow_view, this, true);
        view.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View it) {

                SettingsArrowView.this.getOnArrowClick().invoke();
            }
        });
    }

    // Caches view lookups by id
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View)this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = this.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
