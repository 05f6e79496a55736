/*
 * Starts loading the DDQ sessions; the error retry button calls it again.
 */
package com.brarador.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {
    void loadData();
}
