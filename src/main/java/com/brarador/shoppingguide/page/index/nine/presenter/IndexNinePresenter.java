/*
 * The contract for the nine-nine tab's loads: a typed load, or a refresh.
 */
package com.brarador.shoppingguide.page.index.nine.presenter;

public interface IndexNinePresenter {
    /**
     * 70002 the first load (with the loading layout), 70001 a refresh.
     */
    void loadData(int loadType);

    void refresh();
}
