/*
 * Carries what a TabAdapter reports for one tab. The fields are private and read only through the
 * package-private helpers below, so only this package's tab widgets see the values.
 */
package com.brarador.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * What a TabAdapter says of one tab: its title with colours (TabIndicator) and an optional badge.
 */
public class TabItemConfig {

    public static class TabIndicator {
        private final String title;
        private final int checkedColor;
        private final int normalColor;

        public TabIndicator(String title, int checkedColor, int normalColor) {
            this.title = title;
            this.checkedColor = checkedColor;
            this.normalColor = normalColor;
        }
    }

    public static class TabBadge {
        private final String text;

        public TabBadge(String text) {
            this.text = text;
        }
    }

    static String title(TabIndicator indicator) {
        return indicator.title;
    }

    /**
     * Chooses the text colour for the tab's state; TabView calls it on every check change.
     */
    static int color(TabIndicator indicator, boolean checked) {
        return checked ? indicator.checkedColor : indicator.normalColor;
    }

    static String badge(TabBadge badge) {
        // A missing badge yields null text, which TabView treats as no badge.
        return badge == null ? null : badge.text;
    }
}
