/*
 * Wraps a single public String that stays writable after construction.
 */
package com.unicom.android.tabcommunity.model;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
