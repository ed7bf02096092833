/*
 * Holds one accessory product's text, color lists and image resource ids as plain mutable fields.
 * Color data arrives as single comma-separated strings that the setters split into arrays, while
 * every other field is stored exactly as passed in.
 */
package com.samsung.accessories.model;

public class AccessoriesVO {
    
    public static final String COLOR_TYPE_WHITE = "WHITE";
    public static final String COLOR_TYPE_BLACK = "BLACK";
    public static final String COLOR_TYPE_BLUE = "BLUE";
    public static final String COLOR_TYPE_RED = "RED";
    
    /**
     * Positions 0 to 7 cover every field except key, which has no index constant.
     */
    public static final int INDEX_PRODUCT_NAME = 0;
    public static final int INDEX_MODEL_NAME = 1;    
    public static final int INDEX_SUPPORTED_COLOR = 2;
    public static final int INDEX_MAIN_RESOURCE_ID = 3;
    public static final int INDEX_DETAIL_RESOURCE_ID = 4;
    public static final int INDEX_PRODUCT_INFO = 5;
    public static final int INDEX_SELECTED_COLOR = 6;
    public static final int INDEX_SUPPORTED_COLOR_NAME = 7;
    
    private String key;
    private String productName;
    private String modelName;
    /**
     * Supported colors, selected colors and supported color names are three separate arrays, each
     * filled by its own setter, so nothing keeps their lengths equal.
     */
    private String[] supportedColor;
    private String[] selectedColor;
    private String[] supportedColorName;
    private int mainResourceId;
    private int[] detailResourceId;
    private String productInfo;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
 
    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String[] getSupportedColor() {
        return supportedColor;
    }

    /**
     * String.split drops trailing empty entries, so "WHITE,BLACK," gives two elements, while ""
     * gives one empty element and a null argument throws NullPointerException.
     */
    public void setSupportedColor(String str) {
        this.supportedColor = str.split(",");
    }

    public String[] getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(String str) {
        this.selectedColor = str.split(",");
    }

    public String[] getSupportedColorName() {
        return supportedColorName;
    }

    public void setSupportedColorName(String str) {
        this.supportedColorName = str.split(",");
    }

    public int getMainResourceId() {
        return mainResourceId;
    }

    public void setMainResourceId(int mainResourceId) {
        this.mainResourceId = mainResourceId;
    }

    public int[] getDetailResourceId() {
        return detailResourceId;
    }

    /**
     * The array is stored by reference, so later changes the caller makes to it show through
     * getDetailResourceId.
     */
    public void setDetailResourceId(int[] detailResourceId) {
        this.detailResourceId = detailResourceId;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

}
