/*
 * Keeps the checked goods as a set of ids beside the inherited goods list; checkAll, item clicks
 * and the count methods all read or change that set, and setData and setManageMode empty it. A
 * click changes a check only in manage mode, and then tells the listener so the counts can be
 * redrawn.
 */
package com.brarador.shoppingguide.page.favorite.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.model.NormGoodsBean;
import com.brarador.shoppingguide.ui.adapter.GoodsItemAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourites list: picture, title, price, an invalid mark, and in manage mode a checkbox.
 */
public class CollectGoodsAdapter extends GoodsItemAdapter {

    public interface OnCheckChangeListener {
        void onCheckChange();
    }

    /**
     * Insertion-ordered and free of duplicates, so the ids go out in the order they were checked.
     */
    private final Set<String> checked = new LinkedHashSet<>();
    private boolean manageMode;
    private OnCheckChangeListener listener;

    public CollectGoodsAdapter() {
        super(new ArrayList<NormGoodsBean>());
    }

    public void setData(List<NormGoodsBean> data) {
        // Replaces the contents in place, keeping the list the base adapter holds; old checks are
        // cleared because their ids may be gone.
        goods.clear();
        goods.addAll(data);
        checked.clear();
        notifyDataSetChanged();
    }

    public void setManageMode(boolean manage) {
        manageMode = manage;
        checked.clear();
        notifyDataSetChanged();
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Checks (or unchecks) all goods, or only the invalid ones.
     */
    public void checkAll(boolean check, boolean invalidOnly) {
        for (NormGoodsBean bean : goods) {
            // Example: with A valid and B and C invalid, checkAll(true, true) checks B and C, and
            // checkAll(false, true) leaves a checked A alone.
            if (!invalidOnly || bean.getInvalid() == 1) {
                if (check) {
                    checked.add(bean.getId());
                } else {
                    checked.remove(bean.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<String> getCheckedIds() {
        // A copy, so callers cannot change the set.
        return new ArrayList<>(checked);
    }

    /**
     * The number of invalid goods, or of those checked.
     */
    public int getInvalidCount(boolean checkedOnly) {
        int n = 0;
        for (NormGoodsBean bean : goods) {
            // With B and C invalid and only B checked, false gives 2 and true gives 1.
            n += bean.getInvalid() == 1 && (!checkedOnly || checked.contains(bean.getId())) ? 1 : 0;
        }
        return n;
    }

    @Override
    protected void onBind(View item, final NormGoodsBean bean) {
        item.findViewById(R.id.tv_goods_invalid).setVisibility(bean.getInvalid() == 1 ? View.VISIBLE : View.GONE);
        final CheckBox box = (CheckBox) item.findViewById(R.id.checkbox_collect_item);
        box.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // Set on every bind because rows are recycled and may still show another goods' state.
        box.setChecked(checked.contains(bean.getId()));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manageMode) {
                    // remove returns false when the id was not checked, so this toggles it.
                    if (!checked.remove(bean.getId())) {
                        checked.add(bean.getId());
                    }
                    box.setChecked(checked.contains(bean.getId()));
                    if (listener != null) {
                        listener.onCheckChange();
                    }
                }
            }
        });
    }
}
