/*
 * Builds one row view from an Outbrain recommendation: the constructor inflates the row layout
 * into the element and configure fills it, so configure must follow construction and can be called
 * again to refill the same row.
 */
package com.valravel.application;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.outbrain.OBSDK.Entities.OBRecommendation;

/**
 * One recommendation row: its title, its source and, for a paid one that asks for it, the
 * disclosure icon.
 */
public class OutrainElement extends FrameLayout {
    public FrameLayout mLayout;

    public OutrainElement(@NonNull Context context) {
        super(context);
        mLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.sample_outrain_element, this);
    }

    public void configure(OBRecommendation recommendation) {
        ((TextView) mLayout.findViewById(R.id.elementtitle)).setText(recommendation.getContent());
        ((TextView) mLayout.findViewById(R.id.elementsubtitle)).setText(recommendation.getSourceName());
        // Both conditions must hold, so an organic recommendation never shows the icon; GONE also
        // frees the icon's space in the row.
        boolean showDisclosure = recommendation.isPaid() && recommendation.shouldDisplayDisclosureIcon();
        mLayout.findViewById(R.id.outbrain_rec_disclosure_image_view).setVisibility(showDisclosure ? View.VISIBLE : View.GONE);
    }
}
