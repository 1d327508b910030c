/*
 * Displays one card: the card layout is inflated into this frame, and bindCard fills its image,
 * header, full text and optional ad button from a Card. Child views are found through a
 * per-instance id cache, so a view is searched for in the tree only until it has been found once.
 * A click on the ad button opens the ad's URL and records an analytics event through the shared
 * tracker.
 */
package com.selvator.contractioncounter.fragments.cards;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import c.b.a.t;
import c.b.a.x;

import com.selvator.contractioncounter.R;
import com.selvator.contractioncounter.ResourceIds;
import com.selvator.contractioncounter.analytics.events.AnalyticsTracker;
import com.selvator.contractioncounter.analytics.events.EventType;
import com.selvator.contractioncounter.utils.AppUtils;

import java.util.HashMap;

public final class CardView extends FrameLayout {
    /**
     * Maps view ids to the child views found for them; created lazily on the first lookup.
     */
    private HashMap viewCache;
    private final AnalyticsTracker repository;

    /**
     * Returns the child with the given id and caches it after the first search; a missing id is
     * stored as null, so it is searched again on every later call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        repository = AnalyticsTracker.Companion.getInstance();
        // Attaching the inflated layout to this view is what lets findCachedView find the card's
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.card_view, this, true);
    }

    /**
     * With an ad, sets the button label to the ad text, shows the button and wires the click;
     * without one, hides the button. At click time the handler reads the ad again for its URL, but
     * it logs the label captured at bind time.
     */
    private final void bindAd(final Card card) {
        if (card.getAd() != null) {
            final CardAd cardAd = card.getAd();
            if (cardAd == null) {
                throw new NullPointerException();
            }
            final String text = cardAd.getText();
            Button adButton = (AppCompatButton) findCachedView(ResourceIds.adButton);
            adButton.setText(text);
            Button adButton2 = (AppCompatButton) findCachedView(ResourceIds.adButton);
            adButton2.setVisibility(0);
            ((AppCompatButton) findCachedView(ResourceIds.adButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CardAd cardAd = card.getAd();
                    if (cardAd != null) {
                        String url = cardAd.getUrl();
                        AppUtils appUtils = AppUtils.INSTANCE;
                        Context context = getContext();
                        appUtils.openUrl(context, url);
                        AnalyticsTracker.logEvent$default(repository, "card_ad", EventType.OPEN, text, 0L, 8, null);
                    } else {
                        throw new NullPointerException();
                    }
                }
            });
            return;
        }
        Button adButton3 = (AppCompatButton) findCachedView(ResourceIds.adButton);
        adButton3.setVisibility(8);
    }

    private final void bindHeader(Card card) {
        String text;
        text = card.getHeader();
        // An empty header leaves the text view unchanged, so it keeps whatever it showed before;
        // otherwise the header is rendered as HTML.
        if (!(text.length() == 0)) {
            TextView headerView = (TextView) findCachedView(ResourceIds.headerView);
            headerView.setText(Html.fromHtml(text));
        }
    }

    private final void loadImage(Card card) {
        String imagePath = card.getImage();
        x request = t.o(getContext()).j("file:///android_asset/" + AppUtils.INSTANCE.getImagePath(imagePath));
        request.e(R.drawable.white_background);
        request.c((ImageView) findCachedView(ResourceIds.imageView));
    }

    private final void bindFullText(Card card) {
        // Follows the same rule as the header: an empty full text leaves the view untouched.
        if (!(card.getFullText().length() == 0)) {
            TextView fullTextView = (TextView) findCachedView(ResourceIds.fullTextView);
            fullTextView.setText(Html.fromHtml(card.getFullText()));
        }
    }

    /**
     * Entry point for callers: loads the image, then binds the header, full text and ad button.
     */
    public final void bindCard(Card card) {
        loadImage(card);
        bindHeader(card);
        bindFullText(card);
        bindAd(card);
    }
}
