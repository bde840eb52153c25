/*
 * Spinner entry holding a label and a drawable resource id; toString returns the label.
 */
package com.altezo;

public class IconnedSpinnerItem {

	public String label;
	public int drawable;
	
	public IconnedSpinnerItem(String label,int drawable){
		super();
		this.label=label;
		this.drawable=drawable;
	}
	
	@Override
	public String toString(){
		return label;
	}
	
	
}
