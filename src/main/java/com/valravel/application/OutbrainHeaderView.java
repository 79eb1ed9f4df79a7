/*
 * Either constructor inflates the header layout into this view once; each setter then finds its
 * text view in that layout by id and replaces the text, so the setters work only on a constructed
 * view.
 */
package com.valravel.application;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Header above the Outbrain recommendations: the "you may like" and "recommended by" texts and the
 * Outbrain logo.
 */
public class OutbrainHeaderView extends FrameLayout {
    public FrameLayout mLayout;

    public OutbrainHeaderView(@NonNull Context context) {
        super(context);
        this.init(context);
    }

    public OutbrainHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    private void init(Context context) {
        // inflate with this as a non-null root attaches the layout to this view and returns the
        // root, so mLayout is this view itself.
        mLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.sample_outbrain_header_view, this);
    }

    public void setRecommended_by(String recommended_by) {
        ((TextView) mLayout.findViewById(R.id.recommended_by)).setText(recommended_by);
    }

    public void setYou_may_like(String you_may_like) {
        ((TextView) mLayout.findViewById(R.id.you_may_like)).setText(you_may_like);
    }
}
