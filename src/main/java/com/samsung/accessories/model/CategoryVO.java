/*
 * Describes one category entry, with a key for what follows, resource ids, a model name, a store
 * address and an edge flag, and can pass between Android components as a Parcelable. writeToParcel
 * writes the six fields in a fixed order, and the Parcel constructor reads them back through
 * readFromParcel in that same order, so CREATOR can rebuild an equal copy.
 */
package com.samsung.accessories.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryVO implements Parcelable{
    
    public static final int INDEX_NEXT_KEY = 0;    
    public static final int INDEX_PRODUCT_NAME_RES_ID = 1;
    public static final int INDEX_MODEL_NAME = 2;
    public static final int INDEX_DRAWABLE_RES_ID = 3;
    public static final int INDEX_STORE_URL = 4;

    private String nextKey;
    private int productNameResId;
    private String modelName;
    private int imageResId;
    private String storeURL;
    /**
     * Kept as an int, 1 for true and 0 for false, so it can be written with writeInt like the
     * other numeric fields.
     */
    private int isEdge;
    
    public CategoryVO() {
    }
    
    public CategoryVO(Parcel src){
        readFromParcel(src);
    }
 
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator(){
        public CategoryVO createFromParcel(Parcel in){
            return new CategoryVO(in);
        }        
        public CategoryVO[] newArray(int size){
            return new CategoryVO[size];
        }
    };
    
    public String getNextKey() {
        return nextKey;
    }

    public void setNextKey(String nextKey) {
        this.nextKey = nextKey;
    }
  
    public int getProductNameResId() {
        return productNameResId;
    }
    
    public void setProductNameResId(int productNameResId) {
        this.productNameResId = productNameResId;
    }
    
    public String getModelName() {
        return modelName;
    }
    
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }    

    public int getImageResId() {
        return imageResId;
    }
    
    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
     
    public String getStoreURL() {
        return storeURL;
    }
    
    public void setStoreURL(String storeURL) {
        this.storeURL = storeURL;
    }
    
    @Override
    public int describeContents(){
        // Zero reports that the parcel carries no file descriptors.
        return 0;
    }
    
    public boolean getIsEdge() {
        // Only the exact value 1 counts as true; any other integer read from a parcel gives false.
        if(isEdge == 1)
            return true;
        else
            return false;
    }
    
    public void setIsEdge(boolean isEdge) {
        if(isEdge){
            this.isEdge = 1;
        } else {
            this.isEdge = 0;
        }
    }
    
    @Override
    public String toString() {
        // The edge flag is left out of this text.
        return "nextKey : " + nextKey + " productNameResId : " + productNameResId + " modelName : " + modelName + " imageResId : " + imageResId + " storeURL : " + storeURL; 
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(nextKey);
        dest.writeInt(productNameResId);
        dest.writeString(modelName);
        dest.writeInt(imageResId);
        dest.writeString(storeURL);
        dest.writeInt(isEdge);
    }
    
    private void readFromParcel(Parcel in){
        nextKey = in.readString();
        productNameResId = in.readInt();
        modelName = in.readString();
        imageResId = in.readInt();
        storeURL = in.readString();
        isEdge = in.readInt();
    }
}
