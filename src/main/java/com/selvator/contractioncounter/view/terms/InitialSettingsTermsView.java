/*
 * Shows the consent agreement: a formatted sentence in which the terms and privacy phrases become
 * tappable links, and a checkbox whose changes are reported to analytics and reflected in the
 * layout. The constructor builds the text and registers AgreementCheckListener, which routes a
 * check to onAgreed and an uncheck to onDisagreed. Those two methods mirror each other: one clears
 * the highlight and hides the error, the other paints the highlight and shows the error.
 */
package com.selvator.contractioncounter.view.terms;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvator.contractioncounter.R;
import com.selvator.contractioncounter.ResourceIds;
import com.selvator.contractioncounter.core.analytics.AnalyticsTracker;
import com.selvator.contractioncounter.core.analytics.EventType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class InitialSettingsTermsView extends FrameLayout {

    /**
     * Fetched once when the view is created and reused for every tracked checkbox event.
     */
    private AnalyticsTracker analytics = AnalyticsTracker.Companion.getInstance();

    private HashMap _$_findViewCache;

    private final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Intrinsics.checkParameterIsNotNull(buttonView, "buttonView");
            if(isChecked) {
                InitialSettingsTermsView.this.onAgreed();
            } else {
                InitialSettingsTermsView.this.onDisagreed();
            }
        }

        public AgreementCheckListener() {
        }
    }

    /**
     * Logs the agree click, then sets the row background to 0, a fully transparent color. It hides
     * the error with INVISIBLE (4), which keeps the error's space so the layout does not shift.
     */
    public final void onAgreed() {
        AnalyticsTracker.trackEvent$default(this.analytics, "consent_checkbox", EventType.CLICK, "agree", 0L, 8, null);
        ((RelativeLayout)this._$_findCachedViewById(ResourceIds.agreementModern)).setBackgroundColor(0);
        TextView textView = (TextView)this._$_findCachedViewById(ResourceIds.error);
        Intrinsics.checkExpressionValueIsNotNull(textView,"error");
        textView.setVisibility(4);
    }

    /**
     * Logs the disagree click, then tints the agreement row with the screen background color and
     * shows the error with VISIBLE (0).
     */
    public final void onDisagreed() {
        AnalyticsTracker.trackEvent$default(this.analytics, "consent_checkbox", EventType.CLICK, "disagree", 0L, 8, null);
        ((RelativeLayout)this._$_findCachedViewById(ResourceIds.agreementModern)).setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.screen_background));
        TextView textView = (TextView)this._$_findCachedViewById(ResourceIds.error);
        Intrinsics.checkExpressionValueIsNotNull(textView,"error");
        textView.setVisibility(0);
    }

    public InitialSettingsTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A null attrs is rejected here along with a null context.
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        LayoutInflater.from(context).inflate(R.layout.initial_settings_agreement_view, this, true);
        String terms = context.getString(R.string.terms_and_conditions);
        Intrinsics.checkExpressionValueIsNotNull(terms,"context.getString(R.string.terms_and_conditions)");
        String privacy = context.getString(R.string.initial_settings_privacy);
        Intrinsics.checkExpressionValueIsNotNull(privacy,"context.getString(R.stri…initial_settings_privacy)");
        TextView textView = (TextView)this._$_findCachedViewById(ResourceIds.agreementText);
        Intrinsics.checkExpressionValueIsNotNull(textView,"agreementText");
        StringCompanionObject it = StringCompanionObject.INSTANCE;
        String format = context.getString(R.string.initial_settings_agreement);
        Intrinsics.checkExpressionValueIsNotNull(format,"context.getString(R.stri…itial_settings_agreement)");
        // Fills the agreement format with the terms phrase as the first argument and the privacy
        // phrase as the second. For a format such as "Accept %1$s and %2$s", both phrases land in
        // the sentence, where the linking below can find them.
        String agreement = String.format(format, Arrays.copyOf(new Object[]{terms, privacy}, 2));
        Intrinsics.checkExpressionValueIsNotNull(agreement, "java.lang.String.format(format, *args)");
        textView.setText(agreement);
        TextView textView1 = (TextView)this._$_findCachedViewById(ResourceIds.agreementText);
        Intrinsics.checkExpressionValueIsNotNull(textView1,"agreementText");
        // LinkMovementMethod makes the link spans added below respond to taps instead of showing
        // as inert text.
        textView1.setMovementMethod(LinkMovementMethod.getInstance());
        // Each localized phrase is compiled as a regular expression, and every match becomes a
        // link whose URL is the custom scheme followed by the matched text, for example
        // terms_contractions_counter: plus the terms phrase.
        Linkify.addLinks((TextView)this._$_findCachedViewById(ResourceIds.agreementText), Pattern.compile(terms), "terms_contractions_counter:");
        Linkify.addLinks((TextView)this._$_findCachedViewById(ResourceIds.agreementText), Pattern.compile(privacy), "privacy_contractions_counter:");
        ((CheckBox)this._$_findCachedViewById(ResourceIds.agreementCheckBox)).setOnCheckedChangeListener(new InitialSettingsTermsView.AgreementCheckListener());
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
