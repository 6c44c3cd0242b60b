/*
 * One file record from a query result. Times, ids and the thumbnail are strings, and type and
 * lifecycle are ints. Only alarmType also has a getter and setter, though every field is public.
 */
package com.quavanix.application.JsonEntity;

import java.io.Serializable;

public class QueryFileResult implements Serializable{
	public String start_time;
	public String end_time;
	public String thumb_url;
	public String thumb_id;
	public int type;
	public String id;
	public String user_id;
	public String create_time;
	public int lifecycle;
	public String alarmType;
	
	public String getAlarmType() {
		return alarmType;
	}

	public void setAlarmType(String alarmType) {
		this.alarmType = alarmType;
	}
}
