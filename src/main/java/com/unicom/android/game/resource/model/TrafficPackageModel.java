/*
 * Tagged display model: a TrafficPackageModelType says what kind of row it is, and a string-keyed
 * map carries arbitrary attributes for it.
 */
package com.unicom.android.game.resource.model;

import java.util.HashMap;
import java.util.Map;

public final class TrafficPackageModel {
    public TrafficPackageModelType type;
    private Map<String, Object> attributes;

    public TrafficPackageModel(TrafficPackageModelType model) {
        this.type = model;
        this.attributes = new HashMap();
    }

    /**
     * Returns null when the key was never set.
     */
    public final Object getAttribute(final String key) {
        return this.attributes.get(key);
    }

    /**
     * Setting an existing name replaces its value.
     */
    public final void setAttribute(String name, Object attr) {
        this.attributes.put(name, attr);
    }

    public enum TrafficPackageModelType {
        INFO(0),
        LIST_HEADER(1),     //列表头
        LIST_ITEM(2),       //列表项
        BUTTON(3),      
        IMAGE(4),			//图片
        LOADING(5);			//加载

        /**
         * Matches the declaration ordinal, from 0 to 5.
         */
        private int index;

        private TrafficPackageModelType(int value) {
            this.index = value;
        }

    	public final int getIndex() {
    		return index;
    	}
    }
}
