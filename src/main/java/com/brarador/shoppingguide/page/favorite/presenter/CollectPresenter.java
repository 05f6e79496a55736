/*
 * The contract for the favourites presenter: call init once, then loadData for each load.
 */
package com.brarador.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {
    void init();

    /**
     * 70002 the first load (with the loading layout), 70001 a refresh.
     */
    void loadData(int loadType);
}
