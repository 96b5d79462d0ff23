/*
 * Holds a single name string with a getter and setter.
 */
package com.meldarix.wannado.bean;

public class ListBean {
String Name;

public String getName() {
	return Name;
}

public void setName(String name) {
	Name = name;
}
}
