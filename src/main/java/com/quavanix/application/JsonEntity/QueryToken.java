/*
 * Device and account details held as public Serializable fields, with a toString that builds a
 * JSON-like string from every field except capacity.
 */
package com.quavanix.application.JsonEntity;

import java.io.Serializable;

public class QueryToken implements Serializable {
	public String capacity;
	public int category; //类型
	public int node_type; //节点类型
	public int ch_num; //通道数
	public String uid;
	public String name;
	public String img;
	public String category_name;
	public String user_id;
	public String user_password;
	public String ver;
	public String pk;
	public String dk;

	/**
	 * Keys are double-quoted, but string values are wrapped in single quotes, and a null string
	 * prints as the text null. For example, category 2 with uid A1 gives {"category":2, ...
	 * "uid":'A1', ...}.
	 */
	@Override
	public String toString() {
		return "{" +
				"\"category\":" + category +
				", \"node_type\":" + node_type +
				", \"ch_num\":" + ch_num +
				", \"uid\":'" + uid + '\'' +
				", \"name\":'" + name + '\'' +
				", \"img\":'" + img + '\'' +
				", \"category_name\":'" + category_name + '\'' +
				", \"user_id\":'" + user_id + '\'' +
				", \"user_password\":'" + user_password + '\'' +
				", \"ver\":'" + ver + '\'' +
				", \"pk\":'" + pk + '\'' +
				", \"dk\":'" + dk + '\'' +
				'}';
	}
}
