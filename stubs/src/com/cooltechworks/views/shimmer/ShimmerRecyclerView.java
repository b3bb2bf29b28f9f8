package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the cooltechworks ShimmerRecyclerView: a RecyclerView that, between
 * showShimmerAdapter() and hideShimmerAdapter(), shows grey placeholder rows instead of the
 * adapter the app set (which it keeps and puts back).
 */
public class ShimmerRecyclerView extends RecyclerView {
    private static final int PLACEHOLDER_ROWS = 10;

    private Adapter actualAdapter;
    private boolean shimmering;

    private final Adapter<ViewHolder> shimmerAdapter = new Adapter<ViewHolder>() {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            int height = (int) (80 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.setMargins(0, height / 8, 0, height / 8);
            row.setLayoutParams(lp);
            // Placeholder rows are plain grey and static, unlike the library's animated shimmer
            // over its demo layout.
            row.setBackgroundColor(0xFFE8E8E8);
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }
    };

    public ShimmerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmering) super.setAdapter(adapter);
    }

    public void showShimmerAdapter() {
        shimmering = true;
        super.setAdapter(shimmerAdapter);
    }

    public void hideShimmerAdapter() {
        shimmering = false;
        super.setAdapter(actualAdapter);
    }
}
