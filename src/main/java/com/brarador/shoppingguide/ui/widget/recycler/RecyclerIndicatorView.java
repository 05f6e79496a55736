/*
 * Shows a horizontally scrolling row of text tabs built from a label list, with the selected tab
 * in contrasting colours. setTabs replaces the labels and the selection together. setSelectedTab
 * moves only the selection, and a tab click does the same before telling the OnTabClickListener.
 * The adapter reads the shared labels and selected fields on every bind, so each change calls
 * notifyDataSetChanged to repaint every tab.
 */
package com.brarador.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of two-line tabs (for example a session's time and its state); one is selected.
 */
public class RecyclerIndicatorView extends RecyclerView {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final List<CharSequence> labels = new ArrayList<>();
    /**
     * Index into labels of the highlighted tab. setTabs and setSelectedTab store it without
     * comparing it to the label count.
     */
    private int selected;
    private OnTabClickListener listener;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                // Padding is 12 dp horizontally and 6 dp vertically, scaled by the display
                // density. At density 3 that is 36 px and 18 px.
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad / 2, pad, pad / 2);
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                TextView tv = (TextView) holder.itemView;
                tv.setText(labels.get(position));
                // Selected state, text colour and background all come from the same comparison. A
                // full rebind after a selection change therefore repaints both the old tab and the
                // new one.
                tv.setSelected(position == selected);
                tv.setTextColor(position == selected ? Color.WHITE : Color.DKGRAY);
                tv.setBackgroundColor(position == selected ? Color.parseColor("#FF4A4A") : Color.TRANSPARENT);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the holder when the click happens. The
                        // position captured at bind time can be out of date after the labels
                        // change.
                        int position = holder.getAdapterPosition();
                        setSelectedTab(position);
                        if (listener != null) {
                            listener.onTabClick(position);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return labels.size();
            }
        });
    }

    public void setTabs(List<? extends CharSequence> tabs, int selectedTab) {
        labels.clear();
        labels.addAll(tabs);
        selected = selectedTab;
        getAdapter().notifyDataSetChanged();
        // A new tab list jumps straight to the selection, while setSelectedTab scrolls there
        // smoothly.
        scrollToPosition(selectedTab);
    }

    public void setSelectedTab(int position) {
        selected = position;
        getAdapter().notifyDataSetChanged();
        smoothScrollToPosition(position);
    }

    public int getSelectedTab() {
        return selected;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }
}
