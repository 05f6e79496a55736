/*
 * Shows one CategoryLevel2Base's item list in a three-column grid. The item_type of each item
 * drives two things at once: the span lookup, which decides how wide the item is, and the
 * adapter's view type, which decides which layout it gets. A single bind method fills whichever
 * views the chosen layout has and sets a click listener that hands the item to jump, which only
 * acts on keyword searches.
 */
package com.brarador.shoppingguide.page.index.category1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.brarador.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.brarador.shoppingguide.page.search.GoodsSearchProActivity;
import com.brarador.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A level-2 category page: the title (item_type 4) and banner (2) across the width, the
 * sub-classes (1) three to a row with icon and name. A click follows the item's jump.
 */
public class CategoryLevel2Fragment extends Fragment {
    /**
     * jump_type of a keyword search: jump_value is the word.
     */
    static final int JUMP_SEARCH = 1;
    /**
     * Grid width in spans; non-sub-class items take all of them so they fill a row.
     */
    private static final int COLUMNS = 3;
    /**
     * Starts empty, so a fragment made by its plain constructor shows no items.
     */
    private List<CategoryLevel2> items = new ArrayList<>();

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base base) {
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        // The list is kept as a field rather than put in the arguments, so it is the same list the
        // base holds and is not part of the fragment's saved state.
        fragment.items = base.getCategoryLevel2();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = (RecyclerView) inflater.inflate(R.layout.fragment_category_level2, container, false);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), COLUMNS);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A sub-class takes one span, and everything else takes the whole row. For
                // example, a title, a banner and five sub-classes lay out as a title row, a banner
                // row, then rows of three and two.
                return items.get(position).getItem_type() == 1 ? 1 : COLUMNS;
            }
        });
        recycler.setLayoutManager(manager);
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return items.get(position).getItem_type();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Any type other than 4 or 2 gets the sub-class layout. An unknown type therefore
                // looks like a sub-class but, by the span lookup, still spans the full row.
                int layout = viewType == 4 ? R.layout.item_category_level2_title
                        : viewType == 2 ? R.layout.item_category_level2_banner : R.layout.item_category_level2_sub;
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final CategoryLevel2 item = items.get(position);
                // Views are looked up on each bind and may be absent from a layout. The null
                // checks let this one method serve the title, banner and sub-class layouts.
                TextView name = (TextView) holder.itemView.findViewById(R.id.tv_category_name);
                if (name != null) {
                    name.setText(item.getTitle());
                }
                ImageView pic = (ImageView) holder.itemView.findViewById(R.id.img_category_pic);
                if (pic != null) {
                    ImageLoader.load(getActivity(), item.getPic(), pic);
                }
                // Set again on each bind so that a recycled holder jumps with the item now at its
                // position, not the one it showed before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return recycler;
    }

    private void jump(CategoryLevel2 item) {
        // Every other jump_type is ignored, so tapping such an item does nothing.
        if (item.getJump_type() == JUMP_SEARCH) {
            // Both the name and the description of the search word are the jump value. The word is
            // passed under the key the search screen reads, and EXTRA_SHOW_RESULTS asks that
            // screen to show results straight away.
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setName(item.getJump_value());
            word.setDescribe(item.getJump_value());
            Intent intent = new Intent(getActivity(), GoodsSearchProActivity.class);
            intent.putExtra("intent_search_data_from", word);
            intent.putExtra(GoodsSearchProActivity.EXTRA_SHOW_RESULTS, true);
            startActivity(intent);
        }
    }
}
