// Stand-in for the SwipeToLoadLayout library's load-more callback (no registry serves that library).
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
