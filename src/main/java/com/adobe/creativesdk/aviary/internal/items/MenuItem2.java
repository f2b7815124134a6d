/*
 * Holds a menu entry's fixed key and numeric id, plus a title and click listener that are always
 * set together through setTitle; the one-argument constructor uses id 0.
 */
package com.adobe.creativesdk.aviary.internal.items;

import android.view.View;

public class MenuItem2 {
    private final String key;
    private View.OnClickListener clickListener;
    private String title;
    private final int id;
    
    public MenuItem2 (String key) {
    	this(key, 0);
    }
    
    public MenuItem2 (String key, int id) {
    	super();
    	this.key = key;
    	this.id = id;
    }
    
    public String getTitle () {
    	return title;
    }
    
    // falls back to a listener that does nothing
    public View.OnClickListener getClickListener () {
    	return (clickListener != null)? clickListener : view -> {};
    }
    
    public void setTitle (String title, View.OnClickListener listener) {
    	this.title = title;
    	this.clickListener = listener;
    }
    
    /**
     * Only the title decides this, so an entry given a null listener still counts as titled and
     * getClickListener then supplies the no-op.
     */
    public boolean hasTitle () {
    	return (title != null);
    }
    
    public String getKey () {
    	return key;
    }
    
    public int getId () {
    	return id;
    }
}
