/*
 * Pairs each named action with the integer code it carries, which getAction returns.
 */
package com.fenmelia.json;

public enum JSONAction {
	RETURN_SELF(0),
	TRACKER_CHECKUPDATE(70);
	
	private int action;
 
	JSONAction(int action){
		this.action=action;
	}
	
	public int getAction(){
		return action;
	}
	}
