/*
 * Plain holder for one task row, with every field a String, id included. The six-argument
 * constructor fills everything but id, which setid supplies. The image field holds several file
 * paths joined by commas, as NewTaskTest splits it.
 */
package com.meldarix.wannado.bean;

/**
 * One row of the Task table: its id, category, title, detail, date, image paths and unique key.
 */
public class TaskBean {
	String id, taskCategory, taskName, taskDetail, date, image, unique;

	public TaskBean() {
	}

	/**
	 * Argument order is category, name, detail, date, image, unique. Swapping two of them still
	 * compiles, since every one is a String.
	 */
	public TaskBean(String category, String name, String detail, String date,
			String image, String unique) {
		taskCategory = category;
		taskName = name;
		taskDetail = detail;
		this.date = date;
		this.image = image;
		this.unique = unique;
	}

	public String getid() {
		return id;
	}

	public void setid(String id) {
		this.id = id;
	}

	public String getTaskCategory() {
		return taskCategory;
	}

	public void setTaskCategory(String taskCategory) {
		this.taskCategory = taskCategory;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskDetail() {
		return taskDetail;
	}

	public void setTaskDetail(String taskDetail) {
		this.taskDetail = taskDetail;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String get_image() {
		return image;
	}

	/**
	 * Expects comma-separated paths. NewTaskTest saves three images and splits this value into
	 * three.
	 */
	public void set_image(String image) {
		this.image = image;
	}

	public String get_Uni() {
		return unique;
	}

	public void set_Uni(String unique) {
		this.unique = unique;
	}
}
