/*
 * Read-only display data for one profession: its key, name, chat colour code, icon and
 * description, as listed in RpgConstants.PROFESSIONS.
 */
package com.evlerix;

public class ProfessionInfo {
	public final String id;
	public final String name;
	public final String color;
	public final String icon;
	public final String desc;

	public ProfessionInfo(String id, String name, String color, String icon, String desc) {
		this.id = id;
		this.name = name;
		this.color = color;
		this.icon = icon;
		this.desc = desc;
	}
}
