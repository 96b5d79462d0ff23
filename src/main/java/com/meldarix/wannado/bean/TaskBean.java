package com.meldarix.wannado.bean;

/**
 * One row of the Task table: its id, category, title, detail, date, image paths and unique key.
 */
public class TaskBean {
	String id, TaskCategory, TaskName, TaskDetail, Date, image, Uni;

	public TaskBean() {
	}

	public TaskBean(String category, String name, String detail, String date,
			String image, String uni) {
		TaskCategory = category;
		TaskName = name;
		TaskDetail = detail;
		Date = date;
		this.image = image;
		Uni = uni;
	}

	public String getid() {
		return id;
	}

	public void setid(String id) {
		this.id = id;
	}

	public String getTaskCategory() {
		return TaskCategory;
	}

	public void setTaskCategory(String taskCategory) {
		TaskCategory = taskCategory;
	}

	public String getTaskName() {
		return TaskName;
	}

	public void setTaskName(String taskName) {
		TaskName = taskName;
	}

	public String getTaskDetail() {
		return TaskDetail;
	}

	public void setTaskDetail(String taskDetail) {
		TaskDetail = taskDetail;
	}

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	public String get_image() {
		return image;
	}

	public void set_image(String image) {
		this.image = image;
	}

	public String get_Uni() {
		return Uni;
	}

	public void set_Uni(String uni) {
		Uni = uni;
	}
}
