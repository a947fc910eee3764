package com.unicom.android.game.resource.model;

public enum TrafficPackageModel$TrafficPackageModelType {
    INFO(0),
    LIST_HEADER(1),     //列表头
    LIST_ITEM(2),       //列表项
    BUTTON(3),      
    IMAGE(4),			//图片
    LOADING(5);			//加载
    
    private int index;
    
    /**
     * The index is explicit, so reordering constants does not change getIndex.
     */
    private TrafficPackageModel$TrafficPackageModelType(int value) {
        this.index = value;
    }
    
	public final int getIndex() {
		return index;
	}
}
