package com.brarador.shoppingguide.ui.fragment.base;

/**
 * The tabs' and pages' base: the lifecycle of BaseFragment as it is.
 */
public abstract class BaseChildFragment extends BaseFragment {
}
