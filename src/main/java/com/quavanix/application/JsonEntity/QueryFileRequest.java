/*
 * Paged file-query parameters held as public fields; is_user, is_url and channel default to 1, and
 * page_no and page_size default to 0.
 */
package com.quavanix.application.JsonEntity;

import java.io.Serializable;

public class QueryFileRequest implements Serializable{
	
	public String start_time;
	public String end_time;
	public int is_user = 1;
	public int is_url = 1;
	public String uid = "";
	public int channel = 1;
	public int page_no;
	public int page_size;
	
}
