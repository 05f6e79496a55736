// Stand-in for ConvenientBanner's item click listener (no registry serves that library).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
