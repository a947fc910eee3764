package com.unicom.android.game.resource.model;

import java.util.HashMap;
import java.util.Map;

public final class TrafficPackageModel {
    public TrafficPackageModel$TrafficPackageModelType type;
    private Map<String, Object> attributes;

    public TrafficPackageModel(TrafficPackageModel$TrafficPackageModelType model) {
        this.type = model;
        this.attributes = new HashMap();
    }

    /**
     * Returns null both for an absent key and for a key stored with null.
     */
    public final Object getAttribute(final String key) {
        return this.attributes.get(key);
    }

    /**
     * An existing name is overwritten.
     */
    public final void setAttribute(String name, Object attr) {
        this.attributes.put(name, attr);
    }
}
