/*
 * Holds the title that CustomTabLayout shows as one tab's text. It is null until setTitle is
 * called.
 */
package com.mivano.shoppingguide.ui.widget.tablayout;

/**
 * One tab of a CustomTabLayout.
 */
public class TabItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
