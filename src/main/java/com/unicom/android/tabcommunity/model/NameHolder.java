/*
 * Holds one public, mutable String given at construction.
 */
package com.unicom.android.tabcommunity.model;

public class NameHolder {
    public String text;

    public NameHolder(String text){
        this.text = text;
    }
}
